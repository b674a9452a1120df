/*
 * Reads the signed-in user's three coin balances from a database snapshot and decides which
 * balances pay the entry fee of the quiz at the given list position. The checks run in a fixed
 * order: added coins alone, then winnings alone, then mixes of added and winnings, with a tenth of
 * the fee taken from bonus coins whenever bonus covers it. The first plan the balances can pay is
 * charged with server-side increments, and then QuizAnytimeFragment.showCountDownTimer starts the
 * pre-quiz countdown. If no plan fits, an insufficient-balance dialog is shown and nothing is
 * charged.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Button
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
 * Only the "fee" entry of the selected row is read here, and the other constructor values are
 * passed unchanged to showCountDownTimer.
 */
class PlayQuizAnytimeListener(private val list: ArrayList<HashMap<String, String>>, private val position: Int, private val fragment: QuizAnytimeFragment, private val context: Context, private val activity: Activity, private val support: FragmentManager) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val coinAdded=snapshot.child("coinAdded").value.toString().toDouble()
        val coinBonus=snapshot.child("coinBonus").value.toString().toDouble()
        val coinWinnings=snapshot.child("coinWinnings").value.toString().toDouble()
        // A row without a "fee" key fails the same way, as the text "null".
        val entryfee=list[position]["fee"].toString().toDouble()
        // A tenth of the fee is taken from bonus coins when available, the rest from added and/or winnings coins
        if((coinBonus<(entryfee/10) && coinAdded>=entryfee) || (coinBonus>=entryfee/10 && coinAdded>=(entryfee/10)*9)){
            // The outer condition repeats both inner ones, so exactly one of them runs. With a fee
            // of 50 the bonus share is 5, and a bonus under 5 with at least 50 added coins takes
            // all 50 from added.
            if(coinBonus<(entryfee/10) && coinAdded>=entryfee){
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(-entryfee))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
            else if(coinBonus>=entryfee/10 && coinAdded>=(entryfee/10)*9){
                // With a bonus of at least 5 and at least 45 added coins, a fee of 50 takes 5 from
                // bonus and 45 from added.
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(-(entryfee/10)))
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(-(entryfee/10)*9))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
        }
        else if((coinBonus<(entryfee/10) && coinWinnings>=entryfee) || (coinBonus>=entryfee/10 && coinWinnings>=(entryfee/10)*9)){
            // This is the same split as above with winnings in place of added, and it is reached
            // only when added coins cannot pay by themselves.
            if(coinBonus<(entryfee/10) && coinWinnings>=entryfee){
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(-entryfee))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
            else if(coinBonus>=entryfee/10 && coinWinnings>=(entryfee/10)*9){
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(-(entryfee/10)))
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(-(entryfee/10)*9))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
        }
        else{
            // Bonus pays a tenth, and the other nine tenths split two thirds from added and one
            // third from winnings. A fee of 30 takes 3 from bonus, 18 from added and 9 from
            // winnings.
            if(coinBonus>=entryfee/10 && coinAdded>=(((entryfee- (entryfee/10)) / 3) * 2) && coinWinnings>=((entryfee- (entryfee/10))/3)){
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(-(entryfee/10)))
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(-((((entryfee- (entryfee/10)) / 3) * 2))))
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(-((((entryfee- (entryfee/10)) / 3)))))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
            else if(coinBonus<(entryfee/10) && coinAdded>=((entryfee/5)*3) && coinWinnings>=((entryfee/5)*2)){
                // Without enough bonus, the fee splits three fifths from added and two fifths from
                // winnings, so a fee of 50 takes 30 and 20.
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(-((entryfee/5)*3)))
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(-((entryfee/5)*2)))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
            else if(coinBonus<(entryfee/10) && coinAdded+coinWinnings>=entryfee){
                // All added coins are used and winnings pay the rest. Since entryfee-remainingfee
                // equals coinAdded, a fee of 50 with 35 added and 20 winnings takes 35 from added
                // and 15 from winnings.
                if(entryfee-coinAdded>0){
                    //Still need to cover remaining Entryfee
                    val remainingfee=entryfee-coinAdded
                    FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(-(entryfee-remainingfee)))
                    FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(-remainingfee))
                    fragment.showCountDownTimer(context,activity,list,position,support)
                }
            }
            else if(coinBonus>=entryfee/10 && coinAdded+coinWinnings>=(entryfee/10)*9){
                //A tenth from bonus, the rest from added coins as far as they go, then from winnings
                val remainingfee=(entryfee/10)*9-coinAdded
                // With a fee of 50, a bonus of 5, 30 added and 20 winnings, the nine-tenths share
                // is 45 and remainingfee is 15. So 5 comes from bonus, 30 from added and 15 from
                // winnings.
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(-(entryfee/10)))
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(-((entryfee/10)*9-remainingfee)))
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(-remainingfee))
                fragment.showCountDownTimer(context,activity,list,position,support)
            }
            else{
                //Insufficient Balance
                val alertDialog: androidx.appcompat.app.AlertDialog
                val builder= AlertDialog.Builder(context,R.style.AlertDialogTheme)
                // Back presses and outside taps do not close the dialog, so only the action button
                // wired below dismisses it.
                builder.setCancelable(false)
                val view= LayoutInflater.from(context).inflate(R.layout.layout_error_dailog,null)
                view.findViewById<TextView>(R.id.textTitle).text="OOPS!"
                view.findViewById<TextView>(R.id.textMessage).text="Insufficient Balance!"
                // The image view cl in the shared error layout is hidden for this message.
                view.findViewById<ImageView>(R.id.cl).visibility= View.GONE
                builder.setView(view)
                alertDialog=builder.create()
                // The window can be null before the dialog is shown. A transparent background
                // leaves only the inflated layout visible.
                if(alertDialog.window!=null){
                    alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                view.findViewById<Button>(R.id.buttonAction).setOnClickListener {
                    alertDialog.cancel()
                }
                alertDialog.show()
            }
        }
    }
    /**
     * Database errors are ignored, so nothing is charged, no countdown starts and no message
     * appears.
     */
    override fun onCancelled(error: DatabaseError) {

    }
}
