/*
 * Robolectric tests for contest results. They cover My Contests on HomeActivity, the
 * LeaderBoardActivity hub with its three tabs, and the three board activities that credit a prize.
 * @Before registers the Picasso provider, seeds two users with 100 winnings and signs in as a.
 * timed, battle, prizes and entry build the data. checkPayout opens a board several times and as
 * both users, then checks winnings, CoinHistory and the gotReward flag for a single payout.
 * scrollUntilReused and whenWritten produce recycled rows and writes that land mid-payout, and the
 * tests check that neither corrupts what is shown or credited.
 */
package com.fennetra.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fennetra.android.BottomSheetFragments.WinningsBottomSheetFragment
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** My Contests, the leaderboard hub, and the three result boards with their one-time prize payout. */
@RunWith(RobolectricTestRunner::class)
class LeaderBoardTest {
    private val a = "+911111111111"
    private val b = "+912222222222"
    private val db get() = FirebaseDatabase.getInstance().reference

    @Before
    fun freshApp() {
        resetApp()
        Robolectric.setupContentProvider(PicassoProvider::class.java) // started by the system on a device
        // The 100 winnings are the base that every expected payout figure adds to.
        for (p in listOf(a, b)) db.child("Users/$p").setValue(mapOf("fullName" to p, "coinWinnings" to 100,
            "doj" to "January 01, 2020 10:00:00 AM"))
        signIn(a)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun myContestsShowStatusAndOpenDeclaredBoards() {
        // qa1 ended an hour ago, qc1 two minutes ago, qc2 ends in an hour, and bq1 is from today.
        db.child("AdminPanel").setValue(mapOf(
            "QuizAnytime" to mapOf("GK" to mapOf("qa1" to mapOf("Details" to timed("qa1", -60, "category" to "GK")))),
            "QuizContests" to mapOf("qc1" to mapOf("Details" to timed("qc1", -2)), "qc2" to mapOf("Details" to timed("qc2", 60))),
            "BattleQuiz" to battle()))
        db.child("UserContests/$a").setValue(mapOf(
            "c1" to mapOf("id" to "qa1", "category" to "GK", "mainCategory" to "Quiz Anytime"),
            "c2" to mapOf("id" to "qc1", "category" to "Cup", "mainCategory" to "Quiz Contest"),
            "c3" to mapOf("id" to "qc2", "category" to "Cup", "mainCategory" to "Quiz Contest"),
            "c4" to mapOf("id" to "bq1", "category" to "Battle Quiz", "mainCategory" to "Battle Quiz", "internalID" to "room1"),
            "c5" to mapOf("id" to "qc9", "category" to "Gone", "mainCategory" to "Quiz Contest")))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.homeMyContest).performClick()
        idle()
        val rows = home.findViewById<RecyclerView>(R.id.myContestRecyclerView)
        // qc1, ended minutes ago, and qc2, not yet ended, both read "In Review". Opening each
        // gives a different toast.
        assertEquals(listOf("Results Declared", "In Review", "In Review", "Results Declared"),
            (0..3).map { row(rows, it).findViewById<TextView>(R.id.contestStatusTxt).text.toString() })

        open(rows, 0); idle()
        val main = shadowOf(home).nextStartedActivity
        assertEquals(MainLeaderBoardActivity::class.java.name, main.component!!.className)
        // The board is opened with the contest's category and id.
        assertEquals("GK" to "qa1", main.getStringExtra("category") to main.getStringExtra("id"))
        open(rows, 1); idle()
        assertEquals("Hold on max 5 minutes, Distribution under process.", ShadowToast.getTextOfLatestToast())
        open(rows, 2); idle()
        assertEquals("The Contest has not been Ended\nTry again after the End of Contest", ShadowToast.getTextOfLatestToast())
        open(rows, 3); idle()
        val bq = shadowOf(home).nextStartedActivity
        assertEquals(BQMainLeaderBoardActivity::class.java.name, bq.component!!.className)
        // The battle board gets the room id from the contest entry.
        assertEquals("room1", bq.getStringExtra("internalID"))
        open(rows, 4); idle() // a contest that is no longer there
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun hubListsThreeTabsAndChecksTheContestId() {
        db.child("AdminPanel").setValue(mapOf(
            "QuizAnytime" to mapOf("GK" to mapOf("qa1" to mapOf("Details" to timed("qa1", -60, "category" to "GK")))),
            "QuizContests" to mapOf("qc1" to mapOf("Details" to timed("qc1", -60, "title" to "Sunday Cup"))),
            "BattleQuiz" to battle()))
        val hub = Robolectric.buildActivity(LeaderBoardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity::class.java)).setup().get()
        idle()
        val rows = hub.binding.mainLayoutQuizContest
        // The hub opens on the Quiz Contest tab; item3 switches to Quiz Anytime and item2 to
        // Battle Quiz.
        assertEquals("Quiz Contest\nSunday Cup / Results Declared", shown(rows))
        hub.findViewById<View>(R.id.item3).performClick(); idle()
        assertEquals("Quiz Anytime\nGK / Results Declared", shown(rows))
        hub.findViewById<View>(R.id.item2).performClick(); idle()
        assertEquals("Battle Quiz\nBattle Quiz / Results Declared", shown(rows))
        db.child("AdminPanel/QuizAnytime/GK/qa1/Details/fee").setValue("20"); idle() // an earlier tab's data changes
        // An update to another tab's data must not redraw the current tab with that tab's rows.
        assertEquals("Battle Quiz\nBattle Quiz / Results Declared", shown(rows))

        // An unknown room id opens nothing; "room1" opens the battle board with bq1 and room1.
        openWithContestId(rows, "room9")
        assertNull(shadowOf(hub).nextStartedActivity)
        openWithContestId(rows, "room1")
        val bq = shadowOf(hub).nextStartedActivity
        assertEquals(BQMainLeaderBoardActivity::class.java.name, bq.component!!.className)
        assertEquals("bq1" to "room1", bq.getStringExtra("id") to bq.getStringExtra("internalID"))
    }

    @Test
    fun quizAnytimeBoardPaysTheWinnerOnceAndNotTheOthers() {
        db.child("AdminPanel/QuizAnytime/GK/qa1").setValue(mapOf(
            "Details" to timed("qa1", -60, "category" to "GK", "Prizes" to prizes()),
            "LeaderBoard" to mapOf("k1" to entry(a, 90, "k1"), "k2" to entry(b, 50, "k2"))))
        val open = Intent(RuntimeEnvironment.getApplication(), MainLeaderBoardActivity::class.java)
            .putExtra("category", "GK").putExtra("id", "qa1")
        // a (90 points) ranks first and takes the ₹10 tier, so winnings go from 100 to 110. b
        // ranks second with no tier, stays at 100 and is not marked rewarded.
        checkPayout(MainLeaderBoardActivity::class.java, open, "AdminPanel/QuizAnytime/GK/qa1/LeaderBoard", "₹10", 110.0, 100.0, false)
    }

    @Test
    fun quizContestBoardPaysTheWinnerOnceAndNotTheOthers() {
        db.child("AdminPanel/QuizContests/qc1").setValue(mapOf(
            "Details" to timed("qc1", -60, "totalseats" to "10", "leftseats" to "8", "Prizes" to prizes()),
            "LeaderBoard" to mapOf("k1" to entry(a, 90, "k1"), "k2" to entry(b, 50, "k2"))))
        val open = Intent(RuntimeEnvironment.getApplication(), QCMainLeaderBoardActivity::class.java).putExtra("id", "qc1")
        checkPayout(QCMainLeaderBoardActivity::class.java, open, "AdminPanel/QuizContests/qc1/LeaderBoard", "₹10", 110.0, 100.0, false)
    }

    @Test
    fun battleBoardPaysFirstAndSecondPrizeOnce() {
        db.child("AdminPanel/BattleQuiz").setValue(battle())
        // Winnings with paise, so the payout must keep the fraction.
        for (p in listOf(a, b)) db.child("Users/$p/coinWinnings").setValue(100.5) // paise left from a fee
        val open = Intent(RuntimeEnvironment.getApplication(), BQMainLeaderBoardActivity::class.java)
            .putExtra("id", "bq1").putExtra("internalID", "room1").putExtra("firstprize", "50").putExtra("secondprize", "20")
        // First prize 50 and second 20, so a ends at 150.5 and b at 120.5, and both are marked
        // rewarded.
        checkPayout(BQMainLeaderBoardActivity::class.java, open, "AdminPanel/BattleQuiz/bq1/LeaderBoard/room1", "₹50", 150.5, 120.5, true)
    }

    @Test
    fun boardsCreditThePrizeOnTopOfWinningsChangedMeanwhile() {
        db.child("AdminPanel/QuizAnytime/GK/qa1").setValue(mapOf(
            "Details" to timed("qa1", -60, "category" to "GK", "Prizes" to prizes()),
            "LeaderBoard" to mapOf("k1" to entry(a, 90, "k1"), "k2" to entry(b, 50, "k2"))))
        db.child("AdminPanel/BattleQuiz").setValue(battle())
        val app = RuntimeEnvironment.getApplication()
        for ((board, extras) in listOf(MainLeaderBoardActivity::class.java to mapOf("category" to "GK", "id" to "qa1"),
                BQMainLeaderBoardActivity::class.java to mapOf("id" to "bq1", "internalID" to "room1", "firstprize" to "50", "secondprize" to "20"))) {
            // a refund lands on the winnings once the board has written its history, while it is paying
            whenWritten("CoinHistory/$a", db.child("CoinHistory/$a").get().result.childrenCount) {
                db.child("Users/$a/coinWinnings").setValue(value("Users/$a/coinWinnings").toDouble() + 5)
            }
            Robolectric.buildActivity(board, Intent(app, board).apply { extras.forEach { (k, v) -> putExtra(k, v) } }).setup()
            idle()
        }
        // a is paid 10 by qa1 and 50 by bq1, and each board run also gets a refund of 5: 100 + 10
        // + 5 + 50 + 5 = 170. A board that wrote back a balance read before the refund would lose
        // the 5.
        assertEquals(100.0 + 10 + 5 + 50 + 5, value("Users/$a/coinWinnings").toDouble(), 0.0)
    }

    /** Looks at path once on each turn of the main loop until it holds more than n children, then runs change. */
    private fun whenWritten(path: String, n: Long, turns: Int = 1000, change: () -> Unit) {
        // Each check waits for a single-value callback on the user, so the board's own callbacks
        // get to run between checks.
        db.child("Users/$a").addListenerForSingleValueEvent(object : ValueEventListener {
            // When turns reaches 0 it stops without running change; the default of 1000 allows up
            // to 1001 checks.
            override fun onDataChange(snapshot: DataSnapshot) =
                if (db.child(path).get().result.childrenCount > n) change() else if (turns > 0) whenWritten(path, n, turns - 1, change) else Unit
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    @Test
    fun leaderBoardRowsScrolledAwayFromAPrizeShowNone() {
        db.child("AdminPanel/QuizAnytime/GK/qa1").setValue(mapOf(
            "Details" to timed("qa1", -60, "category" to "GK", "Prizes" to prizes()),
            "LeaderBoard" to (10..39).associate { "k$it" to entry(if (it == 10) a else "+9100000000$it", 100 - it, "k$it") }))
        val open = Intent(RuntimeEnvironment.getApplication(), MainLeaderBoardActivity::class.java)
            .putExtra("category", "GK").putExtra("id", "qa1")
        val rows = Robolectric.buildActivity(MainLeaderBoardActivity::class.java, open).setup().get()
            .findViewById<RecyclerView>(R.id.leaderBoardRecyclerView)
        idle()
        val first = rows.findViewHolderForAdapterPosition(0)!!
        // 30 entries × fee 10 × 50 % = 150, matching the shown prize for rank 1.
        assertEquals("₹150", prize(first))
        // Idling after each step lets loads finish; the holder now shows a lower row with no prize
        // and must read empty, not a stale ₹150.
        scrollUntilReused(rows, first, true)
        assertEquals("", prize(first))
        // Scrolls back up until position 0 is laid out again.
        while (rows.findViewHolderForAdapterPosition(0) == null) rows.scrollBy(0, -100)
        val again = rows.findViewHolderForAdapterPosition(0)!! // rank 1 bound again; away before its prize has loaded
        // No idling this time, so rank 1's prize is still loading when the holder moves; the late
        // result must not land on the reused row.
        scrollUntilReused(rows, again, false)
        idle()
        assertEquals("", prize(again))
    }

    private fun prize(holder: RecyclerView.ViewHolder) = holder.itemView.findViewById<TextView>(R.id.userWinningPrize).text.toString()

    /** Scrolls down until the holder shows another row, idling after each step if idleEach; asserts that it does. */
    private fun scrollUntilReused(rows: RecyclerView, holder: RecyclerView.ViewHolder, idleEach: Boolean) {
        val was = holder.layoutPosition
        // At most 300 steps of 50 px, each taken only while the holder is detached or still at its
        // first position.
        repeat(300) { if (holder.itemView.parent == null || holder.layoutPosition == was) { rows.scrollBy(0, 50); if (idleEach) idle() } }
        // Fails if the holder never came back attached to rows at another position.
        assertTrue(holder.itemView.parent == rows && holder.layoutPosition != was)
    }

    @Test
    fun recycledContestRowsKeepTheirOwnStatus() {
        // Twenty contests, qc10 to qc29, all ended an hour ago, so every row reads "Results
        // Declared".
        val ids = (10..29).map { "qc$it" }
        db.child("AdminPanel/QuizContests").setValue(ids.associateWith { mapOf("Details" to timed(it, -60, "title" to it)) })
        db.child("UserContests/$a").setValue(ids.associate { "c$it" to mapOf("id" to it, "category" to "Cup", "mainCategory" to "Quiz Contest") })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.homeMyContest).performClick(); idle()
        val hub = Robolectric.buildActivity(LeaderBoardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity::class.java)).setup().get()
        idle()
        // For My Contests and for the hub, takes the topmost visible holder, notes its contest and
        // scrolls until that holder shows another row.
        val holders = listOf(home.findViewById<RecyclerView>(R.id.myContestRecyclerView), hub.binding.mainLayoutQuizContest).map { rows ->
            val top = rows.getChildViewHolder((0 until rows.childCount).map { rows.getChildAt(it) }.minBy { it.top })
            val contest = ids[top.layoutPosition]
            scrollUntilReused(rows, top, true)
            top to contest
        }
        // The contests those holders first showed now end in an hour. The holders show other,
        // still ended contests, so late updates for the old ones must not touch them.
        for ((_, contest) in holders) db.child("AdminPanel/QuizContests/$contest/Details").setValue(timed(contest, 60, "title" to contest))
        idle() // the contests those rows first showed now end in an hour
        assertEquals(listOf("Results Declared", "Results Declared"),
            holders.map { (h, _) -> h.itemView.findViewById<TextView>(R.id.contestStatusTxt).text.toString() })
    }

    @Test
    fun prizeSheetShowsDecimalAndMissingAmounts() {
        // A decimal amount must show as ₹7.5; a tier with no prizeAmount must show its rank range
        // and a blank amount.
        db.child("AdminPanel/QuizContests/qc1/Details").setValue(timed("qc1", -60, "Prizes" to mapOf(
            "p1" to mapOf("startRank" to "1", "endRank" to "1", "prizeAmount" to "7.5"),
            "p2" to mapOf("startRank" to "2", "endRank" to "5"))))
        val hub = Robolectric.buildActivity(LeaderBoardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity::class.java)).setup().get()
        WinningsBottomSheetFragment("qc1", "contest", "").show(hub.supportFragmentManager, null); idle()
        val tiers = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvWBS)
        assertEquals(listOf("#1 ₹7.5", "#2-5 "), (0..1).map {
            row(tiers, it).findViewById<TextView>(R.id.userRank).text.toString() + " " + row(tiers, it).findViewById<TextView>(R.id.userWinningPrize).text })
    }

    @Test
    fun boardsAndHubLetGoOfTheNetworkReceiverWhenClosed() {
        val app = RuntimeEnvironment.getApplication()
        for (screen in listOf(BQMainLeaderBoardActivity::class.java, MainLeaderBoardActivity::class.java, QCMainLeaderBoardActivity::class.java, LeaderBoardActivity::class.java)) {
            // Every screen gets the extras any of them reads, then is set up and destroyed at
            // once.
            Robolectric.buildActivity(screen, Intent(app, screen).putExtra("id", "x").putExtra("internalID", "x").putExtra("category", "x"))
                .setup().destroy()
        }
        idle()
        // None of the destroyed screens may leave this receiver registered.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is NetworkDetectorBroadCastReceiver })
    }

    /** Opens the board as a (rank 1), binds its rows again, opens it again, then as b (rank 2), checking the player card and the payouts. */
    private fun checkPayout(board: Class<out Activity>, open: Intent, leaderBoard: String, prize: String, aAfter: Double, bAfter: Double,
                            bRewarded: Boolean) {
        // a is opened, rebound and opened again, three chances to pay. The asserts require exactly
        // one credit, one "Winning" entry and gotReward set.
        var shown = Robolectric.buildActivity(board, open).setup().get()
        idle()
        assertEquals("#1 $prize", card(shown))
        // Rebinding must not pay again.
        shown.findViewById<RecyclerView>(R.id.leaderBoardRecyclerView).adapter!!.notifyDataSetChanged(); idle() // rows bound again
        Robolectric.buildActivity(board, open).setup()
        idle()
        assertEquals(aAfter, value("Users/$a/coinWinnings").toDouble(), 0.0)
        assertEquals(listOf("Winning"), db.child("CoinHistory/$a").get().result.children.map { it.child("title").value })
        assertEquals("true", value("$leaderBoard/k1/gotReward"))
        signIn(b)
        shown = Robolectric.buildActivity(board, open).setup().get()
        idle()
        // Only b's rank is compared, because the prize part of the card differs between boards.
        assertEquals("#2", card(shown).substringBefore(" "))
        assertEquals(bAfter, value("Users/$b/coinWinnings").toDouble(), 0.0)
        assertEquals(bRewarded.toString(), value("$leaderBoard/k2/gotReward"))
    }

    private fun card(board: Activity) = board.findViewById<TextView>(R.id.rankTxt).text.toString() + " " +
        board.findViewById<TextView>(R.id.winningTxt).text

    private fun openWithContestId(rows: RecyclerView, id: String) {
        // Opening row 0 on the battle tab shows a dialog asking for the contest id.
        open(rows, 0); idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's input field is found by searching its view tree, since it has no id here.
        editText(dialog.window!!.decorView)!!.setText(id)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
    }

    /**
     * Depth-first search that returns the first EditText it meets, or null when there is none.
     */
    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    private fun shown(rows: RecyclerView) = row(rows, 0).findViewById<TextView>(R.id.title).text.toString() + " / " +
        row(rows, 0).findViewById<TextView>(R.id.contestStatusTxt).text

    private fun open(rows: RecyclerView, position: Int) = row(rows, position).findViewById<View>(R.id.contestcard).performClick()

    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    private fun value(path: String) = db.child(path).get().result.value.toString()

    /** A timed quiz's Details ending minutes from now, with a fee of 10. */
    private fun timed(id: String, endInMinutes: Int, vararg extra: Pair<String, Any>): Map<String, Any> {
        // The start and end date and time are the same instant. A negative endInMinutes puts the
        // contest in the past; formats use the default locale.
        val end = Date(System.currentTimeMillis() + endInMinutes * 60_000L)
        val day = SimpleDateFormat("MMMM dd, yyyy").format(end)
        val time = SimpleDateFormat("HH:mm a").format(end)
        return mapOf("id" to id, "date" to day, "time" to time, "enddate" to day, "endtime" to time, "fee" to "10") + extra
    }

    /** Rank 1 takes 50 % of the fees. */
    private fun prizes() = mapOf("p1" to mapOf("startRank" to "1", "endRank" to "1", "prizeAmount" to "10", "prizePercentage" to "50"))

    /**
     * correctAnswers is points / 10, so 90 gives "9"; gotReward starts as "false" and extra pairs
     * are appended.
     */
    private fun entry(phone: String, points: Int, key: String, vararg extra: Pair<String, String>) = mapOf(
        "phonenumber" to phone, "points" to "$points", "correctAnswers" to "${points / 10}", "gotReward" to "false", "key" to key) + extra

    /** Battle bq1, made today, whose room1 holds a's and b's results. */
    private fun battle() = mapOf("bq1" to mapOf(
        "Details" to mapOf("id" to "bq1", "date" to SimpleDateFormat("MMMM dd, yyyy").format(Date()), "fee" to "10",
            "doc" to SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a").format(Date()), "firstprize" to "50", "secondprize" to "20"),
        "LeaderBoard" to mapOf("room1" to mapOf(
            "k1" to entry(a, 90, "room1", "orignalKey" to "k1"), "k2" to entry(b, 50, "room1", "orignalKey" to "k2")))))
}
