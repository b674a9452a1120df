/*
 * Charges a battle-quiz entry fee against three balances read from the snapshot: added coins,
 * bonus coins and winnings. onDataChange chooses one of eight ways to split the fee. It decrements
 * the matching fields under Users/<phone number> with ServerValue.increment and then calls
 * showCountDownTimer with a code for that split. If no split fits, it shows an "Insufficient
 * Balance!" dialog instead. Splits drawing on added coins are tried first, then mixed splits when
 * winnings fall short, then winnings.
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

/**
 * position selects the row of list whose "fee" is charged. The remaining fields are only passed on
 * to showCountDownTimer, and context also builds the dialog.
 */
class BattleQuizBalanceListener(
    private val list: ArrayList<HashMap<String, String>>,
    private val position: Int,
    private val battleQuizFragment: BattleQuizFragment,
    private val context: Context,
    private val activity: Activity,
    private val gameType: String,
    private val fragmentManager: FragmentManager
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val coinAdded = "${snapshot.child("coinAdded").value}".toDouble()
        val coinBonus = "${snapshot.child("coinBonus").value}".toDouble()
        val coinWinnings = "${snapshot.child("coinWinnings").value}".toDouble()
        val entryfee = "${list[position]["fee"]}".toDouble()

        // A tenth of the fee may be taken from the bonus balance; the rest comes from added coins, winnings or both
        if ((coinBonus >= entryfee / 10 || coinAdded >= entryfee) && !(coinAdded < (entryfee / 10) * 9)) {
            // In this branch added coins cover at least nine tenths of the fee, so exactly one
            // case applies. If bonus is short, added must cover the whole fee (code 1). Otherwise
            // the split is 90/10 (code 2). Example: fee 100, bonus 15, added 95 takes 90 from
            // added and 10 from bonus.
            if (coinBonus < entryfee / 10 && coinAdded >= entryfee) {
                // currentUser!! throws if nobody is signed in. The server applies each increment
                // to its current value, not to the snapshot figures, and each field is a separate
                // write.
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinAdded")
                    .setValue(ServerValue.increment(-entryfee))
                battleQuizFragment.showCountDownTimer(context, activity, position, list, gameType, 1, fragmentManager)
            } else if (coinBonus >= entryfee / 10 && coinAdded >= (entryfee / 10) * 9) {
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinAdded")
                    .setValue(ServerValue.increment(-((entryfee / 10) * 9)))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinBonus").setValue(ServerValue.increment(-(entryfee / 10)))
                battleQuizFragment.showCountDownTimer(context, activity, position, list, gameType, 2, fragmentManager)
            }
        }
        else if (!(coinBonus >= entryfee / 10) && !(coinWinnings >= entryfee) || coinWinnings < (entryfee / 10) * 9) {
            // Code 5 takes the tenth from bonus and splits the other nine tenths two thirds from
            // added and one third from winnings. A fee of 100 takes 10, 60 and 30.
            if (coinBonus >= entryfee / 10 && coinAdded >= (entryfee - (entryfee / 10)) / 3 * 2 && coinWinnings >= (entryfee - (entryfee / 10)) / 3) {
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinBonus")
                    .setValue(ServerValue.increment(-(entryfee / 10)))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinAdded")
                    .setValue(ServerValue.increment(-((entryfee - entryfee / 10) / 3 * 2)))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinWinnings")
                    .setValue(ServerValue.increment(-((entryfee - entryfee / 10) / 3)))
                battleQuizFragment.showCountDownTimer(context, activity, position, list, gameType, 5, fragmentManager)
            } else if (coinBonus < entryfee / 10 && coinAdded >= (entryfee / 5) * 3 && coinWinnings >= (entryfee / 5) * 2) {
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinAdded")
                    .setValue(ServerValue.increment(-((entryfee / 5) * 3)))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinWinnings")
                    .setValue(ServerValue.increment(-((entryfee / 5) * 2)))
                battleQuizFragment.showCountDownTimer(context, activity, position, list, gameType, 6, fragmentManager)
            } else if (coinBonus < entryfee / 10 && coinAdded + coinWinnings >= entryfee) {
                if (entryfee - coinAdded > 0) {
                    val remainingfee = entryfee - coinAdded
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                        .child("coinAdded")
                        .setValue(ServerValue.increment(-(entryfee - remainingfee)))
                    FirebaseDatabase.getInstance().reference.child("Users")
                        .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                        .child("coinWinnings")
                        .setValue(ServerValue.increment(-remainingfee))
                    // The row records the amount taken from added coins, as a Double string such
                    // as "45.0".
                    list[position]["addedPart"] = "${entryfee - remainingfee}"
                    battleQuizFragment.showCountDownTimer(context, activity, position, list, gameType, 7, fragmentManager)
                }
            } else if (coinBonus >= entryfee / 10 && coinAdded + coinWinnings >= (entryfee / 10) * 9) {
                val remainingfee = (entryfee / 10) * 9 - coinAdded
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinBonus")
                    .setValue(ServerValue.increment(-(entryfee / 10)))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinAdded")
                    .setValue(ServerValue.increment(-((entryfee / 10) * 9 - remainingfee)))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinWinnings")
                    .setValue(ServerValue.increment(-remainingfee))
                list[position]["addedPart"] = "${(entryfee / 10) * 9 - remainingfee}"
                battleQuizFragment.showCountDownTimer(context, activity, position, list, gameType, 8, fragmentManager)
            } else {
                val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                builder.setCancelable(false)
                val view = LayoutInflater.from(context).inflate(R.layout.layout_error_dailog, null)
                view.findViewById<TextView>(R.id.textTitle).text = "OOPS!"
                view.findViewById<TextView>(R.id.textMessage).text =
                    "Insufficient Balance!"
                view.findViewById<ImageView>(R.id.cl).visibility =
                    View.GONE
                builder.setView(view)
                val alertDialog = builder.create()
                if (alertDialog.window != null) {
                    alertDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT
                        )
                    )
                }
                view.findViewById<Button>(R.id.buttonAction).setOnClickListener {
                    alertDialog.cancel()
                }
                alertDialog.show()

            }
        }
        else if ((coinBonus >= entryfee / 10 || coinWinnings >= (entryfee / 10) * 9) && coinWinnings >= (entryfee / 10) * 9) {
            if (coinBonus < entryfee / 10 && coinWinnings >= entryfee) {
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinWinnings")
                    .setValue(ServerValue.increment(-entryfee))
                battleQuizFragment.showCountDownTimer(context, activity, position, list, gameType, 3, fragmentManager)
            } else if (coinBonus >= entryfee / 10 && coinWinnings >= ((entryfee / 10) * 9)) {
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinWinnings")
                    .setValue(ServerValue.increment(-((entryfee / 10) * 9)))
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                    .child("coinBonus")
                    .setValue(ServerValue.increment(-(entryfee / 10)))
                battleQuizFragment.showCountDownTimer(context, activity, position, list, gameType, 4, fragmentManager)
            }
        }
    }

    /**
     * A cancelled read changes no balance and shows nothing.
     */
    override fun onCancelled(error: DatabaseError) {}
}
