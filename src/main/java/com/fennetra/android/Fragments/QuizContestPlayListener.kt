/*
 * Charges a contest entry fee against a user's three coin balances, read from a database snapshot,
 * then either starts the pre-game countdown or shows an insufficient-balance dialog. onDataChange
 * reads coinAdded, coinBonus and coinWinnings and picks the first matching split in a when block.
 * It subtracts each share with ServerValue.increment under Users/<phone number> of the signed-in
 * user. Every charging path ends in fragment.showCountDownTimer with the same list, position and
 * fragment manager the listener was built with.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.R

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds what showCountDownTimer needs and passes it on unchanged; position indexes list to find
 * the chosen contest's fee.
 */
class QuizContestPlayListener(
    private val list: ArrayList<HashMap<String, String>>,
    private val position: Int,
    private val fragment: QuizContestFragment,
    private val context: Context,
    private val activity: Activity,
    private val support: FragmentManager
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val coinAdded = snapshot.child("coinAdded").value.toString().toDouble()
        val coinBonus = snapshot.child("coinBonus").value.toString().toDouble()
        val coinWinnings = snapshot.child("coinWinnings").value.toString().toDouble()
        // entryfee starts as the contest fee and is a var only because the added-plus-winnings
        // branch reuses it for the remainder; every other branch reads it unchanged.
        var entryfee = list[position]["fee"].toString().toDouble()
        // Up to a tenth of the entry fee may be paid from bonus coins, the rest from added and/or winnings coins
        when {
            // Branches are tried in order, so paying from added coins (with or without bonus) is
            // preferred over winnings, and mixed splits apply only when neither single balance
            // suffices. With fee 100 this branch needs added >= 90 and either bonus >= 10 or added
            // >= 100.
            coinAdded >= entryfee / 10 * 9 && (coinBonus >= entryfee / 10 || coinAdded >= entryfee) -> {
                // The whole fee comes from added coins only when bonus cannot cover its tenth.
                // With bonus >= 10 on a fee of 100, the else-if takes 90 from added and 10 from
                // bonus, even when added alone could pay.
                if (coinBonus < entryfee / 10 && coinAdded >= entryfee) {
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded")
                        .setValue(ServerValue.increment(-entryfee))
                    fragment.showCountDownTimer(context,activity,list,position,support)
                } else if (coinBonus >= entryfee / 10) {
                    // Each write is a separate server-side increment, so balances change relative
                    // to their current server values instead of being overwritten with the
                    // snapshot's numbers.
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded")
                        .setValue(ServerValue.increment(-entryfee / 10 * 9))
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus")
                        .setValue(ServerValue.increment(-entryfee / 10))
                    fragment.showCountDownTimer(context,activity,list,position,support)
                }
            }
            // Same two choices as above but drawn from winnings, reached only when added coins
            // fail the first branch; fee 100, added 50, winnings 95, bonus 10 takes 90 from
            // winnings and 10 from bonus.
            coinWinnings >= entryfee / 10 * 9 && (coinBonus >= entryfee / 10 || coinWinnings >= entryfee) -> {
                if (coinBonus < entryfee / 10 && coinWinnings >= entryfee) {
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                        .child("coinWinnings")
                        .setValue(ServerValue.increment(-entryfee))
                    fragment.showCountDownTimer(context,activity,list,position,support)
                } else if (coinBonus >= entryfee / 10) {
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                        .child("coinWinnings")
                        .setValue(ServerValue.increment(-entryfee / 10 * 9))
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                        .child("coinBonus")
                        .setValue(ServerValue.increment(-entryfee / 10))
                    fragment.showCountDownTimer(context,activity,list,position,support)
                }
            }
            // Three-way split: a tenth from bonus, and the other nine tenths divided two thirds
            // from added and one third from winnings. Fee 100 gives 10 bonus, (100 - 10) / 3 * 2 =
            // 60 added and 30 winnings.
            coinBonus >= entryfee / 10 && coinAdded >= (entryfee-entryfee / 10) / 3 * 2 && coinWinnings >= (entryfee-entryfee / 10) / 3-> {
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus")
                    .setValue(ServerValue.increment(-entryfee / 10))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                    .child("coinAdded")
                    .setValue(ServerValue.increment(-(entryfee-(entryfee/10))/3*2))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                    .child("coinWinnings")
                    .setValue(ServerValue.increment(-(entryfee-(entryfee/10))/3))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
            // Without enough bonus, a fixed 60/40 split of the full fee between added and
            // winnings; fee 100 takes 60 and 40.
            coinBonus < entryfee / 10 && coinAdded >= entryfee/5*3 && coinWinnings >=entryfee/5*2 -> {
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded")
                    .setValue(ServerValue.increment(-entryfee / 5*3))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings")
                    .setValue(ServerValue.increment(-entryfee / 5*2))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
            // For when the two balances only cover the fee together: added coins are used up first
            // and winnings pay the rest. Fee 100, added 50, winnings 70: entryfee becomes 50,
            // added drops by 100 - 50 = 50 and winnings by 50.
            coinBonus < entryfee / 10 && coinAdded + coinWinnings >= entryfee -> {
                if (entryfee - coinAdded > 0) {
                    // entryfee now holds the part not covered by added coins
                    entryfee -= coinAdded
                    // The fee is read again from the list because entryfee was just reduced; their
                    // difference equals the coinAdded balance, which empties it.
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded")
                        .setValue(ServerValue.increment(-(list[position]["fee"].toString().toDouble() - entryfee)))
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings")
                        .setValue(ServerValue.increment(-entryfee))
                    fragment.showCountDownTimer(context,activity,list,position,support)
                }
            }
            // Bonus pays its tenth and added plus winnings pay the other nine tenths, added first.
            // Fee 100, added 40, winnings 55 takes 10 bonus, all 40 added and 90 - 40 = 50
            // winnings.
            coinBonus >= entryfee / 10 && coinAdded + coinWinnings >= entryfee / 10 * 9 -> {
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus")
                    .setValue(ServerValue.increment(-entryfee / 10))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded")
                    .setValue(ServerValue.increment(-coinAdded))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings")
                    .setValue(ServerValue.increment(-(entryfee / 10 * 9 - coinAdded)))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
            else -> {
                // No split fits, so nothing is charged and a non-cancelable error dialog built
                // from layout_error_dailog is shown; only its action button closes it.
                val alerBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                alerBuilder.setCancelable(false)
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.layout_error_dailog, null
                )
                view.findViewById<TextView>(R.id.textTitle).text = "OOPS!"
                view.findViewById<TextView>(R.id.textMessage).text =
                    "Insufficient Balance!"
                view.findViewById<ImageView>(R.id.cl).visibility = View.GONE
                alerBuilder.setView(view)
                val alertDialog = alerBuilder.create()
                // A transparent window background lets the inflated layout's own background set
                // the dialog's look; the window is checked for null before use.
                if (alertDialog.window != null) {
                    alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                view.findViewById<Button>(R.id.buttonAction).setOnClickListener { alertDialog.cancel()
                }
                alertDialog.show()

            }
        }

    }

    /**
     * Read failures are ignored, so no charge, countdown or dialog follows.
     */
    override fun onCancelled(error: DatabaseError) {

    }
}
