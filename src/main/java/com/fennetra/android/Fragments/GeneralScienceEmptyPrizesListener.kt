/*
 * Fills the caller's list from a prize snapshot. Each child becomes a map holding its startRank,
 * endRank and prizeAmount values as strings, added in snapshot order.
 */
package com.fennetra.android.Fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class GeneralScienceEmptyPrizesListener(
    private val prizesList: ArrayList<HashMap<String, String>>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        for (prize in snapshot.children) {
            val hash: HashMap<String, String> = HashMap()
            hash["startRank"] = prize.child("startRank").value.toString()
            hash["endRank"] = prize.child("endRank").value.toString()
            hash["prizeAmount"] = prize.child("prizeAmount").value.toString()
            // Nothing clears the list here, so repeated deliveries stack their tiers one after
            // another.
            prizesList.add(hash)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
