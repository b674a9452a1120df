/*
 * Handles a withdrawal request paid out by direct bank transfer. When the button is tapped, the
 * entered amount is checked, then three one-time Realtime Database reads run one inside another.
 * The first read of the user's node checks the KYC flag and a zero balance. The second compares
 * the balance with the amount and applies the ₹100 to ₹10,000 limits, and the third loads the bank
 * details. Only when every check passes does the activity decrement coinWinnings, write one
 * WithdrawHistory record under two paths with a single pushed key, and close.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Model.WithdrawHistory
import com.fennetra.android.databinding.ActivityBankTransferBinding
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class BankTransferActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view is touched; every click handler reads its fields
     * through it.
     */
    private lateinit var binding : ActivityBankTransferBinding
    /**
     * Kept as a field so onDestroy unregisters the same receiver instance that onCreate
     * registered.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding=ActivityBankTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the applied theme gives this activity no action bar.
        supportActionBar!!.title="Bank Transfer"

        // setDefaultNightMode applies to the whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this@BankTransferActivity)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Paired with unregisterReceiver in onDestroy so the receiver lives only as long as this
        // activity.
        registerReceiver(broadcastReceiver, intentFilter)
        binding.SignInButton.setOnClickListener {
            val strWithdrawalAmount=binding.bankWithdrawalAmount.text.toString()

            // Only blank or whitespace-only input is caught here; the numeric limits are checked
            // later, in the second read.
            if (strWithdrawalAmount.trim().isEmpty())
            {
                Toast.makeText(this@BankTransferActivity,"Fill every Detail to Send Withdrawal Request",Toast.LENGTH_SHORT).show()
            }
            else
            {
                // User records are keyed by the signed-in user's phone number, and the same key is
                // used for every path below.
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).addListenerForSingleValueEvent(object :
                    ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {

                        // getValue gives null for a missing field, and null.toString() is "null",
                        // so a missing flag counts as not verified, the same as "false".
                        if (snapshot.child("isVerifiedTransactionDetails").getValue(String::class.java).toString()!="true")
                        {
                            Toast.makeText(this@BankTransferActivity,"KYC is Not Completed Till Now",Toast.LENGTH_SHORT).show()

                        }
                        else if (snapshot.child("coinWinnings").getValue(Long::class.java).toString()=="0")
                        {
                            // Reached only when coinWinnings reads as exactly 0; a missing field
                            // gives "null" and goes on to the second read.
                            Toast.makeText(this@BankTransferActivity,"Insufficient Amount Can't Withdraw",Toast.LENGTH_SHORT).show()

                        }
                        else
                        {
                            // Reads the same user node again to get the balance that is compared
                            // with the requested amount.
                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber!!).addListenerForSingleValueEvent(object :
                                ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    // Balance and amount are compared as doubles; a balance of 250
                                    // with an amount of 300 stops here, while 250 with 150 goes on
                                    // to the limits.
                                    if (snapshot.child("coinWinnings").value.toString().toDouble()<strWithdrawalAmount.toDouble())
                                    {
                                        Toast.makeText(this@BankTransferActivity,"Insufficient Amount Can't Withdraw",Toast.LENGTH_SHORT).show()

                                    }
                                    else if (strWithdrawalAmount.toDouble()<100)
                                    {
                                        // Both limits are inclusive: 100 and 10000 pass, while
                                        // 99.5 and 10000.01 are refused.
                                        Toast.makeText(this@BankTransferActivity,"Please Withdraw Minimum ₹100",Toast.LENGTH_SHORT).show()
                                    }
                                    else if (strWithdrawalAmount.toDouble()>10000)
                                    {
                                        Toast.makeText(this@BankTransferActivity,"Please Withdraw Maximum ₹10,000",Toast.LENGTH_SHORT).show()
                                    }
                                    else

                                    {
                                        // Fetches the bank details saved under
                                        // AdminPanel/UserDocuments for the same phone number, for
                                        // use in the history text.
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("UserDocuments").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).addListenerForSingleValueEvent(object :
                                            ValueEventListener {
                                            override fun onDataChange(kycdocuments: DataSnapshot) {

                                                // ServerValue.increment subtracts on the server from
                                                // whatever coinWinnings holds at write time; for
                                                // example, 500 minus 150 leaves 350. This avoids
                                                // writing a total computed on the device.
                                                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber!!.toString()).child("coinWinnings").setValue(ServerValue.increment(-strWithdrawalAmount.toDouble()))
                                                val calendar = Calendar.getInstance()
                                                calendar.timeInMillis = System.currentTimeMillis()
                                                // Gives the full month name, day, year and 12-hour
                                                // time with an AM/PM marker, in the device's default
                                                // locale.
                                                val dateFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")

                                                // push() makes a new unique key on the device
                                                // without writing anything. The key is reused so the
                                                // history entry and the notification share one id.
                                                val strWithdrawID = FirebaseDatabase.getInstance().reference.child("WithdrawHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).push().key

                                                // A field missing from the documents node turns into
                                                // the text "null" in the details below.
                                                val strHolderName = kycdocuments.child("accountHolderName").value.toString()
                                                val  strAccountNumber = kycdocuments.child("accountNumber").value.toString()
                                                val strBankName = kycdocuments.child("bankName").value.toString()
                                                val strBankBranchName = kycdocuments.child("bankBranchName").value.toString()
                                                val strIFSCCode = kycdocuments.child("ifscCode").value.toString()


                                                // The amount line uses the default locale's
                                                // grouping, so 1500 shows as "- ₹1,500", while the
                                                // details string shows the raw double, 1500.0.
                                                // Status starts as Pending.
                                                val history = WithdrawHistory("Withdraw",strWithdrawID,dateFormat.format(calendar.timeInMillis),"Withdrawing from Wallet","- ₹"+NumberFormat.getInstance().format(strWithdrawalAmount.toDouble()),"Payment Method:- Direct Bank Transfer\nAccount Holder Name:- $strHolderName\nAccount Number:- $strAccountNumber\nBank Name:- $strBankName\nBank Branch Name:- $strBankBranchName\nIFSC Code:- $strIFSCCode\nWithdrawal Amount:- ${strWithdrawalAmount.toDouble()}","Pending")

                                                // The balance decrement and these two writes are
                                                // separate setValue calls, not one multi-path
                                                // update.
                                                FirebaseDatabase.getInstance().reference.child("WithdrawHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(strWithdrawID!!).setValue(history)

                                                FirebaseDatabase.getInstance().reference.child("UserNotifications").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(strWithdrawID).setValue(history)

                                                // The toast and finish run as soon as the writes are
                                                // issued; neither waits for the server to confirm
                                                // them.
                                                Toast.makeText(this@BankTransferActivity,"Withdrawal Request Submitted",Toast.LENGTH_SHORT).show()
                                                finish()

                                            }

                                            override fun onCancelled(error: DatabaseError) {
                                            }

                                        })

                                    }
                                }

                                override fun onCancelled(error: DatabaseError) {
                                }

                            })

                        }
                    }

                    // When any of the three reads is cancelled, nothing is shown and the screen
                    // stays open.
                    override fun onCancelled(error: DatabaseError) {
                    }

                })


            }




        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the connectivity receiver registered in onCreate.
        unregisterReceiver(broadcastReceiver)
    }
}
