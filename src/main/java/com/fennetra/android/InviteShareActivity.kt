/*
 * Shows the signed-in user's referral code, read once from Users/<phone number>/referralCode in
 * Firebase Realtime Database, and copies it to the clipboard on request. The field is filled
 * asynchronously when the read succeeds. As in the feedback screen, a network-change receiver is
 * registered in onCreate and released in onDestroy.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityInviteShareBinding

class InviteShareActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInviteShareBinding
    private lateinit var broadcastReceiver: BroadcastReceiver


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setTheme(R.style.Theme_Custom)

        binding = ActivityInviteShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.show()
        supportActionBar?.title = "Refer & Earn"
        supportActionBar?.setBackgroundDrawable(
            getDrawable(R.drawable.terms)
        )
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        // The phone number is the key under Users. If there is no current user or no phone number,
        // let does not run, so nothing is read and no toast appears.
        FirebaseAuth.getInstance().currentUser?.phoneNumber?.let {
            FirebaseDatabase.getInstance().reference
                .child("Users")
                .child(it)
                .child("referralCode")
                .get()
                .addOnSuccessListener { value->
                    if(value.exists()) {
                        binding.referralCode.setText(value.value.toString())
                    }
                    else{
                        // This branch runs when the read succeeds but the referralCode node does
                        // not exist.
                        Toast.makeText(this,"Unable to Retrieve from Database",Toast.LENGTH_SHORT).show()
                    }
                }
        }

        binding.btnCopyReferralCode.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The button copies whatever the field holds when it is tapped. That may be the
            // layout's initial text if the read has not yet finished.
            val clip: ClipData = ClipData.newPlainText("label", binding.referralCode.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this,"Referral Code Copied",Toast.LENGTH_SHORT).show()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }
}
