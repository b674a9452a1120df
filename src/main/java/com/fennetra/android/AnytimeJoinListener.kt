/*
 * Handles a one-time read of a date string for one contest. If the contest has already ended and
 * the date read falls on or before the cutoff given by the caller, it copies that contest's
 * Details fields into a row map. The row goes onto the list that backs the leaderboard adapter. In
 * every case the adapter is then refreshed and the empty-state view is switched on or off. The
 * contest snapshot, times, formatter and list are all fixed when the listener is built, so each
 * instance serves exactly one contest.
 */
package com.fennetra.android

import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.DateFormat
import java.util.Date

/**
 * Holds one contest's data until its read completes. list, adapter and boardActivity are shared
 * with every other listener built for the same screen.
 */
class AnytimeJoinListener(
    private val now: Date,
    private val endTime: Date,
    private val df: DateFormat,
    private val newDate: Date,
    private val sp: DataSnapshot,
    private val occuringDate: String,
    private val list: ArrayList<HashMap<String, String>>,
    private val adapter: LeaderBoardActivity.LeaderBoardAdapter,
    private val boardActivity: LeaderBoardActivity
) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Both checks must pass to add a row. For example, with an end time of 10:00, a cutoff of
        // 10:05 and now at 10:20, a read value of 10:03 is added and 10:06 is skipped. A value
        // that does not match df's pattern makes parse throw ParseException.
        if ((now > endTime) && (df.parse(snapshot.value.toString()) <= newDate)) {
            val h = HashMap<String, String>()
            // Fields come from sp, the contest snapshot captured at construction, not from the
            // snapshot passed to this method. A missing child has a null value, which toString
            // turns into the text "null".
            h["category"] = sp.child("Details").child("category").value.toString()
            h["id"] = sp.child("Details").child("id").value.toString()
            // The date comes from the caller instead of being read from sp here.
            h["date"] = occuringDate
            h["enddate"] = sp.child("Details").child("enddate").value.toString()
            h["endtime"] = sp.child("Details").child("endtime").value.toString()
            h["time"] = sp.child("Details").child("time").value.toString()
            h["firstprize"] =
                sp.child("Details").child("firstprize").value.toString()
            h["secondprize"] =
                sp.child("Details").child("secondprize").value.toString()
            h["thirdprize"] =
                sp.child("Details").child("thirdprize").value.toString()
            h["fourthprize"] =
                sp.child("Details").child("fourthprize").value.toString()
            h["fifthprize"] =
                sp.child("Details").child("fifthprize").value.toString()
            h["sixthtwelveprize"] =
                sp.child("Details").child("sixthtwelveprize").value.toString()
            h["thirteentwentyprize"] =
                sp.child("Details").child("thirteentwentyprize").value.toString()
            h["twentyonefortyprize"] =
                sp.child("Details").child("twentyonefortyprize").value.toString()
            h["fortyonesixtyprize"] =
                sp.child("Details").child("fortyonesixtyprize").value.toString()
            h["sixtyoneeightyprize"] =
                sp.child("Details").child("sixtyoneeightyprize").value.toString()
            h["eightyonehundredprize"] =
                sp.child("Details").child("eightyonehundredprize").value.toString()
            // The list is only appended to here. Clearing it is left to whoever owns the list, so
            // rows from other contests remain.
            list.add(h)
        }
        // Refreshing runs on every callback, added row or not, so the view follows each finished
        // read.
        adapter.notifyDataSetChanged()
        // The emptiness check reflects the rows added by all listeners that have finished so far,
        // not just this one.
        if (list.isEmpty()) {
            boardActivity.binding.ttt1.text = "You haven't joined a Quiz Anytime contest yet!"
            boardActivity.binding.t4.visibility = View.VISIBLE
        } else {
            boardActivity.binding.t4.visibility = View.GONE
        }
    }

    /**
     * A cancelled read leaves the list and views unchanged.
     */
    override fun onCancelled(error: DatabaseError) {
    }
}
