/*
 * Builds the sign-up screen: it greets the user by hour, turns parts of two fixed sentences into
 * tappable links, and checks the typed name, phone and email before handing them to OtpActivity. A
 * network-change receiver is registered in onCreate and unregistered in onDestroy, so those two
 * calls must stay paired. The terms and privacy links open TermsPrivacy with "type" set to "terms"
 * or "privacy" and "from" set to "signup". The log-in link swaps this screen for SignInActivity.
 */
package com.fennetra.android

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivitySignUpBinding
import java.util.Calendar

class SignUpActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignUpBinding
    /**
     * Kept in a field because onDestroy must unregister the same instance that onCreate
     * registered.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        // This sets the default for every AppCompat activity in the process, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        val c = Calendar.getInstance()
        // HOUR_OF_DAY runs 0..23 and the four ranges cover it with no gaps, so a greeting is
        // always set; e.g. hour 14 falls in 12..15 and shows "Good Afternoon".
        val timeOfDay = c[Calendar.HOUR_OF_DAY]
        when {
            timeOfDay in 0..11 -> {
                binding.txtWishing.text = "Good Morning"
            }
            timeOfDay in 12..15 -> {
                binding.txtWishing.text = "Good Afternoon"
            }
            timeOfDay in 16..20 -> {
                binding.txtWishing.text = "Good Evening"
            }
            timeOfDay in 21..23 -> {
                binding.txtWishing.text = "Good Night"
            }
        }


        //Logic for terms and conditions text view
        val terms = SpannableString("By Registering, I agree to Fennetra Terms & Conditions And Privacy Policy")
        // A tap reaches onClick only because the TextView's movementMethod is set to
        // LinkMovementMethod below. updateDrawState draws the link in blue with no underline.
        val clickTerms = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent(this@SignUpActivity,TermsPrivacy::class.java)
                intent.putExtra("type","terms")
                intent.putExtra("from","signup")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1d6cba")
                ds.isUnderlineText = false
            }
        }
        val clickPrivacy = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent(this@SignUpActivity,TermsPrivacy::class.java)
                intent.putExtra("type","privacy")
                intent.putExtra("from","signup")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1d6cba")
                ds.isUnderlineText = false
            }
        }
        // Offsets 36..54 cover "Terms & Conditions" in the fixed sentence, so editing the wording
        // means recounting these indices or the link lands on the wrong words.
        terms.setSpan(clickTerms,36,54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // "Privacy Policy" is exactly 14 characters, so counting back from the end keeps this span
        // on those words as long as the sentence still ends with them.
        terms.setSpan(clickPrivacy,terms.length-14,terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        terms.setSpan(ForegroundColorSpan(Color.parseColor("#1d6cba")),36,54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        terms.setSpan(ForegroundColorSpan(Color.parseColor("#1d6cba")),terms.length-14,terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.terms.text = terms
        binding.terms.movementMethod = LinkMovementMethod.getInstance()


        val register = SpannableString("Already have an Account, Click to Log In")
        val clickRegister = object : ClickableSpan(){
            override fun onClick(widget: View) {
                // finish() only schedules removal, so the startActivity call below still runs, and
                // the sign-up screen is not left on the back stack.
                finish()
                val intent = Intent(this@SignUpActivity,SignInActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1d6cba")
                ds.isUnderlineText = false
            }
        }
        // The last 6 characters are "Log In", the only tappable part of this sentence.
        register.setSpan(clickRegister,register.length-6,register.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        register.setSpan(ForegroundColorSpan(Color.parseColor("#1d6cba")),register.length-6,register.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.register.text = register
        binding.register.movementMethod = LinkMovementMethod.getInstance()




        binding.SignInButton.setOnClickListener {
            val fullName = binding.logInName.text.toString()
            // Spaces, dashes and a typed "+91" are dropped, since the OTP screen adds "+91" itself.
            val phoneNumber = binding.logInPhoneNumber.text.toString().trim().replace(" ", "").replace("-", "").removePrefix("+91")
            val eMail = binding.logInEmail.text.toString()
            val referralCode = binding.logInReferralCode.text.toString()
            // A blank name or email, or a phone that is not a number, blocks submission; the referral
            // code is optional.
            if (fullName.trim().isEmpty()||phoneNumber.toLongOrNull() == null||eMail.trim().isEmpty()){
                Toast.makeText(this,"Please Fill all the Required Details",Toast.LENGTH_SHORT).show()
            }
            else{
                val intent = Intent(this,OtpActivity::class.java)
                intent.putExtra("mode","signup")
                intent.putExtra("signUpFullName",fullName)
                // toLong cannot throw here, because the check above already rejected any value
                // that toLongOrNull could not parse.
                intent.putExtra("signUpPhoneNumber",phoneNumber.toLong())
                intent.putExtra("signUpEmail",eMail)
                // A whitespace-only referral code is sent as an empty string.
                if (referralCode.trim().isEmpty()){
                    intent.putExtra("signUpReferralCode","")
                }else{
                    intent.putExtra("signUpReferralCode",referralCode)
                }
                startActivity(intent)
                finish()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from onCreate; without it the receiver would stay registered
        // after this activity is destroyed.
        unregisterReceiver(broadcastReceiver)
    }


}
