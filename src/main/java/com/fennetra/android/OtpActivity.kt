/*
 * Verifies a phone number with a one-time SMS code through Firebase phone auth, then either
 * creates the user's database record or logs in, depending on the "mode" extra. onCreate starts
 * verification with one shared callback object, whose onCodeSent stores the verification id. The
 * sign-in button combines that id with the typed code into a credential and passes it to signUp or
 * logIn. Once sign-in succeeds, both paths read the user's accountStatus and the
 * AdminPanel/ServiceMaintenance node, then either show a blocking dialog that closes the app or
 * open HomeActivity. Sign-up also writes the user record and a bonus history entry, and, when a
 * referral code was given, credits both the referrer and the new user.
 */
package com.fennetra.android

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.databinding.ActivityOtpBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

class OtpActivity : AppCompatActivity()
{
    /**
     * Set in onCreate before any listener is attached. Every view access in the click handlers
     * goes through it.
     */
    private lateinit var binding : ActivityOtpBinding
    /**
     * Holds the verification id delivered by onCodeSent. It stays uninitialized until a code has
     * been sent, and the sign-in handler checks that with isInitialized. A resend replaces it with
     * the newest id.
     */
    private lateinit var id : String
    /**
     * One instance is passed to the first send and to every resend, so all verification results
     * arrive at the same three handlers.
     */
    private lateinit var mCallbacks : PhoneAuthProvider.OnVerificationStateChangedCallbacks
    /**
     * Shown only for the first send. Both onVerificationFailed and onCodeSent cancel it.
     */
    private lateinit var pd : ProgressDialog
    /**
     * Kept in a field so onDestroy can unregister the exact instance registered here.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // The default night mode is set for the whole app process, not only for this screen, so
        // light mode is forced everywhere.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Registered for the connectivity-change action with this activity as context. The
        // matching unregister is in onDestroy.
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        this.registerReceiver(
            broadcastReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks()
        {
            // Nothing happens on automatic verification, so the user is only ever signed in
            // through the sign-in button.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {}

            // Called when sending or verifying fails. It closes the progress dialog so the
            // non-cancelable UI is released, and shows the Firebase message.
            override fun onVerificationFailed(e: FirebaseException)
            {
                pd.cancel()
                Toast.makeText(this@OtpActivity,e.message,Toast.LENGTH_LONG).show()
            }

            // After this runs, id is initialized and the sign-in button can build credentials. It
            // runs again after each resend.
            override fun onCodeSent(
                verificationId: String,
                forceResendingToken: PhoneAuthProvider.ForceResendingToken
            )
            {
                super.onCodeSent(verificationId, forceResendingToken)
                pd.cancel()
                id = verificationId
            }
        }

        // Created after mCallbacks but before verifyPhoneNumber, so the dialog already exists by
        // the time any callback calls pd.cancel(). Being non-cancelable, it stays up until a
        // callback closes it.
        pd = ProgressDialog(this)
        pd.setCancelable(false)
        pd.setTitle("Please Wait")
        pd.setMessage("OTP is being Sent.")
        pd.show()

        // The number is the long extra with "+91" in front of it. A missing extra falls back to 0,
        // giving "+910". The code expires after 60 seconds.
        val builder = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
            .setPhoneNumber("+91" + intent.getLongExtra("signUpPhoneNumber", 0L)) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS)// Timeout and unit
            .setActivity(this) // Activity (for callback binding)
        val options =  builder.setCallbacks(mCallbacks).build()
        // Asynchronous: the outcome arrives later through mCallbacks, not as a return value.
        PhoneAuthProvider.verifyPhoneNumber(options)

        // Starts a fresh verification with the same options but without the progress dialog. Its
        // onCodeSent overwrites id with the newest verification id.
        binding.resendOTP.setOnClickListener {
            val builder = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber("+91" + intent.getLongExtra("signUpPhoneNumber", 0L)) // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this) // Activity (for callback binding)
            val options =  builder.setCallbacks(mCallbacks).build()
            PhoneAuthProvider.verifyPhoneNumber(options)
            Toast.makeText(this@OtpActivity,"OTP is being Sent",Toast.LENGTH_SHORT).show()
        }

        // The checks run in order: first a blank entry after trimming, then whether any code was
        // sent. The untrimmed text is what goes into the credential.
        binding.SignInButton.setOnClickListener {
            val code = binding.logInPhoneNumber.text.toString()
            if (code.trim().isEmpty())
            {
                Toast.makeText(this@OtpActivity,"Empty OTP",Toast.LENGTH_SHORT).show()
            }
            else if (!::id.isInitialized)
            {
                // No code was sent yet, or sending it failed
                Toast.makeText(this@OtpActivity,"OTP not Sent",Toast.LENGTH_SHORT).show()
            }
            else
            {
                // getStringExtra gives null when the extra is absent, and Kotlin's nullable equals
                // then returns false. So a missing or unknown mode makes the button do nothing.
                if (intent.getStringExtra("mode").equals("signup"))
                {
                    val phoneAuthCredential = PhoneAuthProvider.getCredential(id, code)
                    signUp(phoneAuthCredential)
                }
                else if (intent.getStringExtra("mode").equals("login"))
                {
                    val phoneAuthCredential = PhoneAuthProvider.getCredential(id, code)
                    logIn(phoneAuthCredential)
                }
            }
        }

        // Picks a greeting from the hour of day, 0 to 23. The four ranges cover every hour, so the
        // text is always set; for example, hour 14 gives "Good Afternoon" and hour 21 gives "Good
        // Night".
        val c = Calendar.getInstance()
        val timeOfDay = c[Calendar.HOUR_OF_DAY]
        if (timeOfDay in 0..11)
        {
            binding.txtWishing.text = "Good Morning"
        }
        else if (timeOfDay in 12..15)
        {
            binding.txtWishing.text = "Good Afternoon"
        }
        else if (timeOfDay in 16..20)
        {
            binding.txtWishing.text = "Good Evening"
        }
        else if (timeOfDay in 21..23)
        {
            binding.txtWishing.text = "Good Night"
        }
    }

    /**
     * Signs in with the credential. On success it writes the new user record and starts the
     * account and maintenance check at the end. That check is launched straight after setValue is
     * issued, not from its success listener, so it does not wait for the write. The bonus history
     * and referral credit run only once the write succeeds. On failure it shows the exception
     * message.
     */
    private fun signUp(phoneAuthCredential: PhoneAuthCredential)
    {
        FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential).addOnCompleteListener {
            if (it.isSuccessful)
            {
                // New accounts start with 100 bonus coins, 0 added and 0 winnings, and 3 referrals
                // remaining. The verification flag and profile are stored as strings, and the
                // address fields are empty strings.
                val hashmap = HashMap<String, Any>()
                hashmap["fullName"] = "${intent.getStringExtra("signUpFullName")}"
                hashmap["phoneNumber"] = "+91" + intent.getLongExtra("signUpPhoneNumber", 0L)
                hashmap["eMail"] = "${intent.getStringExtra("signUpEmail")}"
                // An 8-character random code that other users enter as their referral code at
                // sign-up.
                hashmap["referralCode"] = "" + getAlphaNumericString(8)
                hashmap["coinBonus"] = 100
                hashmap["coinAdded"] = 0
                hashmap["coinWinnings"] = 0
                val dojCalender = Calendar.getInstance()
                dojCalender.timeInMillis = System.currentTimeMillis()
                // Uses the default locale. Output is the full month name, day, year, and a 12-hour
                // time with seconds and an AM/PM marker.
                val dateFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
                hashmap["doj"] = dateFormat.format(dojCalender.timeInMillis)
                hashmap["isVerifiedTransactionDetails"] = "false"
                hashmap["accountStatus"] = "unbanned"
                hashmap["referRemaining"] = 3
                hashmap["profile"] = "null"
                hashmap["dob"] = ""
                hashmap["gender"] = ""
                hashmap["address"] = ""
                hashmap["city"] = ""
                hashmap["state"] = ""
                hashmap["pincode"] = ""

                // The record is keyed by the same "+91"-prefixed number used for sending the code.
                // setValue replaces whatever was stored at that key with this map.
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("+91" + intent.getLongExtra("signUpPhoneNumber", 0L)).setValue(hashmap)
                    .addOnSuccessListener {
                        // Runs only after the user record write succeeds, so the history entry and
                        // referral credit never come before the record exists.
                        val calendarBonus = Calendar.getInstance()
                        calendarBonus.timeInMillis = System.currentTimeMillis()
                        val dateFormatBonus: DateFormat =
                            SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")

                        // CoinHistory
                        val coinHistoryKey = FirebaseDatabase.getInstance().reference.child("CoinHistory").child("+91" + intent.getLongExtra("signUpPhoneNumber", 0L))
                            .push().key
                        // push().key creates a unique, time-ordered key on the client without
                        // writing anything. The same key and object are then written under both
                        // CoinHistory and UserNotifications, so the two entries match.
                        val coinHistory = CoinHistory("Bonus Earning",coinHistoryKey,dateFormatBonus.format(calendarBonus.timeInMillis),"Bonus Earning on Sign Up","+ ₹100")
                        FirebaseDatabase.getInstance().reference.child("CoinHistory").child("+91" + intent.getLongExtra("signUpPhoneNumber", 0L)).child(coinHistoryKey!!).setValue(coinHistory)
                        FirebaseDatabase.getInstance().reference.child("UserNotifications").child("+91" + intent.getLongExtra("signUpPhoneNumber", 0L)).child(coinHistoryKey).setValue(coinHistory)

                        // Referral Bonus
                        val referredBy = intent.getStringExtra("signUpReferralCode")!!
                        // The referral extra must be present, since the line above asserts it is
                        // non-null. An empty string means no referral was entered, and the whole
                        // crediting chain is skipped.
                        if (referredBy != "")
                        {
                            // Saving in CoinBonus -> Referral.
                            FirebaseDatabase.getInstance().reference.child("Users")
                                .addListenerForSingleValueEvent(object : ValueEventListener{
                                    // Scans every user for the first one whose referralCode equals
                                    // the entered code and reads their referRemaining as a Long.
                                    // If it is 0, the text "0" matches and only a toast appears.
                                    // If no user matches, the value is null, its text is "null",
                                    // and the else branch runs; the loop there then finds no match
                                    // and writes nothing.
                                    override fun onDataChange(snapshot: DataSnapshot) {
                                        // The referrer's remaining referrals
                                        val referralsLeft = snapshot.children.firstOrNull { it.child("referralCode").value == referredBy }
                                            ?.child("referRemaining")?.getValue(Long::class.java)
                                        if ("$referralsLeft" == "0")
                                        {
                                            Toast.makeText(this@OtpActivity,"Referral Limit Already Breached",Toast.LENGTH_SHORT).show()
                                        }
                                        else
                                        {
                                            // Reads all users again and credits every user whose
                                            // referralCode matches the entered one, not only the
                                            // first one checked above.
                                            FirebaseDatabase.getInstance().reference.child("Users").addListenerForSingleValueEvent(object : ValueEventListener{
                                                override fun onDataChange(snapshot: DataSnapshot) {
                                                    for (snapshot1 in snapshot.children)
                                                    {
                                                        // Wrapping the value in a string template turns a
                                                        // missing code into "null", so users without a code
                                                        // never match a real entry.
                                                        val referralCode = "${snapshot1.child("referralCode").getValue(String::class.java)}"
                                                        if (referralCode == intent.getStringExtra("signUpReferralCode")!!)
                                                        {
                                                            // ServerValue.increment changes the value atomically
                                                            // on the server: the referrer gains 100 bonus coins
                                                            // and referRemaining drops by one, for example from
                                                            // 3 to 2. The path uses the referrer's stored
                                                            // phoneNumber field as the key.
                                                            FirebaseDatabase.getInstance().reference.child("Users").child("${snapshot1.child("phoneNumber").getValue(String::class.java)}").child("coinBonus").setValue(ServerValue.increment(100))
                                                            FirebaseDatabase.getInstance().reference.child("Users").child("${snapshot1.child("phoneNumber").getValue(String::class.java)}").child("referRemaining").setValue(ServerValue.increment(-1))

                                                            val calendar = Calendar.getInstance()
                                                            calendar.timeInMillis = System.currentTimeMillis()
                                                            val dateFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")

                                                            // CoinHistory
                                                            val coinHistoryKeyAdmin = FirebaseDatabase.getInstance().reference.child("CoinHistory").child("${snapshot1.child("phoneNumber").getValue(String::class.java)}")
                                                                .push().key
                                                            // The referrer's history entry, written under a
                                                            // fresh push key to both CoinHistory and
                                                            // UserNotifications.
                                                            val coinHistoryAdmin = CoinHistory("Referral Earning",coinHistoryKeyAdmin,dateFormat.format(calendar.timeInMillis),"Referral Earning on Sign Up","+ ₹100")
                                                            FirebaseDatabase.getInstance().reference.child("CoinHistory").child("${snapshot1.child("phoneNumber").getValue(String::class.java)}").child(coinHistoryKeyAdmin!!).setValue(coinHistoryAdmin)
                                                            FirebaseDatabase.getInstance().reference.child("UserNotifications").child("${snapshot1.child("phoneNumber").getValue(String::class.java)}").child(coinHistoryKeyAdmin).setValue(coinHistoryAdmin)

                                                            // User Details
                                                            FirebaseDatabase.getInstance().reference.child("Users").child("+91" + intent.getLongExtra("signUpPhoneNumber", 0L)).addListenerForSingleValueEvent(object : ValueEventListener{
                                                                // Unlike the referrer's server-side increment, this
                                                                // reads the new user's coinBonus and writes back the
                                                                // read value plus 100; a fresh account goes from 100
                                                                // to 200. The record must already hold a coinBonus
                                                                // value, since the read is asserted non-null.
                                                                override fun onDataChange(snapshot: DataSnapshot)
                                                                {
                                                                    FirebaseDatabase.getInstance().reference.child("Users").child("${snapshot.child("phoneNumber").getValue(String::class.java)}").child("coinBonus").setValue(snapshot.child("coinBonus").getValue(Long::class.java)!!+100)

                                                                    val calendarUser = Calendar.getInstance()
                                                                    calendarUser.timeInMillis = System.currentTimeMillis()
                                                                    val dateFormatUser: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")

                                                                    // User Histories
                                                                    val coinHistoryKeyUser = FirebaseDatabase.getInstance().reference.child("CoinHistory").child("${snapshot.child("phoneNumber").getValue(String::class.java)}").push().key
                                                                    // The new user's own referral history entry, built
                                                                    // the same way as the referrer's.
                                                                    val coinHistoryUser = CoinHistory("Referral Earning",coinHistoryKeyUser,dateFormatUser.format(calendarUser.timeInMillis),"Referral Earning on Sign Up","+ ₹100")
                                                                    FirebaseDatabase.getInstance().reference.child("CoinHistory").child("${snapshot.child("phoneNumber").getValue(String::class.java)}").child(coinHistoryKeyUser!!).setValue(coinHistoryUser)
                                                                    FirebaseDatabase.getInstance().reference.child("UserNotifications").child("${snapshot.child("phoneNumber").getValue(String::class.java)}").child(coinHistoryKeyUser).setValue(coinHistoryUser)
                                                                }

                                                                override fun onCancelled(error: DatabaseError) {}
                                                            })
                                                        }
                                                    }
                                                }

                                                override fun onCancelled(error: DatabaseError) {}
                                            })
                                        }
                                    }

                                    // Read failures anywhere in this referral chain are ignored:
                                    // no toast, no retry, no credit.
                                    override fun onCancelled(error: DatabaseError) {}
                                })

                        }
                    }





                // Account gate shared in shape with logIn. A banned status shows a closing dialog.
                // Otherwise the maintenance flag decides between a closing dialog and
                // HomeActivity.
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("+91" + intent.getLongExtra("signUpPhoneNumber", 0L))
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {

                            // Checking Account Status
                            if ("${snapshot.child("accountStatus").value}" == "banned") {
                                // The dialog cannot be dismissed by tapping outside. Its OK button
                                // calls finishAffinity, which finishes this activity and the ones
                                // beneath it in the task, so the user cannot continue.
                                val alertDialog = AlertDialog.Builder(this@OtpActivity).create()
                                alertDialog.setTitle("Account is Banned")
                                alertDialog.setCancelable(false)
                                alertDialog.setMessage("Sorry, You Account is Banned due to Suspicious Activities. You can not use this Account Further.")
                                alertDialog.setButton(
                                    AlertDialog.BUTTON_POSITIVE,
                                    "OK",
                                    DialogInterface.OnClickListener { dialog, _ ->
                                        dialog.cancel()
                                        finishAffinity()
                                    }
                                )
                                alertDialog.show()
                            } else {
                                // The underMaintenance child must hold a boolean, because the read
                                // is asserted non-null. The title and description may be null and
                                // are passed to the dialog as they are.
                                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                    .child("ServiceMaintenance")
                                    .addListenerForSingleValueEvent(object : ValueEventListener {
                                        override fun onDataChange(snapshot: DataSnapshot) {
                                            val underMaintenance =
                                                snapshot.child("underMaintenance")
                                                    .getValue(Boolean::class.java)!!
                                            val title = snapshot.child("title")
                                                .getValue(String::class.java)
                                            val description = snapshot.child("description")
                                                .getValue(String::class.java)
                                            if (underMaintenance) {
                                                val alertDialog =
                                                    AlertDialog.Builder(this@OtpActivity)
                                                        .create()
                                                alertDialog.setCancelable(false)
                                                alertDialog.setTitle(title)
                                                alertDialog.setMessage(description)
                                                alertDialog.setButton(
                                                    AlertDialog.BUTTON_POSITIVE,
                                                    "OK",
                                                    DialogInterface.OnClickListener { dialog, _ ->
                                                        dialog.cancel()
                                                        finishAffinity()
                                                    }
                                                )
                                                alertDialog.show()
                                            } else {
                                                // This local intent shadows the activity's intent
                                                // property inside this block only.
                                                val intent =
                                                    Intent(
                                                        this@OtpActivity,
                                                        HomeActivity::class.java
                                                    )
                                                startActivity(intent)
                                                // Finishing here removes the OTP screen from the
                                                // back stack, so Back from HomeActivity does not
                                                // return to it.
                                                finish()
                                            }
                                        }

                                        override fun onCancelled(error: DatabaseError) {}
                                    })
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {}
                    })
            }
            else
            {
                // Sign-in failed, for example because of a wrong or expired code. The activity
                // stays open so the user can retry or resend.
                Toast.makeText(this@OtpActivity,it.exception?.message,Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Signs in and then applies the same banned and maintenance gate as sign-up, without writing
     * anything. It reads the user node under the "signUpPhoneNumber" extra key too. If no node
     * exists for that number, accountStatus reads as "null", which is not "banned", so the flow
     * continues.
     */
    private fun logIn(phoneAuthCredential: PhoneAuthCredential)
    {
        FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential).addOnCompleteListener {
            if (it.isSuccessful)
            {
                FirebaseDatabase.getInstance().reference.child("Users").child("+91" + intent.getLongExtra("signUpPhoneNumber", 0L)).addListenerForSingleValueEvent(object : ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot)
                    {
                        // Checking Account Status
                        if ("${snapshot.child("accountStatus").value}" == "banned")
                        {
                            val alertDialog = AlertDialog.Builder(this@OtpActivity).create()
                            alertDialog.setTitle("Account is Banned")
                            alertDialog.setCancelable(false)
                            alertDialog.setMessage("Sorry, You Account is Banned due to Suspicious Activities. You can not use this Account Further.")
                            alertDialog.setButton(
                                AlertDialog.BUTTON_POSITIVE,
                                "OK",
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.cancel()
                                    finishAffinity()
                                }
                            )
                            alertDialog.show()
                        }
                        else
                        {
                            FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                .child("ServiceMaintenance")
                                .addListenerForSingleValueEvent(object : ValueEventListener {
                                    override fun onDataChange(snapshot: DataSnapshot) {
                                        val underMaintenance =
                                            snapshot.child("underMaintenance")
                                                .getValue(Boolean::class.java)!!
                                        val title = snapshot.child("title")
                                            .getValue(String::class.java)
                                        val description = snapshot.child("description")
                                            .getValue(String::class.java)
                                        if (underMaintenance) {
                                            val alertDialog =
                                                AlertDialog.Builder(this@OtpActivity)
                                                    .create()
                                            alertDialog.setCancelable(false)
                                            alertDialog.setTitle(title)
                                            alertDialog.setMessage(description)
                                            alertDialog.setButton(
                                                AlertDialog.BUTTON_POSITIVE,
                                                "OK",
                                                DialogInterface.OnClickListener { dialog, _ ->
                                                    dialog.cancel()
                                                    finishAffinity()
                                                }
                                            )
                                            alertDialog.show()
                                        } else {
                                            val intent =
                                                Intent(
                                                    this@OtpActivity,
                                                    HomeActivity::class.java
                                                )
                                            startActivity(intent)
                                            finish()
                                        }
                                    }

                                    override fun onCancelled(error: DatabaseError) {}
                                })
                        }
                    }
                    // A failed read leaves the user signed in but on this screen, with no message
                    // shown.
                    override fun onCancelled(error: DatabaseError) {}
                })
            }
            else
            {
                // Shows the sign-in failure message and keeps the screen open for another attempt.
                Toast.makeText(this@OtpActivity,it.exception?.message,Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Builds n characters, each chosen with Math.random(). The source string has 61 characters and
     * Math.random() lies in [0, 1), so the index runs from 0 to 60 and always stays in bounds. For
     * example, 0.5 gives (61 × 0.5).toInt() = 30, which is '4'. When n is 0, the method returns an
     * empty string.
     */
    fun getAlphaNumericString(n: Int): String {
        val AlphaNumericString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz"
        val sb = java.lang.StringBuilder(n)
        for (i in 0 until n) {
            val index = (AlphaNumericString.length * Math.random()).toInt()
            sb.append(AlphaNumericString[index])
        }
        return sb.toString()
    }
}
