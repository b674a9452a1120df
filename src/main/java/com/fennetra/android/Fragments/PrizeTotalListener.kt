/*
 * Fills a contest card's prize labels from its Prizes snapshot: the total paid across all tiers,
 * and the amount of the tier that touches rank 1.
 */
package com.fennetra.android.Fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.NumberFormat

class PrizeTotalListener(
    val holder: QuizContestFragment.QuizContestAdapter.CustomViewHolder,
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        var fullPrize = 0
        for (sp in snapshot.children) {
            var rank = sp.child("startRank").value.toString().toInt()
            val endRank = sp.child("endRank").value.toString().toInt()
            // A tier's prizeAmount is counted once per rank from startRank to endRank, so
            // startRank 2, endRank 5 and prizeAmount 100 add 400. If endRank is below startRank,
            // the tier adds nothing.
            while (rank <= endRank) {

                // The first-prize label is taken from a tier that starts or ends at rank 1.
                if (sp.child("startRank").value.toString().toInt() == 1 || sp.child("endRank").value.toString().toInt() == 1) {
                    holder.txtFirstPrize.text = "1st Prize : ₹" + NumberFormat.getInstance()
                        .format(sp.child("prizeAmount").value.toString().toInt()).toString()
                }
                fullPrize += sp.child("prizeAmount").value.toString().toInt()
                rank++
            }
        }
        // Formatted with the default locale's number grouping.
        holder.allTierPriceTxt.text = "₹"+NumberFormat.getInstance().format(fullPrize).toString()
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
