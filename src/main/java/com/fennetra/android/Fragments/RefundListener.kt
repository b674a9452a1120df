/*
 * Credits a refunded entry fee back to the signed-in user's coin balances and logs the refund. The
 * fee of the quiz at position in list is split across the coinAdded, coinBonus and coinWinnings
 * counters of Users/<phone> according to refundType. One CoinHistory entry is then saved under
 * both CoinHistory/<phone> and UserNotifications/<phone> with the same pushed key.
 */
package com.fennetra.android.Fragments

import android.annotation.SuppressLint
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.Model.CoinHistory
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * refundType selects one of eight fixed splits; any other value changes no balance but still
 * records the history entry.
 */
class RefundListener(
    private val list: ArrayList<HashMap<String, String>>,
    private val position: Int,
    private val refundType: Int
): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // The fee is read as text from the list map and parsed as a double; a missing or
        // non-numeric fee throws here.
        val fee = list[position]["fee"].toString().toDouble()
        // Assigned only by types 7 and 8, where part of the fee goes back to winnings.
        val winningsPart:Double
        // Type 1: a fee of 100 raises coinAdded by 100. Every credit uses ServerValue.increment,
        // so the server adds to the current value instead of overwriting it.
        if(refundType==1)
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(fee))
        else if(refundType==2){
            // Type 2: fee 100 gives coinAdded +90 and coinBonus +10.
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(fee/10*9))
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(fee/10))
        }
        else if(refundType==3)
            // Type 3: fee 100 gives coinWinnings +100.
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(fee))
        else if(refundType==4){
            // Type 4: fee 100 gives coinWinnings +90 and coinBonus +10.
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(fee/10*9))
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(fee/10))
        }
        else if(refundType==5){
            // Type 5: fee 100 gives coinBonus +10, and the remaining 90 splits two to one:
            // coinAdded +60, coinWinnings +30.
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(fee/10))
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment((fee-fee/10)/3*2))
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment((fee-fee/10)/3))
        }
        else if(refundType==6){
            // Type 6: fee 100 gives coinAdded +60 and coinWinnings +40.
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(fee/5*3))
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(fee/5*2))
        }
        else if(refundType==7){
            // Type 7: the list's addedPart goes back to coinAdded and the rest to coinWinnings.
            // Fee 100 with addedPart 70 gives winningsPart 30, coinAdded +70 and coinWinnings +30.
            winningsPart = (fee-list[position]["addedPart"].toString().toDouble())
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(fee-winningsPart))
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(winningsPart))
        }
        else if(refundType==8){
            // Type 8: a tenth goes to coinBonus, and addedPart of the other nine tenths goes to
            // coinAdded. Fee 100 with addedPart 50 gives coinBonus +10, winningsPart 40, coinAdded
            // +50 and coinWinnings +40.
            winningsPart = (fee/10*9-list[position]["addedPart"].toString().toDouble())
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(fee/10))
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(fee/10*9-winningsPart))
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(winningsPart))
        }
        // put to coinHistory
        val c = Calendar.getInstance()
        c.timeInMillis = System.currentTimeMillis()
        // Twelve-hour time with an AM/PM marker, in the default locale.
        @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
        // push() makes a unique key on the client; the same key names the entry in both
        // CoinHistory and UserNotifications.
        val historyKey = FirebaseDatabase.getInstance().reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).push().key
        // The amount text always shows the full fee, whatever the split, grouped by the default
        // locale; for example, 1500.0 shows as "1,500" in an English locale.
        val coinHistory = CoinHistory("Refund", historyKey, formatter.format(c.timeInMillis), "Refunding Money", "+" + " ₹"+ NumberFormat.getInstance().format(fee))
        // save the history entry
        FirebaseDatabase.getInstance().reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(historyKey!!).setValue(coinHistory)
        // also add it to the user's notifications
        FirebaseDatabase.getInstance().reference.child("UserNotifications").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(historyKey).setValue(coinHistory)

    }

    override fun onCancelled(error: DatabaseError) {

    }

}
