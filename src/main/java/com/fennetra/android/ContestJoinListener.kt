/*
 * Adds a finished timed contest to the shared leaderboard list, then refreshes the adapter and the
 * empty-state label. The caller computes now, endtime and the grace point newDate. The snapshot in
 * onDataChange supplies only a date string, which df parses. Rows built here carry a title, a
 * start time and end times along with the prize tiers. Because the list and adapter are shared,
 * each firing adds at most one row, and the label reflects every row added so far.
 */
package com.fennetra.android

import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class ContestJoinListener(
    private val now: Date,
    private val endtime: Date,
    private val df: DateFormat,
    private val newDate: Date,
    private val sp: DataSnapshot,
    private val occuringdate: String,
    private val list: ArrayList<HashMap<String, String>>,
    private val adapter: LeaderBoardActivity.LeaderBoardAdapter,
    private val activity: LeaderBoardActivity
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Two tests must pass: now is strictly after endtime, and the parsed date is on or before
        // newDate. With an end of 18:30, a check made at exactly 18:30 fails the first test and
        // adds nothing. A parse failure throws and also skips the refresh below.
        if (now.compareTo(endtime) > 0 && (df.parse(snapshot.value.toString()).compareTo(newDate) <= 0)) {
            // Each value is taken from Details and converted to a string, so a missing child is
            // stored as the text "null" and is never left out.
            val h = HashMap<String, String>()
            h.put("title", sp.child("Details").child("title").value.toString())
            h.put("id", sp.child("Details").child("id").value.toString())
            h.put("date", occuringdate)
            h.put("enddate", sp.child("Details").child("enddate").value.toString())
            h.put("endtime", sp.child("Details").child("endtime").value.toString())
            h.put("time", sp.child("Details").child("time").value.toString())
            h.put("firstprize", sp.child("Details").child("firstprize").value.toString())
            h.put("secondprize", sp.child("Details").child("secondprize").value.toString())
            h.put("thirdprize", sp.child("Details").child("thirdprize").value.toString())
            h.put("fourthprize", sp.child("Details").child("fourthprize").value.toString())
            h.put("fifthprize", sp.child("Details").child("fifthprize").value.toString())
            h.put("sixthtwelveprize", sp.child("Details").child("sixthtwelveprize").value.toString())
            h.put(
                "thirteentwentyprize",
                sp.child("Details").child("thirteentwentyprize").value.toString()
            )
            h.put(
                "twentyonefortyprize",
                sp.child("Details").child("twentyonefortyprize").value.toString()
            )
            h.put(
                "fortyonesixtyprize",
                sp.child("Details").child("fortyonesixtyprize").value.toString()
            )
            h.put(
                "sixtyoneeightyprize",
                sp.child("Details").child("sixtyoneeightyprize").value.toString()
            )
            h.put(
                "eightyonehundredprize",
                sp.child("Details").child("eightyonehundredprize").value.toString()
            )
            list.add(h)
        }
        // The adapter is refreshed on every firing, even ones that add no row.
        adapter.notifyDataSetChanged()
        // This checks the shared list, so the "not joined" text stays hidden once any listener has
        // added a row.
        if (list.isEmpty()) {
            activity.binding.ttt1.setText("You haven't joined a Quiz Contest yet!")
            activity.binding.t4.setVisibility(View.VISIBLE)
        } else {
            activity.binding.t4.setVisibility(View.GONE)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }


}
