/*
 * Starts a quiz contest once its questions have arrived. The outer callback receives the questions
 * snapshot and then reads the AdminPanel/SocialLinks node once for timing values. Only inside that
 * second callback is the launch intent built, from three sources: contest fields from the row at
 * position in list, question maps from the snapshot, and timings from SocialLinks. Before starting
 * PlayingQuizContest it resets the static HomeActivity.selectedId, HomeFragment.move and
 * HomeActivity.homeFragment, then finishes the calling activity. Both onCancelled handlers are
 * empty, so a failed read launches nothing.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.HomeActivity
import com.fennetra.android.PlayingQuizContest
import com.fennetra.android.R
import java.util.ArrayList
import java.util.HashMap

class ContestQuestionsListener(
    val context: Context,
    val list: ArrayList<HashMap<String, String>>,
    val position: Int,
    val activity: Activity,

) : ValueEventListener {
    /**
     * The questions snapshot is captured by the inner listener and read only after SocialLinks
     * returns, so the questions and the timings go out together in a single intent.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        FirebaseDatabase.getInstance().reference
            .child("AdminPanel")
            .child("SocialLinks")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(socialLinks: DataSnapshot) {
                    val intent = Intent(context, PlayingQuizContest::class.java)
                    // position must be a valid index into list. A missing key gives null, and
                    // toString turns it into the text "null" instead of failing.
                    intent.putExtra("id", list[position]["id"].toString())
                    intent.putExtra("title", list[position]["title"].toString())
                    intent.putExtra("status", list[position]["status"].toString())
                    intent.putExtra("time", list[position]["time"].toString())
                    intent.putExtra("endtime", list[position]["endtime"].toString())
                    intent.putExtra("enddate", list[position]["enddate"].toString())
                    intent.putExtra("fee", list[position]["fee"].toString())
                    intent.putExtra("totalseats", list[position]["totalseats"].toString())
                    intent.putExtra("leftseats", list[position]["leftseats"].toString())
                    intent.putExtra("date", list[position]["date"].toString())

                    // One map per child of the questions snapshot, under the same key names as the
                    // database fields; an absent field is stored as "null".
                    val questionsList = ArrayList<HashMap<String, String>>()
                    for (sp in snapshot.children) {

                        val hash = HashMap<String, String>()
                        hash["key"] = sp.child("key").value.toString()
                        hash["id"] = sp.child("id").value.toString()
                        hash["category"] = sp.child("category").value.toString()
                        hash["hinquestiontitle"] = sp.child("hinquestiontitle").value.toString()
                        hash["hinoption1"] = sp.child("hinoption1").value.toString()
                        hash["hinoption2"] = sp.child("hinoption2").value.toString()
                        hash["hinoption3"] = sp.child("hinoption3").value.toString()
                        hash["hinoption4"] = sp.child("hinoption4").value.toString()
                        hash["questiontitle"] = sp.child("questiontitle").value.toString()
                        hash["option1"] = sp.child("option1").value.toString()
                        hash["option2"] = sp.child("option2").value.toString()
                        hash["option3"] = sp.child("option3").value.toString()
                        hash["option4"] = sp.child("option4").value.toString()
                        hash["correctoption"] = sp.child("correctoption").value.toString()
                        questionsList.add(hash)
                    }
                    // An ArrayList of HashMaps travels as a Serializable extra under the key
                    // "hashmap".
                    intent.putExtra("hashmap", questionsList)
                    intent.putExtra(
                        "questionReadingTime",
                        socialLinks.child("questionReadingTime").value.toString().toInt() * 1000
                    )
                    intent.putExtra(
                        "playingTimeQuizContest",
                        socialLinks.child("playingTimeQuizContest").value.toString().toInt() * 1000
                    )
                    // The static home state is changed before startActivity, so it is already set
                    // when the activity starts.
                    HomeActivity.selectedId = R.id.homeHome
                    HomeFragment.move = 1
                    HomeActivity.homeFragment = HomeFragment()
                    context.startActivity(intent)
                    // Finishing after startActivity removes the calling activity from the back
                    // stack.
                    activity.finish()
                }

                override fun onCancelled(error: DatabaseError) {}
            })
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
