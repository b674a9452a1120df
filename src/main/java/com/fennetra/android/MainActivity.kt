/*
 * Shows a splash screen that, once its image animation ends, routes the user by sign-in and
 * server-side state. onCreate sets up Firebase and App Check, registers a network receiver for the
 * activity's lifetime and attaches the animation. When it ends, a signed-out user goes to
 * OnBoardingActivity. For a signed-in user, the record under Users/<phone number> is read once: a
 * "banned" status shows a blocking dialog, and any other status leads to a one-time read of
 * AdminPanel/ServiceMaintenance, which shows either a maintenance dialog or HomeActivity. The
 * reads are nested, so the maintenance check runs only for accounts not banned.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before setContentView, and used later by the animation listener to
     * change the image.
     */
    private lateinit var binding : ActivityMainBinding
    /**
     * Kept as a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize Firebase
        FirebaseApp.initializeApp(this)
        // Initialize Firebase AppCheck
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        // Play Integrity is installed as the App Check provider right after the app is initialized
        // and before any database read below is issued.
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance(),
        )

        supportActionBar?.hide()
        // setDefaultNightMode sets the process-wide default, so light mode applies to later
        // activities too, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.statusBarColor = Color.parseColor("#1d6cba")

        // The receiver gets this activity as its context and stays registered until onDestroy.
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(
            broadcastReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Assigning to the view's animation property attaches the loaded animation to the image;
        // all routing waits for its end callback below.
        binding.imageView.animation=animation

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            // Only this callback acts. It swaps the image, pauses for 750 ms, then chooses the
            // next screen from the current Firebase user.
            override fun onAnimationEnd(animation: Animation?) {
                // setPadding takes pixels, so this is 400 px on every side of the logo.
                binding.imageView.setPadding(400, 400, 400, 400)
                binding.imageView.setImageResource(R.drawable.logo)
                Thread.sleep(750)
                // A non-null user leads to the database checks; a null user goes straight to
                // onboarding.
                if (FirebaseAuth.getInstance().currentUser != null) {
                    // Check the account status of the signed-in user
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser !!.phoneNumber !!)
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(snapshot: DataSnapshot) {
                                // Both sides are compared as strings. A missing accountStatus
                                // gives a null value, which Kotlin's toString turns into "null",
                                // so such an account is treated as not banned and goes on to the
                                // maintenance check.
                                if (snapshot.child("accountStatus").value.toString() == "banned") {
                                    // If Account is Banned then User Can not Login
                                    val alertDialog = AlertDialog
                                        .Builder(this@MainActivity).create()
                                    alertDialog.setTitle("Account is Banned")
                                    // With cancelling disabled, the dialog closes only through the
                                    // OK button, which ends the app's task.
                                    alertDialog.setCancelable(false)
                                    alertDialog
                                        .setMessage(
                                            "Sorry, You Account is Banned due" +
                                                    " to Suspicious Activities. You can not " +
                                                    "use this Account Further.",
                                        )
                                    alertDialog.setButton(
                                        AlertDialog.BUTTON_POSITIVE, "OK"
                                    ) { dialog, _ ->
                                        dialog.cancel()
                                        // finishAffinity finishes this activity and the ones below
                                        // it in the task that share its affinity, so no screen is
                                        // left to return to.
                                        finishAffinity()
                                    }
                                    alertDialog.show()
                                } else {
                                    FirebaseDatabase.getInstance().reference
                                        .child("AdminPanel").child("ServiceMaintenance")
                                        .addListenerForSingleValueEvent(object : ValueEventListener {
                                            override fun onDataChange(snapshot: DataSnapshot) {
                                                // The node must hold a Boolean underMaintenance; if
                                                // the child is missing, getValue returns null and
                                                // the !! throws a NullPointerException.
                                                val underMaintenance =
                                                    snapshot.child("underMaintenance").getValue(
                                                        Boolean::class.java
                                                    )!!
                                                val title =
                                                    snapshot.child("title").getValue(String::class.java)
                                                // title and description may be null and are passed
                                                // to the dialog unchanged.
                                                val description = snapshot.child("description").getValue(
                                                    String::class.java
                                                )
                                                // Under maintenance the user gets the same
                                                // non-cancelable, exit-only dialog as a banned
                                                // account, with text taken from the database.
                                                if (underMaintenance) {
                                                    val alertDialog = AlertDialog
                                                        .Builder(this@MainActivity).create()
                                                    alertDialog.setCancelable(false)
                                                    alertDialog.setTitle(title)
                                                    alertDialog.setMessage(description)
                                                    alertDialog.setButton(
                                                        AlertDialog.BUTTON_POSITIVE,
                                                        "OK"
                                                    ) { dialog, _ ->
                                                        dialog.cancel()
                                                        finishAffinity()
                                                    }
                                                    alertDialog.show()
                                                } else {
                                                    val intent = Intent(
                                                        this@MainActivity,
                                                        HomeActivity::class.java
                                                    )
                                                    startActivity(intent)
                                                    // finish removes the splash from the back stack, so
                                                    // Back from HomeActivity does not return here.
                                                    finish()
                                                }
                                            }

                                            override fun onCancelled(error: DatabaseError) {}
                                        })

                                }
                            }

                            override fun onCancelled(error: DatabaseError) {}
                        })

                } else {
                    // If Account is not Logged In then User will go to OnBoarding Activity
                    val intent = Intent(
                        this@MainActivity,
                        OnBoardingActivity::class.java
                    )
                    startActivity(intent)
                    // As in the home branch, the splash is finished so Back from onboarding leaves
                    // the app.
                    finish()
                }

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, which always runs before onDestroy can be
        // called.
        unregisterReceiver(broadcastReceiver)
    }

}
