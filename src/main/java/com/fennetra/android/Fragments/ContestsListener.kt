/*
 * Builds the list of joinable quiz contests from a snapshot in which each contest node has a
 * Details child and a LeaderBoard child. A fresh adapter is installed first and given the two
 * lists that are filled afterwards. newList gets one map per contest that is enabled, not yet
 * ended and has seats left, and whose leaderboard is either empty or lacks the signed-in user's
 * phone number. For each contest that is kept, a one-time read of its Prizes node is started, and
 * that listener appends to prizeList later, asynchronously.
 */
package com.fennetra.android.Fragments

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class ContestsListener(
    val fragment: QuizContestFragment,
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val newList = ArrayList<HashMap<String, String>>()
        val prizeList = ArrayList<HashMap<String, String>>()
        // The adapter holds the same list objects that the loop below fills. If the fragment has
        // no context, the adapter is set to null. activity!! throws if the fragment is detached.
        fragment.binding.quizContestRecyclerView.adapter =
            fragment.context?.let {
                QuizContestFragment.QuizContestAdapter(
                    it, fragment.activity!!.supportFragmentManager, newList, prizeList,
                    fragment.activity!!.supportFragmentManager
                )
            }
        for (sp in snapshot.children) {
            val spp = sp.child("Details")

            val calendar = Calendar.getInstance()

            // Get date from calendar
            val sdf = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
            // Formatting the current time with the pattern and parsing it back drops seconds and
            // milliseconds, so "now" and the contest end are compared at minute precision.
            val currentDate = sdf.format(calendar.time).toString()
            val currentTime = sdf.parse(currentDate)
            // The end moment is enddate and endtime joined by a space, so the pair must match the
            // pattern, otherwise parse throws.
            val contestEndDate =
                sdf.parse(spp.child("enddate").value.toString() + " " + spp.child("endtime").value.toString())
            // leftseats is stored as text, and toInt below throws if it is not numeric.
            val seats = spp.child("leftseats").value.toString()

            // All three checks must pass: status is exactly "enable", the end is strictly later
            // than now, and seats are not zero. A contest ending in the current minute gives
            // compareTo 0 and is left out.
            if (spp.child("status").value.toString() == "enable" && currentTime.compareTo(contestEndDate) < 0 && seats.toInt() != 0) {
                // An empty leaderboard means nobody has joined, so no membership check is done and
                // no signed-in user is needed.
                if (sp.child("LeaderBoard").childrenCount.toInt() == 0) {
                    // The prizes of every kept contest go into one shared flat list with no
                    // contest id, in whatever order the callbacks arrive.
                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                        .child("QuizContests").child(spp.child("id").value.toString())
                        .child("Details").child("Prizes").addListenerForSingleValueEvent(PrizeCollectorOne(prizeList))
                    val hashmap = HashMap<String, String>()
                    hashmap["id"] = spp.child("id").value.toString()
                    hashmap["title"] = spp.child("title").value.toString()
                    hashmap["totalseats"] = spp.child("totalseats").value.toString()
                    hashmap["leftseats"] = spp.child("leftseats").value.toString()
                    hashmap["status"] = spp.child("status").value.toString()
                    hashmap["time"] = spp.child("time").value.toString()
                    hashmap["endtime"] = spp.child("endtime").value.toString()
                    hashmap["fee"] = spp.child("fee").value.toString()
                    hashmap["date"] = spp.child("date").value.toString()
                    hashmap["enddate"] = spp.child("enddate").value.toString()
                    newList.add(hashmap)
                } else {
                    // Only list contests the current user has not joined yet
                    val playerPhones = ArrayList<String>()
                    for (entry in sp.child("LeaderBoard").children) {
                        playerPhones.add(entry.child("phonenumber").value.toString())
                    }
                    // currentUser!! throws when no user is signed in. This point is reached only
                    // for contests with a non-empty leaderboard.
                    val firebaseAuth = FirebaseAuth.getInstance()
                    val firebaseUser = firebaseAuth.currentUser!!
                    // Membership is a string match on phone numbers; a null phoneNumber becomes
                    // "null".
                    if (!playerPhones.contains(firebaseUser.phoneNumber.toString())) {
                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                            .child("QuizContests").child(spp.child("id").value.toString())
                            .child("Details").child("Prizes").addListenerForSingleValueEvent(PrizeCollectorTwo(prizeList))
                        val hashmap = HashMap<String, String>()
                        hashmap["id"] = spp.child("id").value.toString()
                        hashmap["title"] = spp.child("title").value.toString()
                        hashmap["totalseats"] = spp.child("totalseats").value.toString()
                        hashmap["leftseats"] = spp.child("leftseats").value.toString()
                        hashmap["status"] = spp.child("status").value.toString()
                        hashmap["time"] = spp.child("time").value.toString()
                        hashmap["endtime"] = spp.child("endtime").value.toString()
                        hashmap["fee"] = spp.child("fee").value.toString()
                        hashmap["date"] = spp.child("date").value.toString()
                        hashmap["enddate"] = spp.child("enddate").value.toString()
                        newList.add(hashmap)
                    }
                }

            }
        }


    }

    override fun onCancelled(error: DatabaseError) {}

}
