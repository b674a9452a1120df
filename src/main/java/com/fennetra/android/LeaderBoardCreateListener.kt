/*
 * Rebuilds the leaderboard each time the watched contests node changes. It clears the shared list,
 * then for each contest works out the current time, the end time and a cutoff five minutes after
 * the end. It then starts a one-time read of the signed-in user's "doj" value, handled by
 * LeaderBoardCreateDataListener, which may add that contest's row. Those reads are asynchronous,
 * so the refresh and empty check here usually run against an empty list. Each data listener
 * repeats them when its result arrives. The view-quizzes button is also wired here.
 */
package com.fennetra.android

import android.content.Intent
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.Fragments.HomeFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.google.firebase.database.FirebaseDatabase

class LeaderBoardCreateListener(
    private val list: ArrayList<HashMap<String, String>>,
    private val adapter: LeaderBoardActivity.LeaderBoardAdapter,
    private val boardActivity: LeaderBoardActivity
) :
    ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // Clearing first keeps rows from an earlier change from piling up, since the data
        // listeners only append.
        list.clear()
        for (sp in snapshot.children) {
            val reference = sp.child("Details")
            val c = Calendar.getInstance()
            val df: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
            // Formatting to minutes and parsing back drops seconds and milliseconds, so now
            // compares with endTime at minute precision.
            val now = df.parse(df.format(c.time).toString())
            // The end date and end time are joined with a space, so together they must match df's
            // pattern or parse throws ParseException.
            val endTime = df.parse(
                "${reference.child("enddate").value} ${reference.child("endtime").value}"
            )
            // Contest end time plus five minutes
            val fiveMinsCalendar = Calendar.getInstance()
            fiveMinsCalendar.time = endTime
            // For example, an end time of 10:00 gives a cutoff of 10:05.
            fiveMinsCalendar.add(Calendar.MINUTE, 5)
            val newDate = fiveMinsCalendar.time
            val occuringDate = sp.child("Details").child("date").value.toString()
            // This pattern, with seconds and a 12-hour hour, is for "doj" values, not contest
            // times. It has no explicit locale, so month names follow the device default.
            val dojFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
            val usersReference = FirebaseDatabase.getInstance().reference.child("Users")
            // The !! throws when nobody is signed in.
            val user = FirebaseAuth.getInstance().currentUser!!
            // The user record is keyed by the phone number turned into text, so a null number
            // becomes the key "null".
            usersReference.child(user.phoneNumber.toString()).child("doj")
                .addListenerForSingleValueEvent(
                    LeaderBoardCreateDataListener(
                        now,
                        endTime,
                        dojFormat,
                        newDate,
                        sp,
                        occuringDate,
                        list,
                        adapter,
                        boardActivity
                    )
                )
        }
        // This runs before any "doj" read has returned.
        adapter.notifyDataSetChanged()

        if (list.isEmpty()) {
            boardActivity.binding.ttt1.text = "You haven't joined a Quiz Contest yet!"
            boardActivity.binding.t4.visibility = View.VISIBLE
        } else {
            boardActivity.binding.t4.visibility = View.GONE
        }

        val btnViewQuizzes = boardActivity.binding.btnViewQuizzes
        // The click listener is set again on every data change, and the new one replaces the old.
        btnViewQuizzes.setOnClickListener {
            val i = Intent(boardActivity, HomeActivity::class.java)
            // Clearing the task and starting a new one leaves HomeActivity as the only screen, and
            // finishing this activity removes it as well.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            boardActivity.startActivity(i)
            boardActivity.finish()
            HomeActivity.moveBackToHome = 1
            HomeFragment.move = 1
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
