/*
 * Shows the signed-in user's wallet by keeping a live listener on the user's database node and
 * writing the three balances and their total into the binding on every change. Each navigation
 * button does its own one-shot read where it needs data, then writes HomeActivity.homeFragment and
 * HomeActivity.selectedId before starting the next activity. onCreateView must run first, since it
 * sets the reference and listener fields that onDestroyView reads to detach the listener.
 */
package com.fennetra.android.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.AddMoneyActivity
import com.fennetra.android.BankTransferActivity
import com.fennetra.android.HomeActivity
import com.fennetra.android.R
import com.fennetra.android.RecentTransactionActivity
import com.fennetra.android.WithdrawalHistoryActivity
import com.fennetra.android.databinding.FragmentWalletBinding

import java.text.NumberFormat

class WalletFragment : Fragment() {
    /**
     * Assigned in onCreateView; used after that by the listener and click handlers.
     */
    private lateinit var binding: FragmentWalletBinding
    /**
     * The user's node. onDestroyView needs it to remove the listener it carries.
     */
    private lateinit var walletReference: DatabaseReference
    private lateinit var walletListener: ValueEventListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        // The three info buttons build the same custom centered long toast and differ only in the
        // text set on toastText.
        binding.infoAA.setOnClickListener {
            // If the activity has no layoutToastContainer view, the root is null and the inflated
            // toast layout itself is returned.
            val layout = layoutInflater.inflate(
                R.layout.toast_layout,
                activity?.findViewById(R.id.layoutToastContainer)
            )
            val text = layout.findViewById<TextView>(R.id.toastText)
            text.text = "Money added by you that you can use to join contests, but can't withdraw"
            val toast = Toast(context?.applicationContext)
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        binding.infoAB.setOnClickListener {
            val layout = layoutInflater.inflate(
                R.layout.toast_layout,
                activity?.findViewById(R.id.layoutToastContainer)
            )
            val text = layout.findViewById<TextView>(R.id.toastText)
            text.text =
                "Bonus Money added by Acmeplay that you can use to join contests, but can't withdraw"
            val toast = Toast(context?.applicationContext)
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        binding.infoAW.setOnClickListener {
            val layout = layoutInflater.inflate(
                R.layout.toast_layout,
                activity?.findViewById(R.id.layoutToastContainer)
            )
            val text = layout.findViewById<TextView>(R.id.toastText)
            text.text =
                "Winning Money added by winning contests, You can either withdraw if your KYC is completed or use to join contest"
            val toast = Toast(context?.applicationContext)
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        val reference = FirebaseDatabase.getInstance().reference.child("Users")
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        // The user node is keyed by the phone number as text. !! throws if no user is signed in,
        // and a null phone number becomes the key "null".
        walletReference = reference.child("${firebaseUser!!.phoneNumber}")
        // This listener runs on every change under the user's node while the view exists. It
        // writes through binding, so it is removed in onDestroyView.
        walletListener = walletReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Uses the default locale, so grouping and decimal marks follow the device, for
                // example 1234.5 shows as "1,234.5" in a US locale.
                val formatter: NumberFormat = NumberFormat.getInstance()
                val bonus: String = "${snapshot.child("coinBonus").value}"
                val winnings: String = "${snapshot.child("coinWinnings").value}"
                val added: String = "${snapshot.child("coinAdded").value}"
                // Total balance is bonus + winnings + added money
                val totalMoney: Double =
                    bonus.toDouble() + winnings.toDouble() + added.toDouble()
                binding.transactionTitle.text = "₹ ${formatter.format(totalMoney)}"
                binding.amountAddedMoney.text = "₹ ${formatter.format(added.toDouble())}"
                binding.amountWinningsMoney.text = "₹ ${formatter.format(winnings.toDouble())}"
                binding.amountBonusMoney.text = "₹ ${formatter.format(bonus.toDouble())}"
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
        binding.moveNextRecent.setOnClickListener {
            val intent = Intent(context, RecentTransactionActivity::class.java)
            // A new WalletFragment and the homeWallet id are stored, so HomeActivity's shared
            // fields point at the wallet when this activity is launched.
            HomeActivity.homeFragment = WalletFragment()
            HomeActivity.selectedId = R.id.homeWallet
            startActivity(intent)
        }
        binding.btnCollapseExpand.setOnClickListener {
            val reference = FirebaseDatabase.getInstance().reference.child("Users")
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            // Only the eMail child is read, once. Its value goes to AddMoneyActivity as the
            // "email" extra, and a missing value arrives as the text "null".
            reference.child("${firebaseUser!!.phoneNumber}").child("eMail")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // The user may have left the wallet before the read came back
                        if (!isAdded) return
                        val intent = Intent(context, AddMoneyActivity::class.java)
                        intent.putExtra("email", "${snapshot.value}")
                        HomeActivity.homeFragment = WalletFragment()
                        HomeActivity.selectedId = R.id.homeWallet
                        startActivity(intent)
                    }

                    override fun onCancelled(error: DatabaseError) {
                    }
                })
        }
        binding.btnWithdrawCash.setOnClickListener {
            val reference = FirebaseDatabase.getInstance().reference.child("Users")
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            val user = reference.child("${firebaseUser!!.phoneNumber}")
            user.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Same guard as the add-money read, because the reply can arrive after the
                    // fragment is detached.
                    if (!isAdded) return
                    // The template turns a null result into "null", so only a stored string
                    // exactly equal to "true" opens the bank transfer screen.
                    val verification: String = "${
                        snapshot.child("isVerifiedTransactionDetails").getValue(
                            String::class.java
                        )
                    }"
                    if(verification == "true") {
                        val intn = Intent(activity, BankTransferActivity::class.java)
                        HomeActivity.homeFragment = WalletFragment()
                        HomeActivity.selectedId = R.id.homeWallet
                        startActivity(intn)
                    } else {
                        // Any other value, including a missing one, leaves the user on the wallet
                        // with this message.
                        Toast.makeText(context, "Please complete your KYC first then Try Again!", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
        }
        binding.moveNextWithdrawal.setOnClickListener {
            val intn = Intent(activity, WithdrawalHistoryActivity::class.java)
            // Unlike the other buttons, this one stores HomeFragment and the homeHome id rather
            // than the wallet.
            HomeActivity.homeFragment = HomeFragment()
            HomeActivity.selectedId = R.id.homeHome
            startActivity(intn)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each onCreateView attaches a new listener. Removing it here stops further onDataChange
        // calls from writing to a binding whose view is gone, and it keeps one listener per view.
        walletReference.removeEventListener(walletListener)
    }
}
