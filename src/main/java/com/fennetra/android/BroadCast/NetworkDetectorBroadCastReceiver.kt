package com.fennetra.android.BroadCast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog

/**
 * Registered by each screen for connectivity changes. While the device is offline it keeps a
 * notice over the given activity that the user can't dismiss, and closes it when the connection is
 * back.
 */
class NetworkDetectorBroadCastReceiver(private val context: Context) : BroadcastReceiver() {
    /**
     * Holds the dialog currently showing, so repeated offline broadcasts never stack a second
     * dialog.
     */
    private var dialog: AlertDialog? = null

    override fun onReceive(receiverContext: Context?, intent: Intent?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no network, activeNetworkInfo is null, and that counts as offline.
        if (manager.activeNetworkInfo?.isConnected == true) {
            dialog?.dismiss()
            dialog = null
        } else if (dialog == null) {
            // The constructor's context builds the dialog, not receiverContext, so it must be one
            // that can show a dialog.
            dialog = AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your mobile data or Wi-Fi. This closes by itself once you are back online.")
                .setCancelable(false)
                .show()
        }
    }
}
