/*
 * Support screen that opens contact channels whose addresses are stored in the database, not in
 * the app. The FAQ button opens FaqsActivity directly. Each of the other seven buttons does a
 * fresh single read of AdminPanel/SocialLinks and uses one child of it: email builds an
 * ACTION_SEND chooser, and the rest pass the value to openWebPage, which sends an ACTION_VIEW
 * intent. A network receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.fennetra.android

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityNeedHelpBinding

class NeedHelpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNeedHelpBinding
    /**
     * Stored so onDestroy unregisters the exact instance registered in onCreate.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before inflation so the inflated views pick up Theme_Custom.
        setTheme(R.style.Theme_Custom)
        binding = ActivityNeedHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        supportActionBar?.show()
        supportActionBar?.setTitle("Need Help")
        // getDrawable(int) on the activity resolves the drawable with the activity's current
        // theme.
        supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))

        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(
            broadcastReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        binding.faqs.setOnClickListener {
            // finish is not called, so Back from the FAQ screen returns here.
            val intent = Intent(this@NeedHelpActivity, FaqsActivity::class.java)
            startActivity(intent)
        }

        binding.email.setOnClickListener {
            val database = FirebaseDatabase.getInstance()
            // A single-value read, so the chooser opens once per click and later changes to
            // SocialLinks do not reopen it.
            database.reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    val email = Intent(Intent.ACTION_SEND)
                    // EXTRA_EMAIL expects a String array. A missing email child turns into the
                    // text "null" as the only recipient.
                    email.putExtra(Intent.EXTRA_EMAIL, arrayOf(snapshot.child("email").value.toString()))
                    // The message/rfc822 type limits the chooser to apps that declare they handle
                    // email messages.
                    email.type = "message/rfc822"
                    // A chooser is built on every click, so the user picks an app each time
                    // instead of using a saved default.
                    startActivity(Intent.createChooser(email, "Choose an Email client :"))
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        }

        // The six link buttons share one pattern and differ only in the child key they read.
        binding.fb.setOnClickListener {
            val database = FirebaseDatabase.getInstance()
            database.reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    // toString also turns a number or other non-string value stored in the
                    // database into text before it is parsed as a URI.
                    openWebPage(snapshot.child("facebook").value.toString())
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        }

        binding.ins.setOnClickListener {
            val database = FirebaseDatabase.getInstance()
            database.reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    openWebPage(snapshot.child("instagram").value.toString())
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        }

        binding.twi.setOnClickListener {
            val database = FirebaseDatabase.getInstance()
            database.reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    openWebPage(snapshot.child("twitter").value.toString())
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        }

        binding.link.setOnClickListener {
            val database = FirebaseDatabase.getInstance()
            database.reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    openWebPage(snapshot.child("linkedin").value.toString())
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        }

        binding.tel.setOnClickListener {
            val database = FirebaseDatabase.getInstance()
            database.reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    openWebPage(snapshot.child("telegram").value.toString())
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        }

        binding.yt.setOnClickListener {
            val database = FirebaseDatabase.getInstance()
            database.reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    openWebPage(snapshot.child("youtube").value.toString())
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Each caller in this file passes the result of toString(), so url is never null here.
     */
    fun openWebPage(url: String?) {
        // Uri.parse does no validation, so text without a scheme yields a relative URI rather than
        // an error at this point.
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // Nothing opens if no installed app can handle the URI (e.g. a missing link's "null").
        try { startActivity(intent) } catch (e: ActivityNotFoundException) {}
    }

}
