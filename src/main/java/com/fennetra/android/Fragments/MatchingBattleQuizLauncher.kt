/*
 * Final step of joining a battle quiz room. Once the settings node has been read, it builds an
 * intent for MatchingBattleQuizActivity from three sources: the chosen quiz's row in list, the
 * room's questions and key, and two timing settings. It then starts that activity and finishes the
 * current one. RoomQuestionsListener registers it as a single-value listener on
 * AdminPanel/SocialLinks after loading questionsSnapshot.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.MatchingBattleQuizActivity

class MatchingBattleQuizLauncher(
    private val context: Context,
    private val list: ArrayList<HashMap<String, String>>,
    private val position: Int,
    private val questionsSnapshot: DataSnapshot,
    private val roomSnapshot: DataSnapshot,
    private val activity: Activity
): ValueEventListener {
    /**
     * settingsSnapshot is the AdminPanel/SocialLinks node. The quiz fields come from the map at
     * position in list, and a key missing from that map is passed as the text "null", because
     * toString on a null value yields that.
     */
    override fun onDataChange(settingsSnapshot: DataSnapshot) {
        // pass data
        val intent = Intent(context, MatchingBattleQuizActivity::class.java)
        intent.putExtra("id", list[position]["id"].toString())
        intent.putExtra("title", list[position]["title"].toString())
        intent.putExtra("status", list[position]["status"].toString())
        intent.putExtra("time", list[position]["time"].toString())
        intent.putExtra("endtime", list[position]["endtime"].toString())
        intent.putExtra("fee", list[position]["fee"].toString())
        intent.putExtra("firstprize", list[position]["firstprize"].toString())
        intent.putExtra("secondprize", list[position]["secondprize"].toString())
        intent.putExtra("date", list[position]["date"].toString())
        // Each child of the room's Questions node becomes one map of fourteen string fields, kept
        // in the snapshot's child order; an absent field is stored as "null".
        val listQ = ArrayList<HashMap<String, String>>()
        for (snapshotitem in questionsSnapshot.children) {
            val map = HashMap<String, String>()
            map.put("key", snapshotitem.child("key").value.toString())
            map.put("id", snapshotitem.child("id").value.toString())
            map.put("category", snapshotitem.child("category").value.toString())
            map.put("hinquestiontitle", snapshotitem.child("hinquestiontitle").value.toString())
            map.put("hinoption1", snapshotitem.child("hinoption1").value.toString())
            map.put("hinoption2", snapshotitem.child("hinoption2").value.toString())
            map.put("hinoption3", snapshotitem.child("hinoption3").value.toString())
            map.put("hinoption4", snapshotitem.child("hinoption4").value.toString())
            map.put("questiontitle", snapshotitem.child("questiontitle").value.toString())
            map.put("option1", snapshotitem.child("option1").value.toString())
            map.put("option2", snapshotitem.child("option2").value.toString())
            map.put("option3", snapshotitem.child("option3").value.toString())
            map.put("option4", snapshotitem.child("option4").value.toString())
            map.put("correctoption", snapshotitem.child("correctoption").value.toString())
            listQ.add(map)

        }
        // ArrayList and HashMap are Serializable, so the whole question list travels as one extra.
        intent.putExtra("hashmap", listQ)
        intent.putExtra("internalID", roomSnapshot.key.toString())
        // The stored value is multiplied by 1000, so 10 becomes 10000; a missing or non-integer
        // setting makes toInt throw before startActivity runs.
        intent.putExtra("questionReadingTime",settingsSnapshot.child("questionReadingTime").value.toString().toInt()*1000)
        intent.putExtra("playingTimeBattleQuiz",settingsSnapshot.child("playingTimeBattleQuiz").value.toString().toInt()*1000)
        context.startActivity(intent)
        // Finishing the current activity right after starting the quiz removes it from the back
        // stack.
        activity.finish()
    }

    override fun onCancelled(error: DatabaseError) {

    }

}
