/*
 * Shows a menu of FAQ category cards and, when one is tapped, puts a shared InternalFaqFragment
 * into faqsLayout for that category and hides prevLayout. onCreate inflates the binding, sets the
 * theme and action bar, and forces light mode. It then registers a
 * NetworkDetectorBroadCastReceiver for connectivity changes and wires one click listener per card
 * plus a close button. Each card listener follows the same order: set the fragment's type, commit
 * the replace, hide the menu and retitle the action bar. The receiver registered in onCreate is
 * released in onDestroy, so the two calls must stay paired.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentTransaction
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Fragments.InternalFaqFragment
import com.fennetra.android.databinding.ActivityFaqsBinding

class FaqsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFaqsBinding
    private lateinit var internalFaqFragment: InternalFaqFragment
    /**
     * Stays null until onCreate registers the receiver; onDestroy unregisters it.
     */
    private var  broadcastReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqsBinding.inflate(layoutInflater)
        setTheme(R.style.Theme_Custom)
        setContentView(binding.root)
        supportActionBar?.title = "FAQs"

        supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))

        // setDefaultNightMode sets a process-wide AppCompat default. This forces light mode for
        // every activity of the app, not only this screen, and AppCompat may recreate activities
        // that are already started.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // register network broadcast receiver
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        // The receiver is built with this activity as its argument and registered for
        // ConnectivityManager.CONNECTIVITY_ACTION. It receives connectivity change broadcasts from
        // this point until onDestroy unregisters it.
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // One fragment instance is reused by every card, so type must be set before each replace
        // for the fragment to show the chosen category.
        internalFaqFragment = InternalFaqFragment()


        // Every card listener below repeats this shape, and only the type key and the title
        // differ. For example, the Payment card sets type "payment" and title "Payment". The key
        // is lower camel case and separate from the display title, so changing a title does not
        // change which category the fragment is told to show.
        binding.cardFennetraAccount.setOnClickListener {
            internalFaqFragment.type = "fennetraAccount"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            // commit() schedules the replacement to run later on the main thread, not at once. No
            // back-stack entry is added, so nothing in this activity makes prevLayout visible
            // again after a card is tapped.
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            // prevLayout is hidden so the card menu no longer shows once the fragment takes over
            // the screen.
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Fennetra Account"
        }

        binding.cardContests.setOnClickListener {
            internalFaqFragment.type = "contests"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Contests"
        }

        binding.cardLegality.setOnClickListener {
            internalFaqFragment.type = "legality"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Legality"
        }

        binding.cardPayment.setOnClickListener {
            internalFaqFragment.type = "payment"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Payment"
        }

        binding.cardCashPrizes.setOnClickListener {
            internalFaqFragment.type = "cashPrizes"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Cash Prizes"
        }

        binding.cardMarkingSystem.setOnClickListener {
            internalFaqFragment.type = "markingSystem"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Marking System"
        }

        binding.cardPlayOnFennetra.setOnClickListener {
            internalFaqFragment.type = "playOnFennetra"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Play on Fennetra"
        }

        binding.cardFennetraAccountBalance.setOnClickListener {
            internalFaqFragment.type = "fennetraAccountBalance"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Fennetra Account Balance"
        }

        binding.cardFennetraQuiz.setOnClickListener {
            internalFaqFragment.type = "fennetraQuiz"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Fennetra Quiz"
        }

        // This key keeps the capitalization written here, which differs from the view id
        // cardTCandPrivacyviolation. Any edit must match the key exactly, not the id.
        binding.cardTCandPrivacyviolation.setOnClickListener {
            internalFaqFragment.type = "tcAndPrivacyviolation"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "TC & Privacy Violation"
        }

        binding.cardVerification.setOnClickListener {
            internalFaqFragment.type = "verification"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Verification"
        }

        // Withdrawals is the last category card. A new category needs its own card view in the
        // binding and a listener of this same shape, with a distinct key and title.
        binding.cardWithdrawals.setOnClickListener {
            internalFaqFragment.type = "withdrawals"
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.faqsLayout, internalFaqFragment).commit()
            binding.prevLayout.visibility = View.GONE
            supportActionBar!!.title = "Withdrawals"
        }


        // btnCUS closes the screen with finish(), which leads to onDestroy and so to the receiver
        // being unregistered.
        binding.btnCUS.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Here it pairs with the single registerReceiver call in onCreate, so each
        // activity instance registers and unregisters its receiver once.
        unregisterReceiver(broadcastReceiver)
    }

}
