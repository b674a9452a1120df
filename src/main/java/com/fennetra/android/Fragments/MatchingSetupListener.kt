/*
 * Claims the second seat of a matching room for the signed-in user, then moves on to loading that
 * room's questions. It receives the user's own Users record from RoomDetailsListener, sets the
 * room's userCount to 2 and writes name and phone number under User2. It then registers
 * RoomQuestionsListener on the room's Questions node.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class MatchingSetupListener(
    private val list: ArrayList<HashMap<String, String>>,
    private val position: Int,
    private val roomSnapshot: DataSnapshot,
    private val context: Context,
    private val activity: Activity
): ValueEventListener {
    /**
     * All three paths are AdminPanel/BattleQuiz/<quiz id>/Matching/<room key>. The two writes are
     * not awaited, so the questions read is issued right after them.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        // set the user count of this match to 2
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(list[position]["id"].toString()).child("Matching").child(roomSnapshot.key.toString()).child("userCount").setValue(2)
        // put the current user into Matching as User2
        val mapUser = HashMap<String, String>()
        mapUser.put("name", snapshot.child("fullName").value.toString())
        // The non-null assertion requires a signed-in user; without one this throws.
        mapUser.put("phoneNumber", FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(list[position]["id"].toString()).child("Matching").child(roomSnapshot.key.toString()).child("User2").setValue(mapUser)
        // now load the questions
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(list[position]["id"].toString()).child("Matching").child(roomSnapshot.key.toString()).child("Questions").addListenerForSingleValueEvent(
        RoomQuestionsListener(context, list, position, roomSnapshot, activity))

    }

    override fun onCancelled(error: DatabaseError) {

    }

}
