package com.fennetra.android

import android.os.Looper
import com.fennetra.android.Fragments.HomeFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.time.Duration

/**
 * The per-test reset: a new FirebaseApp (empty database, no user, new storage and push token) and HomeActivity's
 * saved tab back on Home, since its statics outlive a test and would open the next one on another tab.
 */
fun resetApp() {
    FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    HomeActivity.homeFragment = HomeFragment()
    HomeActivity.selectedId = R.id.homeHome
    HomeActivity.moveBackToHome = 0
    HomeFragment.move = 0
}

/** Signs in as [phone] through the auth stand-in, with the code it "sends" (printed to standard output). */
fun signIn(phone: String) {
    val sms = ByteArrayOutputStream()
    val out = System.out
    var verificationId = ""
    System.setOut(PrintStream(sms, true))
    try {
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phone)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(e: FirebaseException) {}
                override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                    verificationId = id
                }
            }).build())
        // The code is printed and onCodeSent runs only when the main looper runs, so this idle
        // must happen before output is restored.
        idle()
    } finally {
        // Restored even if verification throws, so later tests don't print into the buffer.
        System.setOut(out)
    }
    // \Q…\E quotes the phone, whose leading '+' would otherwise be a regex quantifier. The !!
    // fails the test when no six-digit code was printed.
    val code = Regex("SMS to \\Q$phone\\E: (\\d{6})").find(sms.toString())!!.groupValues[1]
    FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
    idle()
}

/** Runs what is due now on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper [seconds] on, for timers and animations. */
fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** stubs/seed.json, the admin panel data that the start loads, as the Maps, Lists and plain values that setValue takes. */
fun seed() = plain(JSONObject(File("stubs/seed.json").readText())) as Map<*, *>

/**
 * Converts JSON recursively into Maps and Lists, because setValue takes those and not org.json
 * types. Other values pass through unchanged.
 */
private fun plain(value: Any?): Any? = when (value) {
    is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
    is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
    else -> value
}
