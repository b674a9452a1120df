/*
 * Builds the list of battle quizzes the signed-in user can still enter whenever the watched node
 * changes, and hands it to the fragment's recycler view. Each child of the snapshot is one quiz,
 * with its settings under "Details" and its entrants under "LeaderBoard". A quiz is listed only if
 * it is enabled, is dated today and does not already have the current user's phone number on its
 * leaderboard.
 */
package com.fennetra.android.Fragments

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BattleQuizListListener(var fragment: BattleQuizFragment) : ValueEventListener {
    /**
     * Read errors are ignored, so the list shown stays as it was.
     */
    override fun onCancelled(error: DatabaseError) {

    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val list = ArrayList<HashMap<String, String>>()

        // The adapter is handed the same list object that the loop below fills. If the fragment
        // has no context, the adapter is set to null.
        fragment.binding.battleQuizRecyclerView.adapter = fragment.context?.let {
            BattleQuizFragment.BattleQuizAdapter(
                it,
                fragment.activity!!.supportFragmentManager,
                list,fragment.activity!!.supportFragmentManager
            )
        }

        for (sp in snapshot.children) {
            val reference = sp.child("Details")

            // Today's date is formatted with an English month name, a two-digit day and a
            // four-digit year, so a quiz matches only if its stored "date" string is in exactly
            // that form.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
            val strDate = dateFormat.format(calendar.timeInMillis)
            // A missing field's value is null, and toString on it gives the text "null", which
            // never equals today's date.
            val occuringdate = reference.child("date").value.toString()

            if (reference.child("status").value.toString() == "enable" && occuringdate == strDate) {
                // With no leaderboard entries, no one has played yet, so the quiz is listed
                // without checking for the user.
                if (sp.child("LeaderBoard").childrenCount.toInt() == 0) {
                    val hashmap = HashMap<String, String>()
                    hashmap.put("id", reference.child("id").value.toString())
                    hashmap.put("status", reference.child("status").value.toString())
                    hashmap.put("fee", reference.child("fee").value.toString())
                    hashmap.put(
                        "firstprize",
                        reference.child("firstprize").value.toString()
                    )
                    hashmap.put(
                        "secondprize",
                        reference.child("secondprize").value.toString()
                    )
                    hashmap.put("date", reference.child("date").value.toString())

                    list.add(hashmap)
                } else {
                    val players = ArrayList<String>()
                    // Leaderboard entries sit two levels down, so flatMap collects every
                    // grandchild before reading its "phonenumber".
                    for (entry in sp.child("LeaderBoard").children.flatMap { it.children }) {
                        players.add(entry.child("phonenumber").value.toString())
                    }
                    // currentUser!! throws if no user is signed in. The comparison is an exact
                    // string match on the phone number.
                    if (!players.contains(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())) {
                        val hashmap = HashMap<String, String>()
                        hashmap.put("id", reference.child("id").value.toString())
                        hashmap.put(
                            "status",
                            reference.child("status").value.toString()
                        )
                        hashmap.put("fee", reference.child("fee").value.toString())
                        hashmap.put(
                            "firstprize",
                            reference.child("firstprize").value.toString()
                        )
                        hashmap.put(
                            "secondprize",
                            reference.child("secondprize").value.toString()
                        )
                        hashmap.put(
                            "date",
                            reference.child("date").value.toString()
                        )

                        list.add(hashmap)
                    }

                }


            }
        }

    }

}
