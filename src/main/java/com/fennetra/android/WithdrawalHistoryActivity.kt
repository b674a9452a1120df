/*
 * Shows the signed-in user's withdrawal history from the Realtime Database path
 * WithdrawHistory/<phone number>. onCreate attaches a persistent value listener. Its onDataChange
 * turns each child node into a WithdrawHistory, fills a new adapter and shows or hides an
 * empty-state card. onDestroy detaches that listener and the network receiver registered in
 * onCreate. userHistoryReference and historyListener are fields so that onDestroy can remove the
 * same listener from the same reference.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.Adapter.WithdrawalAdapter
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Model.WithdrawHistory
import com.fennetra.android.databinding.ActivityWithdrawalHistoryBinding

class WithdrawalHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWithdrawalHistoryBinding
    private var broadcastReceiver: BroadcastReceiver? = null
    private lateinit var userHistoryReference: DatabaseReference
    private lateinit var historyListener: ValueEventListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding = ActivityWithdrawalHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.title = "Withdrawal History"

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        broadcastReceiver = NetworkDetectorBroadCastReceiver(this@WithdrawalHistoryActivity)
        registerReceiver(broadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        val historyReference = FirebaseDatabase.getInstance().reference.child("WithdrawHistory")
        // The !! means this screen must be opened only after sign-in. toString() turns a null
        // phone number into "null", which then becomes the child key.
        val user = FirebaseAuth.getInstance().currentUser!!
        val phoneNumber = user.phoneNumber.toString()
        // The listener stays attached until onDestroy, so every change under this phone number
        // rebuilds the whole list and adapter from scratch.
        userHistoryReference = historyReference.child(phoneNumber)
        // addValueEventListener returns the listener it was given, so this field holds the exact
        // object that onDestroy must remove.
        historyListener = userHistoryReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val list = ArrayList<WithdrawHistory>()
                val adapter = WithdrawalAdapter(this@WithdrawalHistoryActivity, list)
                binding.withdrawalHistoryRecyclerView.apply {
                    val layoutManager = LinearLayoutManager(this@WithdrawalHistoryActivity)
                    // Together with reverseLayout, this puts the last child at the top; children
                    // b, c and d display as d, c, b.
                    layoutManager.stackFromEnd = true
                    layoutManager.reverseLayout = true
                    binding.withdrawalHistoryRecyclerView.layoutManager = layoutManager
                    binding.withdrawalHistoryRecyclerView.adapter = adapter
                }
                for(sp in snapshot.children){
                    // Each field is read through value.toString(), so a missing child becomes the
                    // string "null" instead of failing.
                    val title  = sp.child("title").value.toString()
                    val id = sp.child("id").value.toString()
                    val date = sp.child("date").value.toString()
                    val description = sp.child("description").value.toString()
                    val amount = sp.child("amount").value.toString()
                    val details = sp.child("details").value.toString()
                    val status = sp.child("status").value.toString()

                    val withdrawHistory = WithdrawHistory(title,id,date,description,amount,details,status)
                    list.add(withdrawHistory)
                }
                // This call is needed because list was filled after being handed to the adapter.
                adapter.notifyDataSetChanged()
                // Empty-state card is shown only when there is no history
                if(list.isEmpty()){
                    if(binding.withdrawalHistoryRecyclerView.childCount==0){
                        findViewById<CardView>(R.id.t4).visibility = View.VISIBLE
                    }else{
                        findViewById<CardView>(R.id.t4).visibility = View.GONE
                    }
                }else{
                    findViewById<CardView>(R.id.t4).visibility = View.GONE
                }

                // This click listener is assigned again on every data change. It clears the task,
                // starts HomeActivity and finishes this screen.
                binding.btnParticipateNow.setOnClickListener {
                    startActivity(Intent(this@WithdrawalHistoryActivity,HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    finish()
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        // Without this removal, the listener would keep firing after destruction and touch the
        // binding of a finished activity.
        userHistoryReference.removeEventListener(historyListener)
    }
}
