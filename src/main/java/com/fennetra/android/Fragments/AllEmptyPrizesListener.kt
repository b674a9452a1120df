/*
 * Turns each child of a prize snapshot into a map of startRank, endRank and prizeAmount strings
 * and appends it, in child order, to the list passed in by the caller.
 */
package com.fennetra.android.Fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class AllEmptyPrizesListener(private val prizesList: ArrayList<HashMap<String, String>>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {

        // A missing field becomes the text "null", because the nullable value is turned into a
        // string.
        for (prize in snapshot.children){
            val hash = hashMapOf<String, String>()
            hash.put("startRank", prize.child("startRank").value.toString())
            hash.put("endRank", prize.child("endRank").value.toString())
            hash.put("prizeAmount", prize.child("prizeAmount").value.toString())
            prizesList.add(hash)
        }

    }

    override fun onCancelled(error: DatabaseError) {
    }
}
