/*
 * Sets one row holder's status for a timed contest by comparing the device clock with the
 * contest's end time and with five minutes after it. The start and end times from Details are
 * reprinted in 12-hour form alongside the date and the entry fee. Only once the current time
 * passes the grace point does the card turn green with "Results Declared". Every earlier moment,
 * including the exact boundary, shows red "In Review".
 */
package com.fennetra.android

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TitleStatusListener(private val holder: LeaderBoardActivity.LeaderBoardAdapter.CustomViewHolder) : ValueEventListener {
    override fun onDataChange(sp: DataSnapshot) {
        val reference = sp.child("Details")
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
        val timeFormat = SimpleDateFormat("HH:mm a", Locale.ENGLISH)
        val timeFormat2 = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        // Formatting the current time and parsing it back through the minute-precision pattern
        // drops seconds and milliseconds, so it lines up with the stored end time.
        var currentTime = dateFormat.format(calendar.time).toString()
        val str = dateFormat.parse(currentTime)
        // This string must fit "MMMM dd, yyyy HH:mm a". Otherwise parse throws, and the holder
        // keeps whatever it showed before.
        var input = reference.child("enddate").value.toString() + " " + reference.child("endtime").value
        val endtime = dateFormat.parse(input)
        // The times are read as 24-hour "HH:mm a" and written as 12-hour "hh:mm a", so an hour of
        // 18 appears as 06 PM.
        var time = reference.child("date").value.toString() + "\n" + (timeFormat2.format(timeFormat.parse(reference.child("time").value.toString()).time)
                + " - " + timeFormat2.format(timeFormat.parse(reference.child("endtime").value.toString()).time)
                + "\n" + "Entry: " + reference.child("fee").value)
        holder.contestDetailsTxt.setText(time)

        // Results count as declared five minutes after the contest ends
        val cal = Calendar.getInstance()
        // Five minutes are added to a copy of endtime, so an end of 18:30 gives a grace point of
        // 18:35.
        cal.time = endtime
        cal.add(Calendar.MINUTE, 5)
        val newDate = cal.time
        // The test is strictly later, so at exactly the grace point the card stays red.
        if (str!!.compareTo(newDate) > 0) {
            holder.contestStatusCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#a2f183")))
            holder.contestStatusTxt.setText("Results Declared")
            holder.dividerStatus.setText("Completed")
            holder.contestStatusCard.setVisibility(View.VISIBLE)
        } else {
            // Both inner branches apply the same red "In Review" views, so the status really
            // depends only on whether the grace point has passed.
            if (str.compareTo(endtime) > 0 && str.compareTo(newDate) < 0) {
                holder.contestStatusCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ED3F3E")))
                holder.contestStatusTxt.setText("In Review")
                holder.dividerStatus.setText("Running")
                holder.contestStatusCard.setVisibility(View.VISIBLE)
            } else {
                holder.contestStatusCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ED3F3E")))
                holder.contestStatusTxt.setText("In Review")
                holder.dividerStatus.setText("Running")
                holder.contestStatusCard.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }


}
