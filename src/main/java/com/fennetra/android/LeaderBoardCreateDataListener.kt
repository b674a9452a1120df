/*
 * Decides, for one contest, whether to add a leaderboard row once the signed-in user's "doj" value
 * has been read. LeaderBoardCreateListener creates one instance per contest and passes end time
 * plus five minutes as the cutoff. A row is added only when the contest has ended and "doj" is on
 * or before that cutoff. The row holds the contest's title, id, times and prize tiers. Because
 * each instance finishes on its own schedule, each one refreshes the shared adapter and re-checks
 * whether the shared list is empty.
 */
package com.fennetra.android

import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.DateFormat
import java.util.Date

class LeaderBoardCreateDataListener(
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
        // For example, with an end time of 10:00, a cutoff of 10:05 and now later than 10:00, a
        // "doj" of 10:03 adds the row and 10:06 does not. df here is the caller's pattern with
        // seconds, so "doj" must match it or parse throws.
        if (now > endTime && (df.parse(snapshot.value.toString()) <= newDate)) {
            val h = HashMap<String, String>()
            // The title key takes the place of category. The other keys follow the same Details
            // layout, and any missing child becomes the text "null".
            h["title"] = sp.child("Details").child("title").value.toString()
            h["id"] = sp.child("Details").child("id").value.toString()
            // The date comes from the caller rather than from sp.
            h["date"] = occuringDate
            h["enddate"] = sp.child("Details").child("enddate").value.toString()
            h["endtime"] = sp.child("Details").child("endtime").value.toString()
            h["time"] = sp.child("Details").child("time").value.toString()
            h["firstprize"] =
                sp.child("Details").child("firstprize").value.toString()
            h["secondprize"] =
                sp.child("Details").child("secondprize").value.toString()
            h["thirdprize"] = sp.child("Details").child("thirdprize").value.toString()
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
            // The list is appended to without clearing, because LeaderBoardCreateListener clears
            // it once before it starts these reads.
            list.add(h)
        }

        // The refresh runs even when nothing was added, so the screen follows each finished read.
        adapter.notifyDataSetChanged()
        // This check sees rows from every read that has finished so far, so the empty message can
        // be hidden by a later callback.
        if (list.isEmpty()) {
            boardActivity.binding.ttt1.text = "You haven't joined a Quiz Contest yet!"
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
