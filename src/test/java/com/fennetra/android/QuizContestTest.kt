/*
 * Robolectric tests for the Quiz Contest flow. It starts from the contest list that HomeActivity
 * shows directly and runs through the description sheet, the rules dialog and the countdown to
 * PlayingQuizContest, checked against a seeded Firebase Realtime Database. Before each test four
 * contests are written: one open, one starting in 30 minutes, one already ended and one this user
 * has already played. No balances are seeded there; each test writes its own. join() returns the
 * Intent that the countdown starts, and the playing tests build PlayingQuizContest from it.
 * contest() stores each end time in ends for the alarm checks.
 */
package com.fennetra.android

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennetra.android.Fragments.LeftSeatsListener
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Quiz Contest: the list with its prizes, joining with the fee and a seat, and playing to the recorded result. */
@RunWith(RobolectricTestRunner::class)
class QuizContestTest {
    private val me = "+913333333333"
    private val db get() = FirebaseDatabase.getInstance().reference
    private lateinit var home: HomeActivity

    @Before
    fun freshApp() {
        resetApp()
        // The 2 s reading time and 5 s playing time give the idleFor(2) and idleFor(5) steps used
        // per question.
        db.child("AdminPanel").setValue(mapOf(
            "SocialLinks" to mapOf("fennetraAppVersion" to "1.0", "questionReadingTime" to 2, "playingTimeQuizContest" to 5),
            "QuizContests" to mapOf("qc1" to contest("qc1", "Cup", -10, 60), "qc2" to contest("qc2", "Later Cup", 30, 90),
                "qc3" to contest("qc3", "Ended", -120, -60),
                "qc4" to contest("qc4", "Played", -10, 60) + ("LeaderBoard" to mapOf("k" to mapOf("phonenumber" to me))))))
        signIn(me)
    }

    @Test
    fun listShowsOpenUnplayedContestsWithSeatsFeePrizesAndStart() {
        val rows = openList()
        // Ended (qc3) and Played (qc4) are left out of the list.
        assertEquals(listOf("Cup", "Later Cup"), (0 until rows.adapter!!.itemCount).map { text(row(rows, it), R.id.transactionTitle) })
        // ₹700 is 500 for rank 1 plus 100 each for ranks 2 and 3.
        assertEquals(listOf("Left Seats : 5", "Entry Fee : ₹100", "1st Prize : ₹500", "₹700", "Play Now"),
            listOf(R.id.abc, R.id.entryFeesTxt, R.id.txtFirstPrize, R.id.allTierPriceTxt, R.id.btnPlayNow).map { text(row(rows, 0), it) })
        // qc2 starts 30 minutes from now, so its button reads Upcoming instead of Play Now.
        assertEquals("Upcoming", text(row(rows, 1), R.id.btnPlayNow))

        row(rows, 0).findViewById<View>(R.id.txtFirstPrize).performClick(); idle()
        val tiers = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.rvWBS)
        assertEquals(listOf("#1 ₹500", "#2-3 ₹100"), (0..1).map { "${text(row(tiers, it), R.id.userRank)} ${text(row(tiers, it), R.id.userWinningPrize)}" })
    }

    @Test
    fun joinTakesFeeAndSeatThenOpensTheQuestionsWithTheirTimers() {
        db.child("Users/$me").setValue(mapOf("coinAdded" to 500, "coinBonus" to 0, "coinWinnings" to 0))
        val quiz = Robolectric.buildActivity(PlayingQuizContest::class.java, join()).setup().get()
        // 500 − 100 = 400, and one seat is taken (5 to 4).
        assertEquals("400", value("Users/$me/coinAdded"))
        assertEquals("4", value("AdminPanel/QuizContests/qc1/Details/leftseats"))
        assertEquals(listOf("Join Playing Cup Quiz - ₹100"), db.child("CoinHistory/$me").get().result.children
            .map { "${it.child("title").value} ${it.child("description").value} ${it.child("amount").value}" })

        val b = quiz.binding
        // During the reading time the lifeline button shows the reading label and the options stay
        // hidden.
        assertEquals(listOf("Question 1/3", "Q1", "Question Reading Time"), listOf(b.sortafsnytime, b.sortQuizzesAnytime, b.btnUseLifeLine).map { it.text.toString() })
        assertEquals(View.GONE, b.groupradio.visibility)
        idleFor(2)
        assertEquals(View.VISIBLE, b.groupradio.visibility)
        // After the 2 s reading time the options appear and two 50-50 lifelines are offered.
        assertEquals("Use Life Line 50-50 : 2" to 4, b.btnUseLifeLine.text.toString() to b.timer.progress)
    }

    @Test
    fun theSheetComesBackAfterRotationAndStillJoins_andTheOldRowsStopTheirClocks() {
        db.child("Users/$me").setValue(mapOf("coinAdded" to 500, "coinBonus" to 0, "coinWinnings" to 0))
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup(); idle()
        // The contest list sits in HomeActivity's own layout, so no tab is clicked.
        val oldRow = row(screen.get().findViewById(R.id.quizContestRecyclerView), 0)
        oldRow.findViewById<View>(R.id.btnPlayNow).performClick(); idle()
        screen.recreate(); idleFor(1)
        // The row's text is cleared, then 2 s pass. Because the row must still be empty
        // afterwards, its clock must have stopped after the recreation.
        oldRow.findViewById<TextView>(R.id.quizTime).text = ""; idleFor(2)
        assertEquals("", text(oldRow, R.id.quizTime))
        assertEquals("Cup", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.txtQuizName).text.toString())
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnStartPlayingQuiz).performClick(); idle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.buttonAction).performClick(); idleFor(5)
        assertEquals(PlayingQuizContest::class.java.name, shadowOf(screen.get()).nextStartedActivity!!.component!!.className)
    }

    @Test
    fun joinWithTooLittleBalanceShowsTheErrorAndTakesNothing() {
        // Nine tenths of the fee in added coins, no bonus and no winnings: the fee cannot be paid
        db.child("Users/$me").setValue(mapOf("coinAdded" to 95, "coinBonus" to 0, "coinWinnings" to 0))
        // No activity is started.
        assertNull(join())
        assertEquals("Insufficient Balance!", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.textMessage).text.toString())
        assertEquals("95", value("Users/$me/coinAdded"))
        assertEquals("5", value("AdminPanel/QuizContests/qc1/Details/leftseats"))
        assertNull(db.child("CoinHistory/$me").get().result.value)
    }

    @Test
    fun joinSplitsTheFeeOverTheBalancesThatCoverIt() {
        // A tenth from bonus, the nine tenths from all the added coins and the rest from winnings
        db.child("Users/$me").setValue(mapOf("coinAdded" to 40, "coinBonus" to 20, "coinWinnings" to 60))
        assertNotNull(join())
        // 40 + 20 + 60 becomes 0 + 10 + 10: fee 100 is 10 from bonus, 40 from added coins and 50
        // from winnings.
        assertEquals(listOf("0", "10", "10"), listOf("coinAdded", "coinBonus", "coinWinnings").map { value("Users/$me/$it") })
        // Winnings cover nine tenths but not the fee, no bonus: all the added coins and the rest from winnings
        db.child("Users/$me").setValue(mapOf("coinAdded" to 20, "coinBonus" to 0, "coinWinnings" to 95))
        assertNotNull(join())
        // 20 + 0 + 95 becomes 0 + 0 + 15: 20 from added coins and 80 from winnings.
        assertEquals(listOf("0", "0", "15"), listOf("coinAdded", "coinBonus", "coinWinnings").map { value("Users/$me/$it") })
    }

    @Test
    fun twoJoinsAtOnceTakeTwoSeats() {
        val cup = arrayListOf(hashMapOf("id" to "qc1"))
        // Both reads are registered before idle() runs them, so they overlap. Five seats must go
        // to three, one seat per join.
        repeat(2) { db.child("AdminPanel/QuizContests/qc1/Details").addListenerForSingleValueEvent(LeftSeatsListener(cup, 0)) }
        idle()
        assertEquals("3", value("AdminPanel/QuizContests/qc1/Details/leftseats"))
    }

    @Test
    fun anotherDeviceLanguageListsJoinsAndEndsTheContest() {
        val language = Locale.getDefault()
        // Restored in finally so French does not leak into later tests.
        Locale.setDefault(Locale.FRENCH)
        try {
            db.child("Users/$me").setValue(mapOf("coinAdded" to 500, "coinBonus" to 0, "coinWinnings" to 0))
            val quiz = Robolectric.buildActivity(PlayingQuizContest::class.java, join()).setup().get()
            // Three rounds of 7 s, each one 2 s of reading plus 5 s of playing, with no answers,
            // run the contest to its end.
            repeat(3) { idleFor(7) }
            // ends was taken before the switch to French, so the alarm time must not depend on the
            // device language.
            assertEquals(ends["qc1"]!! + 5 * 60_000, shadowOf(quiz.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.triggerAtMs)
        } finally {
            Locale.setDefault(language)
        }
    }

    @Test
    fun soundSpeaksTheFirstQuestionOnceTheEngineIsReadyAndLeavingStopsTheTimers() {
        // Turns sound on through the app's shared preferences before the quiz opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("fennetraSharedPreferences", Context.MODE_PRIVATE).edit().putBoolean("sound", true).commit()
        db.child("Users/$me").setValue(mapOf("coinAdded" to 500, "coinBonus" to 0, "coinWinnings" to 0))
        val screen = Robolectric.buildActivity(PlayingQuizContest::class.java, join()).setup()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(listOf<String>(), tts.spokenTextList)
        // Nothing is spoken until the engine reports SUCCESS, then the first question is read
        // once.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(listOf("Q1"), tts.spokenTextList)

        // After the activity is destroyed the 2 s reading timer must not reveal the options, and
        // the speech engine must be shut down.
        screen.pause().stop().destroy()
        idleFor(2)
        assertEquals(View.GONE, screen.get().binding.groupradio.visibility)
        assertTrue(tts.isShutdown)
    }

    @Test
    fun playScoresWithTwoFiftyFiftiesThenWritesTheResultAndSetsTheAlarm() {
        db.child("Users/$me").setValue(mapOf("coinAdded" to 500, "coinBonus" to 0, "coinWinnings" to 0))
        val quiz = Robolectric.buildActivity(PlayingQuizContest::class.java, join()).setup().get()
        val b = quiz.binding
        // Each question waits out the 2 s reading time first.
        for (n in 1..3) {
            idleFor(2)
            if (n < 3) {
                b.btnUseLifeLine.performClick()
                // For Q1 and Q2 the 50-50 leaves b and d, keeping b, the correct option 2.
                assertEquals(listOf("", "b", "", "d"), listOf(b.radiaId1, b.radiaId2, b.radiaId3, b.radiaId4).map { it.text.toString() })
                b.radiaId2.performClick()
            } else {
                // Both lifelines are used up, so the button is hidden for Q3, which is then
                // answered wrong with option 1.
                assertEquals(View.GONE, b.btnUseLifeLine.visibility)
                b.radiaId1.performClick()
            }
            idleFor(5)
        }

        val entry = db.child("AdminPanel/QuizContests/qc1/LeaderBoard").get().result.children.single()
        // Two correct answers out of three score 8 points.
        assertEquals(mapOf("phonenumber" to me, "points" to "8", "correctAnswers" to "2", "gotReward" to "false", "key" to entry.key), entry.value)
        assertEquals(listOf("qc1 Cup Quiz Contest"), db.child("UserContests/$me").get().result.children
            .map { "${it.child("id").value} ${it.child("category").value} ${it.child("mainCategory").value}" })
        val alarm = shadowOf(quiz.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val code = shadowOf(alarm.operation).savedIntent.getIntExtra("code", 0)
        // The PushNotifications record for the alarm's code stores the same trigger time.
        assertEquals("${alarm.triggerAtMs}", value("PushNotifications/$me/$code/time"))
        assertEquals(ends["qc1"]!! + 5 * 60_000, alarm.triggerAtMs)
        assertEquals(HomeActivity::class.java.name, shadowOf(quiz).nextStartedActivity!!.component!!.className)
    }

    /** HomeActivity, whose Home tab shows the contests. */
    private fun openList(): RecyclerView {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Each call builds a new HomeActivity and stores it in home, which join() then reads.
        return home.findViewById(R.id.quizContestRecyclerView)
    }

    /** Play Now on Cup, Start in the description sheet, Play in the rules, then the countdown; the Intent that opens the quiz, if any. */
    private fun join(): Intent? {
        // Uses the first row, Cup, the only open contest this user has not played.
        row(openList(), 0).findViewById<View>(R.id.btnPlayNow).performClick(); idle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnStartPlayingQuiz).performClick(); idle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.buttonAction).performClick(); idle()
        idleFor(5)
        return shadowOf(home).nextStartedActivity
    }

    /**
     * Maps a contest id to its end time in epoch milliseconds.
     */
    private val ends = HashMap<String, Long>()

    /** An enabled contest from start to end minutes from now: fee 100, 5 of 10 seats left, prize tiers 1 and 2-3, three questions. */
    private fun contest(id: String, title: String, startIn: Int, endIn: Int): Map<String, Any> {
        val day = SimpleDateFormat("MMMM dd, yyyy")
        val time = SimpleDateFormat("HH:mm a")
        val start = Date(System.currentTimeMillis() + startIn * 60_000L)
        val end = Date(System.currentTimeMillis() + endIn * 60_000L)
        // The end is formatted and parsed back, so the seconds are dropped and it matches the
        // minute-precision enddate and endtime the contest stores.
        ends[id] = SimpleDateFormat("MMMM dd, yyyy HH:mm a").parse(day.format(end) + " " + time.format(end))!!.time
        return mapOf(
            "Details" to mapOf("id" to id, "title" to title, "status" to "enable", "date" to day.format(start), "time" to time.format(start),
                "enddate" to day.format(end), "endtime" to time.format(end), "fee" to "100", "totalseats" to "10", "leftseats" to "5",
                "Prizes" to listOf(mapOf("startRank" to "1", "endRank" to "1", "prizeAmount" to "500"),
                    mapOf("startRank" to "2", "endRank" to "3", "prizeAmount" to "100"))),
            "Questions" to (1..3).associate { "$it" to mapOf("questiontitle" to "Q$it", "option1" to "a", "option2" to "b",
                "option3" to "c", "option4" to "d", "correctoption" to "Option 2") })
    }

    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun value(path: String) = db.child(path).get().result.value.toString()
}
