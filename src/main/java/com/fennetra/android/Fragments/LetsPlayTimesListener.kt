/*
 * Builds an Intent for PlayingQuizAnytime from the SocialLinks snapshot it receives and the
 * questions snapshot handed over by LetsPlayQuestionsListener. It then resets shared static state
 * on HomeActivity and HomeFragment, starts the quiz and finishes the calling activity. The quiz's
 * own fields come from list[position]. Each question becomes a string map. Two timing values are
 * read from SocialLinks.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.HomeActivity
import com.fennetra.android.PlayingQuizAnytime
import com.fennetra.android.R

class LetsPlayTimesListener(
    private val context: Context,
    private val list: java.util.ArrayList<HashMap<String, String>>,
    private val position: Int,
    private val questions: DataSnapshot,
    private val activity: Activity
) : ValueEventListener {
    override fun onDataChange(socialLinks: DataSnapshot) {
        // Every quiz field is copied as a string; a key missing from the map arrives as "null".
        var intent = Intent(context, PlayingQuizAnytime::class.java)
        intent.putExtra("id", list[position]["id"].toString())
        intent.putExtra("category", list[position]["category"].toString())
        intent.putExtra("status", list[position]["status"].toString())
        intent.putExtra("time", list[position]["time"].toString())
        intent.putExtra("endtime", list[position]["endtime"].toString())
        intent.putExtra("fee", list[position]["fee"].toString())
        intent.putExtra("totalseats", list[position]["totalseats"].toString())
        intent.putExtra("leftseats", list[position]["leftseats"].toString())
        intent.putExtra("date", list[position]["date"].toString())
        intent.putExtra("enddate", list[position]["enddate"].toString())

        var listhm = java.util.ArrayList<HashMap<String, String>>()
        // Each question child becomes a map of its key, id, category, both sets of title and
        // option fields, and correctoption, in snapshot order.
        for (sp in questions.children) {
            var hm = java.util.HashMap<String, String>()
            hm["key"] = sp.child("key").value.toString()
            hm["id"] = sp.child("id").value.toString()
            hm["category"] = sp.child("category").value.toString()
            hm["hinquestiontitle"] = sp.child("hinquestiontitle").value.toString()
            hm["hinoption1"] = sp.child("hinoption1").value.toString()
            hm["hinoption2"] = sp.child("hinoption2").value.toString()
            hm["hinoption3"] = sp.child("hinoption3").value.toString()
            hm["hinoption4"] = sp.child("hinoption4").value.toString()
            hm["questiontitle"] = sp.child("questiontitle").value.toString()
            hm["option1"] = sp.child("option1").value.toString()
            hm["option2"] = sp.child("option2").value.toString()
            hm["option3"] = sp.child("option3").value.toString()
            hm["option4"] = sp.child("option4").value.toString()
            hm["correctoption"] = sp.child("correctoption").value.toString()
            listhm.add(hm)
        }
        // An ArrayList of HashMaps is Serializable, so the question list travels as a Serializable
        // extra.
        intent.putExtra("hashmap", listhm)
        // Both values are multiplied by 1000, so 15 becomes 15000. toInt throws if either value is
        // missing or is not a whole number.
        intent.putExtra("questionReadingTime", socialLinks.child("questionReadingTime").value.toString().toInt()*1000)
        intent.putExtra("playingTimeQuizAnytime", socialLinks.child("playingTimeQuizAnytime").value.toString().toInt()*1000)
        // These static fields are shared with HomeActivity and HomeFragment. They are changed
        // here, before startActivity is called.
        HomeActivity.selectedId = R.id.homeHome
        HomeFragment.move=3
        HomeActivity.homeFragment = HomeFragment()

        context.startActivity(intent)
        // Finishing the calling activity after the launch removes it from the back stack.
        activity.finish()

    }

    override fun onCancelled(error: DatabaseError) {

    }
}
