/*
 * Robolectric tests of the Battle Quiz flow. It runs from the Home tab's list through the fee
 * sheet and rules dialog into MatchingBattleQuizActivity, then on to the refund paths and
 * PlayingBattleQuiz. @Before seeds battle bq1 with a fee of 50 and twelve questions whose correct
 * option is always "Option 2". It also seeds two users, each with 100 added coins, 10 bonus and no
 * winnings. join drives that UI as a given phone and returns the next started Intent, which tests
 * pass on to the waiting-room activity. Results are read back from the database through snap,
 * value, balances and titles, and launched screens are read through next.
 */
package com.fennetra.android

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Battle Quiz: the list, joining with a fee into a waiting room, the refund when nobody comes, and play. */
@RunWith(RobolectricTestRunner::class)
class BattleQuizTest {
    private val a = "+911111111111"
    private val b = "+912222222222"
    /**
     * Getters, so each use reaches the instances that exist after resetApp.
     */
    private val db get() = FirebaseDatabase.getInstance().reference
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshApp() {
        resetApp()
        // Twelve questions are stored, and a room receives ten distinct ones, as the join test
        // asserts.
        db.child("AdminPanel").setValue(mapOf(
            "SocialLinks" to mapOf("fennetraAppVersion" to "1.0", "questionReadingTime" to 1, "playingTimeBattleQuiz" to 2),
            "BattleQuiz" to mapOf("bq1" to mapOf("Details" to details("bq1"), "Questions" to (1..12).map { question(it) }))))
        // Every fee in these tests is drawn from these three balances: 100 added, 10 bonus and 0
        // winnings.
        for (p in listOf(a, b)) db.child("Users/$p").setValue(mapOf("fullName" to "Player $p", "phoneNumber" to p, "coinAdded" to 100, "coinBonus" to 10, "coinWinnings" to 0))
    }

    @Test
    fun listShowsTodaysBattlesNotYetPlayedWithTheirPrizes() {
        // bq2 already lists a on its LeaderBoard, bq3 is disabled, bq4 is dated in the past, and
        // bq5 (fee 20) was played only by b. So only bq1 and bq5 are expected for a, in that
        // order.
        db.child("AdminPanel/BattleQuiz/bq2").setValue(mapOf("Details" to details("bq2"), "LeaderBoard" to mapOf("r1" to mapOf("k1" to mapOf("phonenumber" to a)))))
        db.child("AdminPanel/BattleQuiz/bq3").setValue(mapOf("Details" to details("bq3", "status" to "disable")))
        db.child("AdminPanel/BattleQuiz/bq4").setValue(mapOf("Details" to details("bq4", "date" to "January 01, 2020")))
        db.child("AdminPanel/BattleQuiz/bq5").setValue(mapOf("Details" to details("bq5", "fee" to "20"), "LeaderBoard" to mapOf("r2" to mapOf("k2" to mapOf("phonenumber" to b)))))
        signIn(a)
        val rows = home().findViewById<RecyclerView>(R.id.battleQuizRecyclerView)
        assertEquals(listOf("Entry Fee : ₹50", "Entry Fee : ₹20"), (0 until rows.adapter!!.itemCount).map { text(row(rows, it), R.id.entryFeesTxt) })
        // The second text holds the two prizes summed, 60 + 30 = 90.
        assertEquals("1st Prize : ₹60 ₹90", text(row(rows, 0), R.id.txtFirstPrize) + " " + text(row(rows, 0), R.id.allTierPriceTxt))

        // Tapping the total opens a sheet that lists the prize for each rank.
        row(rows, 0).findViewById<View>(R.id.allTierPriceTxt).performClick(); idle()
        val prizes = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvWBS)
        assertEquals(listOf("#1 ₹60", "#2 ₹30"), (0..1).map { text(row(prizes, it), R.id.userRank) + " " + text(row(prizes, it), R.id.userWinningPrize) })

        // details writes dates with Locale.ENGLISH; the list must still count today's battles
        // under a French default locale. finally restores the default so later tests are
        // unaffected.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.FRENCH)
        try {
            assertEquals(2, home().findViewById<RecyclerView>(R.id.battleQuizRecyclerView).adapter!!.itemCount)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theBattleSheetComesBackAfterRotationAndStillJoins() {
        signIn(a)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        home.get().findViewById<View>(R.id.item2).performClick(); idle()
        row(home.get().findViewById(R.id.battleQuizRecyclerView), 0).findViewById<View>(R.id.btnPlayNow).performClick(); idle()
        // recreate simulates a configuration change. The sheet must come back with its fee and
        // still lead into the waiting room.
        home.recreate(); idle()
        assertEquals("Entry Fee : ₹50", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtQuizEntryFee).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStartPlayingQuiz).performClick(); idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonAction).performClick(); idle()
        assertEquals(MatchingBattleQuizActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun joinTakesTheFeeMakesARoomAndASecondUserFillsIt() {
        val toRoomA = join(a)!!
        val room = "AdminPanel/BattleQuiz/bq1/Matching/${toRoomA.getStringExtra("internalID")}"
        // A fee of 50 from 100 added and 10 bonus leaves 55 and 5: a tenth (5) comes from bonus
        // and 45 from added coins, and history records "Join".
        assertEquals(listOf("55", "5", "Join"), listOf(value("Users/$a/coinAdded"), value("Users/$a/coinBonus"), titles(a).last()))
        // The first joiner creates the room, becomes User1 and its creator, and ten questions are
        // copied in.
        assertEquals(listOf("1", a, "Player $a", "10"), listOf(value("$room/userCount"), value("$room/createdBy"),
            value("$room/User1/name"), snap("$room/Questions").childrenCount.toString()))
        assertEquals(10, snap("$room/Questions").children.map { it.child("questiontitle").value }.toSet().size)
        val waitingA = Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, toRoomA).setup().get(); idle()
        assertEquals("Waiting Room : 29", waitingA.binding.txtWait.text.toString())

        val toRoomB = join(b)!!
        // b lands in a's room instead of a new one, because that room has one player.
        assertEquals(toRoomA.getStringExtra("internalID"), toRoomB.getStringExtra("internalID"))
        assertEquals(listOf("2", b), listOf(value("$room/userCount"), value("$room/User2/phoneNumber")))
        // a's open waiting screen picks up the second player without being reopened.
        assertEquals(2, waitingA.binding.matchingRecyclerView.adapter!!.itemCount)
        Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, toRoomB).setup()
        db.child("$room/User2/name").setValue("Player B, renamed")
        // A name change after the room fills must not cause extra launches: exactly two
        // PlayingBattleQuiz starts follow, and no third.
        idleFor(6)
        assertEquals(List(2) { PlayingBattleQuiz::class.java.name }, List(2) { next()!!.component!!.className })
        assertNull(next())
        waitingA.onBackPressed() // once the battle has started, back leaves the room as it is
        // The count stays 2 and no refund is written.
        assertEquals(listOf("2", "Join"), listOf(value("$room/userCount"), titles(a).last()))
    }

    @Test
    fun leavingInTheSecondsBeforeTheStartLaunchesNothingFromTheClosedRoom() {
        // a leaves about a second after b joins and its screen is torn down. Only one
        // PlayingBattleQuiz start may follow, which is b's.
        val waitingA = Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, join(a)).setup(); idle()
        Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, join(b)).setup(); idleFor(1)
        waitingA.get().onBackPressed(); waitingA.pause().stop().destroy()
        idleFor(6)
        // Drains every started intent until next returns null.
        assertEquals(listOf(PlayingBattleQuiz::class.java.name), generateSequence { next() }.map { it.component!!.className }.toList())
    }

    @Test
    fun backWhileWaitingLeavesTheRoomAsUpDoes_andTheClosedScreenStopsListening() {
        val screen = Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, join(a)).setup(); idle()
        val room = "AdminPanel/BattleQuiz/bq1/Matching/${screen.get().intent.getStringExtra("internalID")}"
        // Back while alone deletes the room.
        screen.get().onBackPressed(); idle()
        assertNull(snap(room).value)
        // This refund puts the whole 50 into bonus (5 to 55) and leaves added coins at 55. The
        // timeout below instead restores 100 and 10.
        assertEquals(listOf("55", "55", "Refund"), listOf(value("Users/$a/coinAdded"), value("Users/$a/coinBonus"), titles(a).last()))
        // The adapter is captured before the teardown.
        val adapter = screen.get().binding.matchingRecyclerView.adapter
        screen.pause().stop().destroy()
        db.child("$room/User1/name").setValue("Player A"); idle()
        // A database change after destroy must not install a new adapter on the closed screen.
        assertSame(adapter, screen.get().binding.matchingRecyclerView.adapter)
    }

    @Test
    fun nobodyComesSoTheRoomTimesOutAndRefunds_andUpRefundsToo() {
        val waiting = Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, join(a)).setup().get()
        // Waits past the waiting time with nobody else joining. The room must vanish, each balance
        // return to its start and the screen finish.
        idleFor(31)
        assertNull(snap("AdminPanel/BattleQuiz/bq1/Matching").value)
        assertEquals(listOf("100", "10", "Refund"), listOf(value("Users/$a/coinAdded"), value("Users/$a/coinBonus"), titles(a).last()))
        assertTrue(waiting.isFinishing)

        val again = Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, join(a)).setup().get(); idle()
        // The toolbar Up item, which must refund the same way that Back does.
        shadowOf(again).clickMenuItem(android.R.id.home); idle()
        assertNull(snap("AdminPanel/BattleQuiz/bq1/Matching").value)
        assertEquals(listOf("55", "55", "Refund"), listOf(value("Users/$a/coinAdded"), value("Users/$a/coinBonus"), titles(a).last()))
        assertTrue(again.isFinishing)
    }

    @Test
    fun splitFeesJoinAndTheTimeoutRefundsEachPartWhereItCameFrom() {
        val c = "+913333333333"
        // Bonus under a tenth of the fee, added coins between nine tenths and the fee: the rest comes from winnings
        db.child("Users/$a").setValue(mapOf("fullName" to "Player $a", "coinAdded" to 46, "coinBonus" to 1, "coinWinnings" to 10))
        val waitingA = Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, join(a)).setup().get()
        // 50 = 46 added + 4 winnings: the bonus of 1 is under a tenth of the fee, so it stays
        // untouched.
        assertEquals(listOf("0", "1", "6"), balances(a))
        idleFor(31)
        // The timeout returns each part to the balance it was taken from.
        assertEquals(listOf("46", "1", "10"), balances(a))
        assertTrue(waitingA.isFinishing)

        // Enough bonus, and added coins and winnings cover the other nine tenths, though not two to one
        db.child("Users/$c").setValue(mapOf("fullName" to "Player $c", "coinAdded" to 40, "coinBonus" to 10, "coinWinnings" to 10))
        Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, join(c)).setup()
        // 50 = 40 added + 5 bonus (a tenth) + 5 winnings.
        assertEquals(listOf("0", "5", "5"), balances(c))
        idleFor(31)
        assertEquals(listOf("40", "10", "10"), balances(c))

        // Bonus under a tenth of the fee, winnings between nine tenths and the fee
        db.child("Users/$b").setValue(mapOf("fullName" to "Player $b", "coinAdded" to 10, "coinBonus" to 1, "coinWinnings" to 45))
        assertEquals(MatchingBattleQuizActivity::class.java.name, join(b)!!.component!!.className)
        // 50 = 10 added + 40 winnings, with the bonus of 1 left alone; the join still reaches the
        // waiting room.
        assertEquals(listOf("0", "1", "5"), balances(b))
    }

    @Test
    fun playScoresTheAnswersAndRecordsTheResult() {
        val internalID = join(a)!!.also { Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, it).setup() }.getStringExtra("internalID")
        idle()
        Robolectric.buildActivity(MatchingBattleQuizActivity::class.java, join(b)).setup()
        idleFor(6)
        // The first started intent is dropped. The second is played while b is signed in, so the
        // results are written under b.
        next()
        val play = Robolectric.buildActivity(PlayingBattleQuiz::class.java, next()).setup().get()
        // Each of ten rounds idles 1.5 s, taps the second option (always correct here) and idles
        // again, which gives ten correct answers.
        repeat(10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500))
            play.findViewById<RadioButton>(R.id.radia_id2).performClick()
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500))
        }
        val entry = snap("AdminPanel/BattleQuiz/bq1/LeaderBoard/$internalID").children.single()
        assertEquals(listOf(b, "10"), listOf(entry.child("phonenumber").value, entry.child("correctAnswers").value))
        assertEquals(internalID, snap("UserContests/$b").children.single().child("internalID").value)
        val push = snap("PushNotifications/$b").children.single()
        // Play also arms the result alarm. The alarm must carry type "bq" and fire at the pushed
        // entry's stored time, about five minutes ahead within one second.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(listOf("bq", "bq"), listOf(push.child("type").value, shadowOf(alarm.operation).savedIntent.getStringExtra("type")))
        assertEquals(push.child("time").value, alarm.triggerAtMs.toString())
        assertEquals(300_000.0, (alarm.triggerAtMs - System.currentTimeMillis()).toDouble(), 1_000.0)
        assertTrue(play.isFinishing)
    }

    @Test
    fun tooLittleBalanceShowsTheErrorAndMakesNoRoom() {
        // 10 + 1 + 0 = 11, which is below the fee of 50.
        db.child("Users/$a").setValue(mapOf("fullName" to "Player $a", "coinAdded" to 10, "coinBonus" to 1, "coinWinnings" to 0))
        assertNull(join(a))
        // The error dialog appears, no room is created and added coins stay at 10.
        assertEquals("Insufficient Balance!", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.textMessage))
        assertNull(snap("AdminPanel/BattleQuiz/bq1/Matching").value)
        assertEquals("10", value("Users/$a/coinAdded"))
    }

    /** Signs in as [phone], opens the Battle Quiz tab, plays the first battle through its sheet and rules; returns what starts. */
    private fun join(phone: String): Intent? {
        // Signs out first, so the flow always runs as the given phone even when another user was
        // signed in.
        FirebaseAuth.getInstance().signOut()
        signIn(phone)
        val rows = home().findViewById<RecyclerView>(R.id.battleQuizRecyclerView)
        row(rows, 0).findViewById<View>(R.id.btnPlayNow).performClick(); idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStartPlayingQuiz).performClick(); idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonAction).performClick(); idle()
        // Null when nothing was started, as in the insufficient-balance case.
        return next()
    }

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.item2).performClick()
        idle()
        return home
    }

    /**
     * Today's date in English "MMMM dd, yyyy" form, fee 50, prizes 60 and 30, two seats. The extra
     * pairs replace these keys through map plus.
     */
    private fun details(id: String, vararg extra: Pair<String, String>) = mapOf("id" to id, "status" to "enable",
        "date" to SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(Date()), "fee" to "50", "firstprize" to "60", "secondprize" to "30", "leftseats" to "2") + extra

    /**
     * Question n has title Qn, options A1 to A4 with matching hin fields, and "Option 2" as the
     * correct one.
     */
    private fun question(n: Int) = mapOf("questiontitle" to "Q$n", "hinquestiontitle" to "Q$n", "correctoption" to "Option 2") +
        (1..4).flatMap { listOf("option$it" to "A$it", "hinoption$it" to "A$it") }

    /**
     * The shadow hands out each started intent once, in order, then null.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The !! fails the test if the row at that position is not laid out.
     */
    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Reads get().result straight away, without waiting on the task.
     */
    private fun snap(path: String): DataSnapshot = db.child(path).get().result

    /**
     * A missing value comes back as the string "null".
     */
    private fun value(path: String) = snap(path).value.toString()

    private fun balances(phone: String) = listOf("coinAdded", "coinBonus", "coinWinnings").map { value("Users/$phone/$it") }

    /**
     * Tests read last() of this list as the newest history title.
     */
    private fun titles(phone: String) = snap("CoinHistory/$phone").children.map { it.child("title").value.toString() }
}
