/*
 * Ignores the delivered snapshot and uses the event only as a trigger. It takes one seat from the
 * selected quiz's leftseats counter inside a database transaction.
 */
package com.fennetra.android.Fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener

class LetsPlayDetailsListener(
    private val list: java.util.ArrayList<HashMap<String, String>>,
    private val position: Int
) : ValueEventListener {
    override fun onDataChange(snap: DataSnapshot) {
        // The path is built from the category and id of list[position]; a missing key becomes the
        // path segment "null".
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime").child(list[position].get("category").toString()).child(list[position].get("id").toString()).child("Details").child("leftseats").runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                // A null or non-numeric value commits unchanged. A transaction handler can be run
                // again once the server's current value is known.
                val left = currentData.value?.toString()?.toIntOrNull() ?: return Transaction.success(currentData)
                if (left <= 0) return Transaction.abort()
                // The count is written back as a string, so "5" becomes "4". At 0 or below, the
                // transaction aborts and the stored value stays as it was.
                currentData.value = (left - 1).toString()
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
            }
        })

    }

    override fun onCancelled(error: DatabaseError) {

    }
}
