/*
 * After a quiz's questions arrive, reads the AdminPanel/SocialLinks node once. It passes the
 * questions snapshot, the quiz list, the position, the context and the activity on to
 * LetsPlayTimesListener, which needs both snapshots to start the quiz.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class LetsPlayQuestionsListener(
    private val context:Context,
    private val list: java.util.ArrayList<HashMap<String, String>>,
    private val position: Int,
    private val activity: Activity
) : ValueEventListener {
    override fun onDataChange(questions: DataSnapshot) {
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SocialLinks")
            .addListenerForSingleValueEvent(LetsPlayTimesListener(context, list, position, questions, activity))
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
