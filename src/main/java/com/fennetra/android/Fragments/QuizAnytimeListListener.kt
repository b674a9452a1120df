/*
 * Rebuilds the fragment's quiz list each time the watched quiz node changes. For every child it
 * reads the "Details" child. It keeps a quiz only if its status is "enable" and its end date and
 * time are still ahead. It also skips the quiz if its LeaderBoard already holds the signed-in
 * user's phone number. Each kept quiz becomes a string map added to list, and a one-time read of
 * its Prizes node is started with prizesList. The adapter is attached before the loop fills the
 * lists it was given.
 */
package com.fennetra.android.Fragments

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Registered as a ValueEventListener, so onDataChange runs with the whole snapshot on every change
 * and starts again from empty lists.
 */
class QuizAnytimeListListener(private val fragment: QuizAnytimeFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val list= ArrayList<HashMap<String,String>>()
        val prizesList= ArrayList<HashMap<String,String>>()

        // When the fragment has no context, adapter is null and the recycler view is left with no
        // adapter.
        val adapter = fragment.context?.let {
            QuizAnytimeFragment.QuizAnytimeAdapter(
                it,
                fragment.activity!!.supportFragmentManager,
                list,
                prizesList,
                fragment.activity!!.supportFragmentManager
            )
        }
        fragment.binding.quizAnytimeRecyclerView.adapter=adapter
        for (sp in snapshot.children){
            val spp = sp.child("Details")

            val calendar=Calendar.getInstance()
            calendar.timeInMillis=System.currentTimeMillis()

            // The current time is formatted and then parsed back, which drops seconds and
            // milliseconds. Now is therefore compared with the end time at minute precision.
            val dateformat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
            val date_to_compare=dateformat.format(calendar.time).toString()
            val current_date=dateformat.parse(date_to_compare)
            val end=spp.child("enddate").value.toString()
            val time=spp.child("endtime").value
            // The end text is enddate and endtime joined by a space. With a ParsePosition, parse
            // returns null instead of throwing on text that does not match the pattern, and
            // continue skips that quiz.
            val end_date=dateformat.parse("$end $time", ParsePosition(0)) ?: continue

            // compareTo below zero means now is earlier than the end, so a quiz whose end minute
            // has arrived is left out.
            if(spp.child("status").value.toString()=="enable" && current_date!!.compareTo(end_date as Date)<0){
                // An empty LeaderBoard means nobody has joined, so the quiz is listed without
                // checking the user.
                if(sp.child("LeaderBoard").childrenCount.toInt()==0){
                    // The Prizes path is built from fragment.quizCategory and this child's key.
                    val prizesReference= FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime").child(fragment.quizCategory).child(sp.key.toString()).child("Details").child("Prizes")
                    prizesReference.addListenerForSingleValueEvent(PrizesListener(prizesList))
                    // Any missing child here becomes the string "null" through toString.
                    val hashMap = java.util.HashMap<String, String>()
                    hashMap["id"] = spp.child("id").value.toString()
                    hashMap["category"] = spp.child("category").value.toString()
                    hashMap["status"] = spp.child("status").value.toString()
                    hashMap["time"] = spp.child("time").value.toString()
                    hashMap["endtime"] = spp.child("endtime").value.toString()
                    hashMap["fee"] = spp.child("fee").value.toString()
                    hashMap["totalseats"] = spp.child("totalseats").value.toString()
                    hashMap["leftseats"] = spp.child("leftseats").value.toString()
                    hashMap["date"] = spp.child("date").value.toString()
                    hashMap["enddate"] = spp.child("enddate").value.toString()
                    list.add(hashMap)
                }
                else{
                    // Only list quizzes the current user has not joined yet
                    val phoneList = ArrayList<String>()
                    // Collects the phonenumber of every LeaderBoard entry to test membership
                    // below.
                    for (entry in sp.child("LeaderBoard").children) {
                        phoneList.add(entry.child("phonenumber").value.toString())
                    }
                    val user = FirebaseAuth.getInstance().currentUser!!
                    // A null phone number turns into the string "null" and is compared as that
                    // text.
                    if (!phoneList.contains(user.phoneNumber.toString())) {
                        val prizesReference = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime").child(fragment.quizCategory).child(sp.key.toString()).child("Details").child("Prizes")
                        // This branch passes prizesList to PrizesNewEntrantListener rather than
                        // PrizesListener.
                        prizesReference.addListenerForSingleValueEvent(PrizesNewEntrantListener(prizesList))
                        val hashMap = java.util.HashMap<String, String>()
                        hashMap["id"] = spp.child("id").value.toString()
                        hashMap["category"] = spp.child("category").value.toString()
                        hashMap["status"] = spp.child("status").value.toString()
                        hashMap["time"] = spp.child("time").value.toString()
                        hashMap["endtime"] = spp.child("endtime").value.toString()
                        hashMap["fee"] = spp.child("fee").value.toString()
                        hashMap["totalseats"] = spp.child("totalseats").value.toString()
                        hashMap["leftseats"] = spp.child("leftseats").value.toString()
                        hashMap["date"] = spp.child("date").value.toString()
                        hashMap["enddate"] = spp.child("enddate").value.toString()
                        list.add(hashMap)
                    }
                }
            }
        }
    }

    /**
     * A cancelled read does nothing, so the recycler view keeps its last adapter.
     */
    override fun onCancelled(error: DatabaseError) {

    }
}
