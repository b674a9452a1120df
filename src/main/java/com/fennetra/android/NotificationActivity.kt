/*
 * Shows the signed-in user's notifications in a list, read once from the Firebase Realtime
 * Database path UserNotifications/<phone number>. Each child record is turned into a CoinHistory
 * with title, ID, date, description and amount. The records go into the RecyclerView through
 * NotificationAdapter. A network-change receiver is registered in onCreate and unregistered in
 * onDestroy, so the two calls must stay paired.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.Adapter.NotificationAdapter
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.databinding.ActivityNotificationBinding
import java.util.ArrayList

class NotificationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationBinding
    private lateinit var broadcastReceiver : BroadcastReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setTheme(R.style.Theme_Custom)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.title = "Notifications"

        //register receiver
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        // Registered here and removed in onDestroy; both use the same field.
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        //Initialise Variables
        val notificationsReference = FirebaseDatabase.getInstance().reference
            .child("UserNotifications").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
        // The currentUser!! call throws if no user is signed in. A null phone number turns into
        // the key text "null". The read happens once, so later database changes do not update the
        // open screen.
        notificationsReference.addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                val list : ArrayList<CoinHistory> = arrayListOf()
                val adapter = NotificationAdapter(this@NotificationActivity, list)
                val manager = LinearLayoutManager(this@NotificationActivity)
                // With both flags set, the last child read is shown at the top and the first child
                // at the bottom.
                manager.stackFromEnd = true
                manager.reverseLayout = true
                binding.notificationRecyclerView.layoutManager = manager
                binding.notificationRecyclerView.adapter = adapter
                for (snapshot in snapshot.children){
                    // A missing child field gives a null value, and toString on null puts the text
                    // "null" into the CoinHistory.
                    list.add(
                        CoinHistory(
                            snapshot.child("title").value.toString(),
                            snapshot.child("ID").value.toString(),
                            snapshot.child("date").value.toString(),
                            snapshot.child("description").value.toString(),
                            snapshot.child("amount").value.toString()
                        )
                    )
                }
                // Runs after the loop, so the RecyclerView is redrawn once with the whole list.
                adapter.notifyDataSetChanged()
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }
}
