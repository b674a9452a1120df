/*
 * Robolectric tests that drive the Quiz Anytime tab of HomeActivity through its real views against
 * a Firebase Realtime Database seeded before each test with admin settings, five quizzes in two
 * categories and one user's three coin balances. A test clicks through tab buttons, list rows,
 * bottom sheets and dialogs, then reads the database back to check coins, seats, history,
 * leaderboard rows and the scheduled alarm. The field home is replaced every time an activity is
 * built, and fragment(), sheet() and join() all look things up through it, so they only work after
 * openTab() or join() has run. The ends map is filled by quiz() during seeding and read back by
 * the alarm checks.
 */
package com.fennetra.android

import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fennetra.android.BottomSheetFragments.CAQuizDescriptionBottomSheetFragment
import com.fennetra.android.BottomSheetFragments.WinningsBottomSheetFragment
import com.fennetra.android.Fragments.HomeFragment
import com.fennetra.android.Fragments.QuizAnytimeFragment
import com.fennetra.android.Notification.MyAlarmReceiver
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Quiz Anytime: the list by category with its prize sheet, joining with the fee, and playing with the result recorded. */
@RunWith(RobolectricTestRunner::class)
class QuizAnytimeTest {
    /**
     * The signed-in user's phone number; it keys Users, CoinHistory, UserNotifications,
     * UserContests and PushNotifications.
     */
    private val me = "+913333333333"
    /**
     * A getter, not a stored value, so each use calls FirebaseDatabase.getInstance() again.
     */
    private val db get() = FirebaseDatabase.getInstance().reference
    private lateinit var home: HomeActivity

    @Before
    fun freshApp() {
        resetApp()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Of the five quizzes only qa1 (open GK) and qa5 (Maths, played by someone else) should be
        // listed: qa2 is disabled, qa3 ended two minutes ago and qa4 already has this user on its
        // leaderboard. The 1 s reading time and 5 s playing time set the idleFor steps used in the
        // playing tests.
        db.child("AdminPanel").setValue(mapOf(
            "SocialLinks" to mapOf("fennetraAppVersion" to "1.0", "questionReadingTime" to 1, "playingTimeQuizAnytime" to 5),
            "QuizAnytime" to mapOf(
                "GK" to mapOf("qa1" to quiz("qa1", "GK", 60), "qa2" to quiz("qa2", "GK", 60, "status" to "disable"),
                    "qa3" to quiz("qa3", "GK", -2)),
                "Maths" to mapOf("qa4" to quiz("qa4", "Maths", 60) + ("LeaderBoard" to board(me)),
                    "qa5" to quiz("qa5", "Maths", 60) + ("LeaderBoard" to board("+914444444444"))))))
        // With fee 10, join() expects one tenth from bonus and the rest from added coins: 100 − 9
        // = 91 and 5 − 1 = 4.
        db.child("Users/$me").setValue(mapOf("fullName" to "Me", "phoneNumber" to me, "coinAdded" to 100, "coinBonus" to 5, "coinWinnings" to 0))
        signIn(me)
    }

    @Test
    fun listShowsOpenUnplayedQuizzesByCategoryWithPrizeSheet() {
        // Rows are titled by category, so the two titles are qa1 and qa5. The all-tier total of 70
        // is 50 for rank 1 plus 10 each for ranks 2 and 3.
        var quizzes = openTab()
        assertEquals(listOf("GK", "Maths"), titles(quizzes))
        assertEquals("1st Prize : ₹50 / ₹70", text(row(quizzes, 0), R.id.txtFirstPrize) + " / " + text(row(quizzes, 0), R.id.allTierPriceTxt))

        // item3 inside the fragment's view narrows the list to GK, so only qa1 is left.
        fragment().requireView().findViewById<View>(R.id.item3).performClick(); idle()
        quizzes = fragment().binding.quizAnytimeRecyclerView
        assertEquals(listOf("GK"), titles(quizzes))
        // Tapping the entry fee opens the prize tiers in a WinningsBottomSheetFragment, one row
        // per Prizes entry.
        row(quizzes, 0).findViewById<View>(R.id.entryFeesTxt).performClick(); idle()
        val tiers = sheet<WinningsBottomSheetFragment>().dialog!!.findViewById<RecyclerView>(R.id.rvWBS)
        assertEquals(listOf("#1 ₹50", "#2-3 ₹10"),
            (0..1).map { text(row(tiers, it), R.id.userRank) + " " + text(row(tiers, it), R.id.userWinningPrize) })
    }

    @Test
    fun joinTakesTheFeeAndASeatAndOpensTheQuestions() {
        val play = join()!!
        assertEquals(PlayingQuizAnytime::class.java.name, play.component!!.className)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Q1", "Q2"), (play.getSerializableExtra("hashmap") as ArrayList<HashMap<String, String>>).map { it["questiontitle"] })
        // Fee 10: 9 from added coins (100 to 91), 1 from bonus (5 to 4), and one seat taken (20 to
        // 19).
        assertEquals("91 4 19", "${value("Users/$me/coinAdded")} ${value("Users/$me/coinBonus")} ${value("AdminPanel/QuizAnytime/GK/qa1/Details/leftseats")}")
        // The join is written as exactly one entry in both the coin history and the user's
        // notifications.
        for (list in listOf("CoinHistory", "UserNotifications")) {
            assertEquals(listOf("Join - ₹10"), db.child("$list/$me").get().result.children.map { "${it.child("title").value} ${it.child("amount").value}" })
        }
    }

    @Test
    fun theSheetComesBackAfterRotationAndStillJoins_andTheOldRowsStopTheirClocks() {
        // Built through the controller so that recreate() can be called on the same screen.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = screen.get(); idle()
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById<View>(R.id.item3).performClick(); idle()
        val oldRow = row(fragment().binding.quizAnytimeRecyclerView, 0)
        // The description sheet is opened before the recreation so the test can check that it is
        // restored.
        oldRow.findViewById<View>(R.id.btnPlayNow).performClick(); idle()
        // home is reassigned because sheet() and shadowOf(home) must see the new activity, not the
        // destroyed one.
        screen.recreate(); home = screen.get(); idleFor(1)
        // The old row's time text is cleared, then 2 s pass. The row must still be empty
        // afterwards, which shows that nothing is still ticking and rewriting its label.
        oldRow.findViewById<TextView>(R.id.quizTime).text = ""; idleFor(2)
        assertEquals("", text(oldRow, R.id.quizTime))
        // This sheet comes from the new activity's fragment manager and must still carry the
        // quiz's fee.
        val sheet = sheet<CAQuizDescriptionBottomSheetFragment>().dialog!!
        assertEquals("Entry Fee : ₹10", sheet.findViewById<TextView>(R.id.txtQuizEntryFee).text.toString())
        sheet.findViewById<View>(R.id.btnStartPlayingQuiz).performClick(); idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonAction).performClick(); idleFor(5)
        assertEquals(PlayingQuizAnytime::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun joinWithTooLittleBalanceShowsTheDialogAndTakesNothing() {
        // The total balance is 5 + 0 + 2 = 7, below the fee of 10.
        db.child("Users/$me").setValue(mapOf("fullName" to "Me", "phoneNumber" to me, "coinAdded" to 5, "coinBonus" to 0, "coinWinnings" to 2))
        assertNull(join())
        assertEquals("Insufficient Balance!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textMessage).text.toString())
        // Every balance and the seat count are unchanged, and no coin history is written.
        assertEquals("5 0 2 20", "${value("Users/$me/coinAdded")} ${value("Users/$me/coinBonus")} ${value("Users/$me/coinWinnings")} " +
            value("AdminPanel/QuizAnytime/GK/qa1/Details/leftseats"))
        assertNull(db.child("CoinHistory/$me").get().result.value)
    }

    @Test
    fun joinTakesTheFeeFromAnyBalanceSplitThatCoversIt() {
        // added bonus winnings before -> after, fee 10: bonus can't pay its tenth in the first two; the third has no 2:1 split
        for ((before, after) in listOf(listOf(9, 0, 5) to "3 0 1", listOf(2, 0, 9) to "0 0 1", listOf(8, 5, 1) to "0 4 0")) {
            db.child("Users/$me").setValue(mapOf("fullName" to "Me", "phoneNumber" to me, "coinAdded" to before[0], "coinBonus" to before[1], "coinWinnings" to before[2]))
            assertEquals(PlayingQuizAnytime::class.java.name, join()!!.component!!.className)
            // For 9,0,5 the fee is 6 from added coins and 4 from winnings. For 2,0,9 it is 2 from
            // added coins and 8 from winnings. For 8,5,1 it is 8 from added coins, 1 from bonus
            // and 1 from winnings.
            assertEquals(after, "${value("Users/$me/coinAdded")} ${value("Users/$me/coinBonus")} ${value("Users/$me/coinWinnings")}")
        }
    }

    @Test
    fun joinKeepsADepositMadeMeanwhileAndTakesNoSeatWhenNoneIsLeft() {
        // Stored as a string, the same as in the seeded Details.
        db.child("AdminPanel/QuizAnytime/GK/qa1/Details/leftseats").setValue("0")
        // The deposit is written after the rules button is clicked but before the join's work is
        // run. The expected 141 is 100 + 50 − 9, so the fee is still charged, and leftseats stays
        // at 0 instead of going below zero.
        join { db.child("Users/$me/coinAdded").setValue(ServerValue.increment(50)) }
        assertEquals("141 4 0", "${value("Users/$me/coinAdded")} ${value("Users/$me/coinBonus")} ${value("AdminPanel/QuizAnytime/GK/qa1/Details/leftseats")}")
    }

    @Test
    fun quizzesWithAMalformedEndAreLeftOutOfEveryListing() {
        // qa6 is disabled with an end date that cannot be parsed, and qa7 is enabled with no dates
        // at all. Neither one may break or join any of the four listings below.
        db.child("AdminPanel/QuizAnytime/GK/qa6/Details").setValue(mapOf("id" to "qa6", "category" to "GK", "status" to "disable", "enddate" to "soon"))
        db.child("AdminPanel/QuizAnytime/Maths/qa7/Details").setValue(mapOf("id" to "qa7", "category" to "Maths", "status" to "enable"))
        assertEquals(listOf("GK", "Maths"), titles(openTab()))
        assertEquals(listOf("GK", "Maths"), titles(refresh()))
        fragment().requireView().findViewById<View>(R.id.item3).performClick(); idle()
        assertEquals(listOf("GK"), titles(fragment().binding.quizAnytimeRecyclerView))
        assertEquals(listOf("GK"), titles(refresh()))
    }

    @Test
    fun onlyTheChosenCategoryFillsTheListAfterRefreshesAndTabSwitches() {
        // The tab is refreshed once, then set to GK (item3) and then to Maths (item5).
        openTab(); refresh()
        for (item in listOf(R.id.item3, R.id.item5)) { fragment().requireView().findViewById<View>(item).performClick(); idle() }
        // A change to a GK quiz after switching to Maths must not bring GK rows back into the
        // Maths list.
        db.child("AdminPanel/QuizAnytime/GK/qa1/Details/leftseats").setValue("19"); idle()
        assertEquals(listOf("Maths"), titles(fragment().binding.quizAnytimeRecyclerView))
    }

    @Test
    fun onAGermanDeviceTheQuizIsListedPlayedAndItsResultAlarmSet() {
        val locale = Locale.getDefault()
        // The default locale is restored in finally so the German one does not carry over into
        // later tests.
        Locale.setDefault(Locale.GERMANY)
        try {
            val playing = Robolectric.buildActivity(PlayingQuizAnytime::class.java, join()).setup().get()
            // After the 1 s reading time the correct option 2 is chosen for Q1. After 6 s, which
            // is past the 5 s playing time, option 3 is chosen for Q2, whose correct option is 1.
            idleFor(1); playing.binding.radiaId2.performClick(); idleFor(6); playing.binding.radiaId3.performClick(); idleFor(5)
            val alarm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
            // ends was formatted in @Before, before the switch to German, so it is parsed here
            // with a fixed locale. The alarm fires 5 minutes after the quiz ends.
            assertEquals(SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH).parse(ends["qa1"]!!)!!.time + 5 * 60_000, alarm.triggerAtMs)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun playScoresCorrectAnswersAndRecordsTheResultWithAnAlarm() {
        val playing = Robolectric.buildActivity(PlayingQuizAnytime::class.java, join()).setup().get()
        assertEquals("Question 1/2 Q1", "${playing.binding.sortafsnytime.text} ${playing.binding.sortQuizzesAnytime.text}")
        idleFor(1)
        // The timer's progress just before the correct first answer is the score expected on the
        // leaderboard. Q2 is answered wrong and adds nothing.
        val points = playing.binding.timer.progress
        playing.binding.radiaId2.performClick(); idleFor(6)
        playing.binding.radiaId3.performClick(); idleFor(5)

        // qa1 was seeded with no leaderboard, so this play must write exactly one entry.
        val entry = db.child("AdminPanel/QuizAnytime/GK/qa1/LeaderBoard").get().result.children.single()
        // The stored entry also holds its own push key under "key".
        assertEquals(mapOf("phonenumber" to me, "points" to "$points", "correctAnswers" to "1", "gotReward" to "false", "key" to entry.key),
            entry.value)
        assertEquals(listOf("qa1 GK Quiz Anytime"), db.child("UserContests/$me").get().result.children
            .map { "${it.child("id").value} ${it.child("category").value} ${it.child("mainCategory").value}" })
        val alarm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // Parsed with the default locale, the same one that quiz() used to format it.
        val end = SimpleDateFormat("MMMM dd, yyyy HH:mm a").parse(ends["qa1"]!!)!!.time + 5 * 60_000
        assertEquals(end, alarm.triggerAtMs)
        // The code extra ties the alarm to its record under PushNotifications. It falls back to 0
        // if the extra is missing.
        val code = shadowOf(alarm.operation).savedIntent.getIntExtra("code", 0)
        assertEquals(MyAlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertEquals("$end", value("PushNotifications/$me/$code/time"))
        val back = shadowOf(playing).nextStartedActivity
        // Playing ends by returning to HomeActivity with openFinishDialog set to "true".
        assertEquals(HomeActivity::class.java.name to "true", back.component!!.className to back.getStringExtra("openFinishDialog"))
    }

    /** Play Now on GK's quiz, then Start in the description sheet and in the rules (then [meanwhile], once the balance is read); the countdown's Intent, if one starts. */
    private fun join(meanwhile: () -> Unit = {}): Intent? {
        openTab()
        fragment().requireView().findViewById<View>(R.id.item3).performClick(); idle()
        row(fragment().binding.quizAnytimeRecyclerView, 0).findViewById<View>(R.id.btnPlayNow).performClick(); idle()
        sheet<CAQuizDescriptionBottomSheetFragment>().dialog!!.findViewById<View>(R.id.btnStartPlayingQuiz).performClick(); idle()
        // meanwhile runs before idle(), so any write it makes is queued before the join's pending
        // database work is run.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonAction).performClick(); meanwhile(); idle()
        // Lets the 5-second countdown finish before the next activity is checked.
        idleFor(5)
        // Null when nothing was started, as in the insufficient-balance case.
        return shadowOf(home).nextStartedActivity
    }

    /** HomeActivity, then the Quiz Anytime tab (item3) of HomeFragment. */
    private fun openTab(): RecyclerView {
        // Each call builds a fresh HomeActivity, so join() after openTab() leaves home pointing to
        // the newer one.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .requireView().findViewById<View>(R.id.item3).performClick()
        idle()
        return fragment().binding.quizAnytimeRecyclerView
    }

    /** Pulls the list to refresh. */
    private fun refresh(): RecyclerView {
        // SwipeRefreshLayout offers only a setter for its listener, so the private field is read
        // by reflection and onRefresh() is called directly, as a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(fragment().binding.refreshing) as SwipeRefreshLayout.OnRefreshListener).onRefresh(); idle()
        return fragment().binding.quizAnytimeRecyclerView
    }

    /**
     * single() throws unless HomeFragment holds exactly one child fragment, and the cast assumes
     * that child is the Quiz Anytime list.
     */
    private fun fragment() = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        .childFragmentManager.fragments.single() as QuizAnytimeFragment

    /**
     * last() takes the most recently added sheet of that type.
     */
    private inline fun <reified T : DialogFragment> sheet() = home.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so every
     * listed row must be on screen.
     */
    private fun titles(rows: RecyclerView) = (0 until rows.adapter!!.itemCount).map { text(row(rows, it), R.id.transactionTitle) }

    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * A missing path reads as the string "null".
     */
    private fun value(path: String) = db.child(path).get().result.value.toString()

    /**
     * Maps a quiz id to its end as "MMMM dd, yyyy HH:mm a", the same text the Details get from
     * enddate and endtime.
     */
    private val ends = HashMap<String, String>()

    /** An enabled quiz that began a minute ago and ends in the given minutes: fee 10, 20 seats, two prize tiers, two questions. */
    private fun quiz(id: String, category: String, endInMinutes: Int, vararg extra: Pair<String, String>): Map<String, Any> {
        val day = SimpleDateFormat("MMMM dd, yyyy")
        val time = SimpleDateFormat("HH:mm a")
        // A start one minute in the past makes the quiz already open. A negative endInMinutes,
        // such as qa3's −2, makes it already ended.
        val start = Date(System.currentTimeMillis() - 60_000)
        val end = Date(System.currentTimeMillis() + endInMinutes * 60_000L)
        ends[id] = day.format(end) + " " + time.format(end)
        // Adding extra to the Details map replaces keys of the same name, so "status" to "disable"
        // turns qa2 off.
        return mapOf(
            "Details" to mapOf("id" to id, "category" to category, "status" to "enable", "date" to day.format(start),
                "time" to time.format(start), "enddate" to day.format(end), "endtime" to time.format(end), "fee" to "10",
                "totalseats" to "20", "leftseats" to "20", "Prizes" to listOf(
                    mapOf("startRank" to "1", "endRank" to "1", "prizeAmount" to "50"),
                    mapOf("startRank" to "2", "endRank" to "3", "prizeAmount" to "10"))) + extra,
            "Questions" to mapOf("1" to question(1, 2), "2" to question(2, 1)))
    }

    /**
     * Q1's correct option is 2 and Q2's is 1, which the playing tests rely on.
     */
    private fun question(n: Int, correct: Int) = mapOf("questiontitle" to "Q$n", "option1" to "a", "option2" to "b",
        "option3" to "c", "option4" to "d", "correctoption" to "Option $correct", "hinquestiontitle" to "Q$n")

    /**
     * A single leaderboard entry with key k1. Seeding it under a phone number marks that user as
     * having played.
     */
    private fun board(phone: String) = mapOf("k1" to mapOf("phonenumber" to phone, "points" to "5", "correctAnswers" to "1", "gotReward" to "false"))
}
