/*
 * Turns a snapshot of quizzes grouped two levels deep into rows for the quiz recycler view. It
 * keeps only quizzes whose status is "enable", whose end moment is still ahead and which the
 * signed-in user has not joined, judged by phone number on the LeaderBoard. It hands two empty
 * lists to a new adapter first, then fills the quiz list synchronously. Each kept quiz also starts
 * its own one-time read of its prize tiers, which appends to the second list later. Both lists are
 * created anew on each delivery.
 */
package com.fennetra.android.Fragments

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class QuizAnytimeListener(private val fragment: QuizAnytimeFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {

    // Quiz rows, one detail map per kept quiz.
    val list = arrayListOf<HashMap<String, String>>()

    // Prize tier maps from every kept quiz, filled later by the asynchronous reads below.
    val prizesList = arrayListOf<HashMap<String, String>>()

    // Both lists reach the adapter while still empty and are filled afterwards, with no refresh
    // call in this method. If the fragment has no context the adapter is set to null, yet the
    // loops below still run.
    fragment.binding.quizAnytimeRecyclerView.adapter =
        fragment.context?.let { QuizAnytimeFragment.QuizAnytimeAdapter(
            it, fragment.activity!!.supportFragmentManager, list , prizesList,
            fragment.activity!!.supportFragmentManager) }

        // The keys of sp and s rebuild the path AdminPanel/QuizAnytime/<sp>/<s>/Details/Prizes for
        // the prize reads, so this snapshot is expected to mirror that tree.
        for (sp in snapshot.children){
            for (s in sp.children) {

                val reference = s.child("Details")

                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                val dateFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)

                val str = dateFormat.format(calendar.time).toString()

                // Formatting and parsing back through a pattern without seconds drops seconds and
                // milliseconds, so the comparison below works at minute precision. For example,
                // for a quiz ending at 14:30, a check at 14:30:45 gives currentTime equal to
                // endtime, and the quiz is dropped.
                val currentTime = dateFormat.parse(str)

                // The enddate and endtime texts joined by one space must match the same pattern as
                // the current time, for example "MMMM dd, yyyy HH:mm a". A quiz with a missing or
                // differently formatted field is skipped.
                val endtime =
                    dateFormat.parse(reference.child("enddate").value.toString() + " " +
                            reference.child("endtime").value.toString(), ParsePosition(0)) ?: continue

                // Only the exact text "enable" passes; a missing status reads as "null" and the
                // quiz is skipped.
                if (reference.child("status").value.toString() == "enable") {

                    // The comparison is strict, and the start date and time fields play no part in
                    // this filter.
                    if (currentTime!!<endtime){

                        // An empty LeaderBoard means nobody has joined, so the quiz is listed
                        // without checking the user's phone number.
                        if (s.child("LeaderBoard").childrenCount.toInt() == 0){

                            // Read once and asynchronously. Tiers from every listed quiz land in
                            // the single shared prizesList, so entries from different quizzes are
                            // interleaved and not keyed by quiz.
                            FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                .child("QuizAnytime").child(sp.key.toString())
                                .child(s.key.toString()).child("Details").child("Prizes")
                                .addListenerForSingleValueEvent(object : ValueEventListener {
                                    // Runs only after the outer loop has finished, since the read
                                    // is asynchronous; each prize child becomes a three-key string
                                    // map.
                                    override fun onDataChange(snapshot: DataSnapshot) {

                                        for (prize in snapshot.children) {
                                            val hash = hashMapOf<String, String>()
                                            hash.put(
                                                "startRank",
                                                prize.child("startRank").value.toString()
                                            )
                                            hash.put(
                                                "endRank",
                                                prize.child("endRank").value.toString()
                                            )
                                            hash.put(
                                                "prizeAmount",
                                                prize.child("prizeAmount").value.toString()
                                            )
                                            prizesList.add(hash)
                                        }
                                    }

                                    // Errors are ignored, so a failed read leaves this quiz
                                    // without tiers in prizesList while its row is still added.
                                    override fun onCancelled(error: DatabaseError) {

                                    }

                                })

                            // Every detail field is copied as text; a missing child becomes "null"
                            // rather than an absent key.
                            val hashmap: HashMap<String, String> = hashMapOf<String, String>()
                            hashmap["id"] = reference.child("id").value.toString()
                            hashmap["category"] = reference.child("category").value.toString()
                            hashmap["status"] = reference.child("status").value.toString()
                            hashmap["time"] = reference.child("time").value.toString()
                            hashmap["endtime"] = reference.child("endtime").value.toString()
                            hashmap["fee"] = reference.child("fee").value.toString()
                            hashmap["totalseats"] = reference.child("totalseats").value.toString()
                            hashmap["leftseats"] = reference.child("leftseats").value.toString()
                            hashmap["date"] = reference.child("date").value.toString()
                            hashmap["enddate"] = reference.child("enddate").value.toString()
                            list.add(hashmap)

                        }else{

                            // Phone numbers of everyone on the LeaderBoard. The check below needs
                            // a signed-in user, and a user without a phone number is compared as
                            // the text "null".
                            val playerPhones = arrayListOf<String>()

                            for (entry in s.child("LeaderBoard").children){

                                playerPhones.add(entry.child("phonenumber").value.toString())

                            }

                            // Only list quizzes the current user has not joined yet
                            if (!playerPhones.contains(FirebaseAuth.getInstance().currentUser!!
                                    .phoneNumber.toString())) {
                                // Same one-time prize read as in the empty LeaderBoard branch,
                                // appending to the same shared prizesList.
                                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                    .child("QuizAnytime").child(sp.key.toString())
                                    .child(s.key.toString()).child("Details").child("Prizes")
                                    .addListenerForSingleValueEvent(object : ValueEventListener {
                                        override fun onDataChange(snapshot: DataSnapshot) {

                                            for (prize in snapshot.children) {
                                                val hash = hashMapOf<String, String>()
                                                hash.put(
                                                    "startRank",
                                                    prize.child("startRank").value.toString()
                                                )
                                                hash.put(
                                                    "endRank",
                                                    prize.child("endRank").value.toString()
                                                )
                                                hash.put(
                                                    "prizeAmount",
                                                    prize.child("prizeAmount").value.toString()
                                                )
                                                prizesList.add(hash)
                                            }

                                        }

                                        override fun onCancelled(error: DatabaseError) {

                                        }

                                    })

                                // Same detail map as in the empty LeaderBoard branch, so both
                                // kinds of listed quiz look alike to the adapter.
                                val hashmap: HashMap<String, String> = hashMapOf<String, String>()
                                hashmap["id"] = reference.child("id").value.toString()
                                hashmap["category"] = reference.child("category").value.toString()
                                hashmap["status"] = reference.child("status").value.toString()
                                hashmap["time"] = reference.child("time").value.toString()
                                hashmap["endtime"] = reference.child("endtime").value.toString()
                                hashmap["fee"] = reference.child("fee").value.toString()
                                hashmap["totalseats"] =
                                    reference.child("totalseats").value.toString()
                                hashmap["leftseats"] = reference.child("leftseats").value.toString()
                                hashmap["date"] = reference.child("date").value.toString()
                                hashmap["enddate"] = reference.child("enddate").value.toString()
                                list.add(hashmap)

                            }

                        }

                        }

            }
            }
        }
    }

    /**
     * A cancelled read of the quiz tree is ignored, and no adapter is set, because that happens
     * only in onDataChange.
     */
    override fun onCancelled(error: DatabaseError) {
    }
}
