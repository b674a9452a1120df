/*
 * Adds one leaderboard row for a battle contest when it qualifies, then refreshes the shared
 * adapter and the empty-state label. The contest snapshot sp, the date format df, the cutoff date
 * doc and the display date come in through the constructor. The snapshot passed to onDataChange
 * supplies only a date string, which df parses. The list and adapter are shared with the activity,
 * so each firing adds at most one row to the same list the adapter shows. The empty-state check
 * reads that whole list, so its result also depends on rows that earlier listeners added.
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

class BattleJoinListener(
    private val sp: DataSnapshot,
    private val df: DateFormat,
    private val doc: Date,
    private val occuringdate: String,
    private val list: ArrayList<HashMap<String, String>>,
    private val adapter: LeaderBoardActivity.LeaderBoardAdapter,
    private val activity: LeaderBoardActivity
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A row is added only when the LeaderBoard node has at least one child and the parsed date
        // is on or before doc. An empty LeaderBoard skips the row whatever the date is. If df
        // cannot parse the value, parse throws and nothing below runs, not even the adapter
        // refresh.
        if(sp.child("LeaderBoard").childrenCount != 0L && (df.parse(
                snapshot.value.toString()
            ).compareTo(doc) <= 0)){
            // Unlike the Quiz Contest rows, there is no title or time here. Absent fields become the
            // text "null".
            val h = HashMap<String, String>()
            h.put("id", sp.child("Details").child("id").value.toString())
            h.put("date", occuringdate)
            h.put("firstprize", sp.child("Details").child("firstprize").value.toString())
            h.put("secondprize", sp.child("Details").child("secondprize").value.toString())
            h.put("thirdprize", sp.child("Details").child("thirdprize").value.toString())
            h.put("fourthprize", sp.child("Details").child("fourthprize").value.toString())
            h.put("fifthprize", sp.child("Details").child("fifthprize").value.toString())
            h.put("sixthtwelveprize", sp.child("Details").child("sixthtwelveprize").value.toString())
            h.put("thirteentwentyprize", sp.child("Details").child("thirteentwentyprize").value.toString())
            h.put("twentyonefortyprize", sp.child("Details").child("twentyonefortyprize").value.toString())
            h.put("fortyonesixtyprize", sp.child("Details").child("fortyonesixtyprize").value.toString())
            h.put("sixtyoneeightyprize", sp.child("Details").child("sixtyoneeightyprize").value.toString())
            h.put("eightyonehundredprize", sp.child("Details").child("eightyonehundredprize").value.toString())
            list.add(h)
        }
        // The refresh runs whether or not a row was added, so a skipped contest still updates the
        // label state.
        adapter.notifyDataSetChanged()
        // Because list is shared, the "not joined" text shows only while no firing so far has
        // added a row, and a later firing that adds one hides it again.
        if (list.isEmpty()) {
            activity.binding.ttt1.setText("You haven't joined a Battle Quiz contest yet!")
            activity.binding.t4.setVisibility(View.VISIBLE)
        } else {
            activity.binding.t4.setVisibility(View.GONE)
        }

    }

    override fun onCancelled(error: DatabaseError) {
    }


}
