package com.fennetra.android

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityFeedBackBinding
import android.content.BroadcastReceiver

/**
 * Screen that lets a signed-in user file feedback under a chosen category and stores it for
 * admins.
 */
class FeedBackActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedBackBinding
    private lateinit var fromLanguageText: String
    private var fromLanguageCode: Int = 0

    /**
     * Index 0 is a prompt, not a category; it maps to code 0, which blocks submitting.
     */
    private val fromLanguage = arrayOf("Select feedback category","Bonus", "Leagues", "Point System", "Referral", "Transaction", "User Experience", "Verification and Account", "Withdrawal","Other")

    private lateinit var broadcastReceiver: BroadcastReceiver

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setTheme(R.style.Theme_Custom)

        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.show()
        supportActionBar?.title = "Feedback"
        supportActionBar?.setBackgroundDrawable(
            getDrawable(R.drawable.terms)
        )


        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        binding.apply {
            idFromSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Both fields are set together on every selection, so fromLanguageText is
                    // initialised whenever the code is nonzero.
                    fromLanguageCode = getLanguageCode(fromLanguage[position])
                    fromLanguageText = fromLanguage[position]
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            val fromAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this@FeedBackActivity, android.R.layout.simple_spinner_item, fromLanguage
            )
            fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            idFromSpinner.adapter = fromAdapter

            btnTranslate.setOnClickListener {

                val edtTitle = edtText.text.toString()
                val desc = edtDescription.text.toString()
                // Blank-after-trim title or description, or the prompt entry still selected,
                // rejects the submission.
                if (
                    (edtTitle.trim().isNotEmpty() && desc.trim().isNotEmpty()) &&
                        fromLanguageCode != 0
                ) {
                    val user = hashMapOf(
                        "title" to edtTitle,
                        "description" to desc,
                        "category" to fromLanguageText,
                        "phonenumber" to FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                    )
                    val dbUser = FirebaseDatabase.getInstance().reference.child("AdminPanel")
                        .child("UserFeedBacks")
                    // push() creates a unique child key, so repeated submissions add entries
                    // instead of overwriting one.
                    dbUser.push().setValue(user)
                    Toast.makeText(this@FeedBackActivity,"FeedBack Sent!\nThanks for Telling Us.",
                        Toast.LENGTH_SHORT).show()
                    // The toast and finish run right after the write is queued, without waiting
                    // for it to succeed.
                    finish()
                } else {
                    Toast.makeText(this@FeedBackActivity,"Can't Send FeedBack",Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Labels must match the fromLanguage entries exactly; any unlisted string, including the
     * prompt, yields 0.
     */
    private fun getLanguageCode(language: String): Int {
        when (language) {
            "Bonus" -> return 1
            "Leagues" -> return 2
            "Point System" -> return 3
            "Referral" -> return 4
            "Transaction" -> return 5
            "User Experience" -> return 6
            "Verification and Account" -> return 7
            "Withdrawal" -> return 8
            "Other" -> return 9
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }
}
