/*
 * Takes one seat from a contest each time this listener fires, decrementing its leftseats value
 * inside a database transaction so that concurrent joins each remove one seat. The snapshot is not
 * read; the contest id comes from list[position].
 */
package com.fennetra.android.Fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import java.util.ArrayList
import java.util.HashMap

class LeftSeatsListener(
    val list: ArrayList<HashMap<String, String>>,
    val position: Int

) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        FirebaseDatabase.getInstance().reference
            .child("AdminPanel")
            .child("QuizContests")
            .child(list[position]["id"].toString())
            .child("Details")
            .child("leftseats").runTransaction(object : Transaction.Handler {
                override fun doTransaction(currentData: MutableData): Transaction.Result {
                    // A value that is absent or not an integer is committed unchanged. Otherwise
                    // "10" becomes "9", written back as text to keep the stored format.
                    val left = currentData.value?.toString()?.toIntOrNull() ?: return Transaction.success(currentData)
                    currentData.value = (left - 1).toString()
                    return Transaction.success(currentData)
                }

                // The outcome, including errors and uncommitted results, is ignored.
                override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                }
            })

    }

    override fun onCancelled(error: DatabaseError) {

    }
}
