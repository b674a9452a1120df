/*
 * Runs the phone-number sign-in screen: it greets the user by the hour, offers tappable links to
 * registration and to the terms and privacy pages, and hands a checked number to the OTP screen.
 * The links are SpannableStrings in which fixed character offsets mark the tappable words, and
 * each ClickableSpan starts the next activity itself. The register link and the sign-in button
 * both finish this activity, while the terms and privacy links keep it on the back stack so the
 * user returns here. A network broadcast receiver lives from onCreate to onDestroy.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivitySignInBinding

import java.util.Calendar

class SignInActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySignInBinding

    private lateinit var broadcastReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Register the broadcast receiver
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)

        registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        val c = Calendar.getInstance()
        // HOUR_OF_DAY runs from 0 to 23 and the four ranges cover all of it, so a greeting is
        // always set; an hour of 14, for example, falls in 12..15 and shows Good Afternoon.
        val timeOfDay = c[Calendar.HOUR_OF_DAY]

        when (timeOfDay) {
            in 0..11 -> {
                binding.txtWishing.text = "Good Morning"
            }
            in 12..15 -> {
                binding.txtWishing.text = "Good Afternoon"
            }
            in 16..20 -> {
                binding.txtWishing.text = "Good Evening"
            }
            in 21..23 -> {
                binding.txtWishing.text = "Good Night"
            }
        }

        val register = SpannableString("New to Fennetra, Click to Register")
        // Tapping "Register" opens SignUpActivity and finishes this screen, so pressing Back from
        // sign-up does not come back here.
        val clickRegister1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SignInActivity, SignUpActivity::class.java)
                startActivity(intent)
                finish()
            }

            // Overriding the draw state gives the link the app's blue with no underline, replacing
            // the default link styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1d6cba")
                ds.isUnderlineText = false
            }
        }

        // Offset 26 is where "Register" begins in the 34-character text, so only that last word is
        // clickable and coloured.
        register.setSpan(clickRegister1, 26, register.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        register.setSpan(
            ForegroundColorSpan(Color.parseColor("#1d6cba")),
            26,
            register.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Read as AARRGGBB, 0000ffff has alpha 00, so this background span is fully transparent.
        register.setSpan(
            BackgroundColorSpan(Color.parseColor("#0000ffff")),
            26,
            register.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.register.text = register
        // Without LinkMovementMethod the TextView would draw the spans but ignore taps on them.
        binding.register.movementMethod = LinkMovementMethod.getInstance()

        val spannableString =
            SpannableString("By Logging In, I agree to Fennetra Terms & Conditions And Privacy Policy")
        // Both legal links open TermsPrivacy with a "type" of terms or privacy and a "from" of
        // login, and neither one finishes this activity.
        val clickableSpanTerms1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SignInActivity, TermsPrivacy::class.java)
                intent.putExtra("type", "terms")
                intent.putExtra("from", "login")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1d6cba")
                ds.isUnderlineText = false
            }
        }

        val clickableSpanPrivacy1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val intent = Intent(this@SignInActivity, TermsPrivacy::class.java)
                intent.putExtra("type", "privacy")
                intent.putExtra("from", "login")
                startActivity(intent)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1d6cba")
                ds.isUnderlineText = false
            }
        }

        // Offsets 35 to 53 cover "Terms & Conditions" and 58 to the end covers "Privacy Policy";
        // changing the sentence requires moving these indices.
        spannableString.setSpan(clickableSpanTerms1, 35, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Span ends are exclusive, so 53 stops right after "Conditions" and the text " And "
        // between 53 and 58 stays plain and untappable.
        spannableString.setSpan(clickableSpanPrivacy1, 58, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#1d6cba")),
            35,
            53,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#1d6cba")),
            58,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            BackgroundColorSpan(Color.parseColor("#0000ffff")),
            35,
            53,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            BackgroundColorSpan(Color.parseColor("#0000ffff")),
            58,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.terms.text = spannableString
        binding.terms.movementMethod = LinkMovementMethod.getInstance()

        binding.SignInButton.setOnClickListener {
            // Spaces, dashes and a typed "+91" are dropped, since the OTP screen adds "+91" itself.
            val phoneNumber = binding.logInCredentials.text.toString().trim().replace(" ", "").replace("-", "").removePrefix("+91")

            // Blank input, or anything else that is not a number, is refused.
            if (phoneNumber.toLongOrNull() == null) {
                // For example, "+91 98765-43210" reduces to "9876543210" and goes on to the OTP
                // screen, while an empty field or letters give null and end up here.
                Toast.makeText(this@SignInActivity, "Please Fill the Phone Number", Toast.LENGTH_SHORT)
                    .show()
            } else {
                val intent = Intent(this@SignInActivity, OtpActivity::class.java)
                // The "mode" extra is set to login, yet the number still travels under the
                // signUpPhoneNumber key.
                intent.putExtra("mode", "login")
                // The number is passed as a Long, not a String.
                intent.putExtra("signUpPhoneNumber", phoneNumber.toLong())
                startActivity(intent)
                // Finishing takes sign-in off the back stack once the OTP screen has been started.
                finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister the broadcast receiver
        unregisterReceiver(broadcastReceiver)
    }
}
