/*
 * Totals a quiz card's prize pool from its tier snapshot and writes the total into the card's view
 * holder. The first-place prize is written there as well.
 */
package com.fennetra.android.Fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.NumberFormat

class HolderPrizesListener(
    private val holder: QuizAnytimeFragment.QuizAnytimeAdapter.CustomViewHolder
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A tier with startRank 2, endRank 4 and prizeAmount 50 adds 150. A tier whose startRank
        // exceeds its endRank runs no iterations and adds nothing.
        var amount = 0
        for (sp in snapshot.children)
        {
            // Each rank in the tier's range counts its prize once towards the total
            for (i in sp.child("startRank").value.toString().toInt() .. sp.child("endRank").value.toString().toInt()) {
                // The first-prize text is set by any tier whose startRank or endRank equals 1. It
                // is rewritten with the same value once per rank in that tier.
                if (sp.child("startRank").value.toString().toInt() == 1 || sp.child("endRank").value.toString().toInt() == 1)
                {
                    holder.txtFirstPrize.text = "1st Prize : ₹" + NumberFormat.getInstance().format(sp.child("prizeAmount").value.toString().toInt())
                }
                // toInt throws if any of the three fields is missing or is not a whole number.
                amount = amount+sp.child("prizeAmount").value.toString().toInt()
            }
        }
        // NumberFormat uses the default locale's grouping, so 12500 may show as 12,500.
        holder.allTierPriceTxt.text ="₹"+NumberFormat.getInstance().format(amount)
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
