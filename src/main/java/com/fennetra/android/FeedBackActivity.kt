/*
 * Collects a feedback title, description and a category picked from a spinner, and on a button
 * press writes them, with the signed-in user's phone number, as a new child under
 * AdminPanel/UserFeedBacks in Firebase Realtime Database. The spinner listener keeps categoryCode
 * and selectedCategory in step, and the click handler reads both. A code of 0, which the prompt
 * entry gives, blocks sending. A network-change receiver is registered in onCreate and
 * unregistered in onDestroy, so the two calls must stay paired.
 */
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

class FeedBackActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedBackBinding
    private lateinit var selectedCategory: String
    /**
     * Starting at 0 means sending is refused until a real category has been chosen.
     */
    private var categoryCode: Int = 0

    /**
     * The spinner shows entries in this order, and onItemSelected indexes this array with the
     * spinner position. Index 0 is the prompt, which maps to code 0.
     */
    private val categories = arrayOf("Select feedback category","Bonus", "Leagues", "Point System", "Referral", "Transaction", "User Experience", "Verification and Account", "Withdrawal","Other")

    private lateinit var broadcastReceiver: BroadcastReceiver

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setTheme(R.style.Theme_Custom)

        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The default night mode applies to the whole process, so this forces light mode on every
        // screen, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.show()
        supportActionBar?.title = "Feedback"
        supportActionBar?.setBackgroundDrawable(
            getDrawable(R.drawable.terms)
        )


        // onDestroy unregisters this receiver. Unregistering a receiver that was never registered
        // throws, so the register and unregister calls have to be kept together.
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
                    // Both fields are set together on every selection, so selectedCategory is
                    // initialised whenever the code is nonzero.
                    categoryCode = getCategoryCode(categories[position])
                    selectedCategory = categories[position]
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            val categoryAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this@FeedBackActivity, android.R.layout.simple_spinner_item, categories
            )
            categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            idFromSpinner.adapter = categoryAdapter

            btnTranslate.setOnClickListener {

                val edtTitle = edtText.text.toString()
                val desc = edtDescription.text.toString()
                // Trimming here rejects input that is only whitespace, but the untrimmed text is
                // stored. For example, a title of "  Hi " passes the check and is saved with its
                // spaces.
                if (
                    (edtTitle.trim().isNotEmpty() && desc.trim().isNotEmpty()) &&
                        categoryCode != 0
                ) {
                    // Calling toString on a nullable phone number yields the text "null" rather
                    // than null when the user has no phone number.
                    val feedback = hashMapOf(
                        "title" to edtTitle,
                        "description" to desc,
                        "category" to selectedCategory,
                        "phonenumber" to FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                    )
                    val feedbacks = FirebaseDatabase.getInstance().reference.child("AdminPanel")
                        .child("UserFeedBacks")
                    // push() creates a new unique key, so each submission adds a child instead of
                    // overwriting an earlier one. The write is asynchronous, and the toast and
                    // finish() run without waiting for it to complete.
                    feedbacks.push().setValue(feedback)
                    Toast.makeText(this@FeedBackActivity,"FeedBack Sent!\nThanks for Telling Us.",
                        Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@FeedBackActivity,"Can't Send FeedBack",Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Labels must match the entries of categories exactly; any unlisted string, including the
     * prompt, yields 0.
     */
    private fun getCategoryCode(category: String): Int {
        // The codes equal each label's index in categories. For example, "Referral" sits at index
        // 4 and returns 4.
        when (category) {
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
        // This releases the receiver registered in onCreate.
        unregisterReceiver(broadcastReceiver)
    }
}
