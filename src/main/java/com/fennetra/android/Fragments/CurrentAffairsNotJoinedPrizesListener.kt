package com.fennetra.android.Fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class CurrentAffairsNotJoinedPrizesListener(
    private val prizesList: ArrayList<HashMap<String, String>>
) : ValueEventListener {
    override fun onDataChange(snaap: DataSnapshot) {
        for (sssp in snaap.children) {
            val hash: HashMap<String, String> = HashMap()
            hash["startRank"] = sssp.child("startRank").value.toString()
            hash["endRank"] = sssp.child("endRank").value.toString()
            hash["prizeAmount"] = sssp.child("prizeAmount").value.toString()
            prizesList.add(hash)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
