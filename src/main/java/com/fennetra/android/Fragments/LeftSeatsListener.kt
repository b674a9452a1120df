package com.fennetra.android.Fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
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
            .child("leftseats").setValue(
                (snapshot.child("leftseats").value.toString().toInt() - 1
                        ).toString()
            )

    }

    override fun onCancelled(error: DatabaseError) {

    }
}
