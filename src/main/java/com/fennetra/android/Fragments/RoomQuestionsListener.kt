/*
 * Receives the room's Questions node from MatchingSetupListener, then reads AdminPanel/SocialLinks
 * once. It hands both snapshots to MatchingBattleQuizLauncher, which takes the question reading
 * and playing times from that settings node.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class RoomQuestionsListener(
    private val context: Context,
    private val list: ArrayList<HashMap<String, String>>,
    private val position: Int,
    private val roomSnapshot: DataSnapshot,
    private val activity: Activity
): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(
        MatchingBattleQuizLauncher(context, list, position, snapshot, roomSnapshot, activity))
    }

    override fun onCancelled(error: DatabaseError) {

    }

}
