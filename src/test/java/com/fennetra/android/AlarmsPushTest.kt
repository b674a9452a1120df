/*
 * Robolectric tests for the result alarm receiver, the messaging service, the boot receiver and
 * the main screen's connectivity notice. Each test then checks the database, the shadow
 * AlarmManager, the shadow NotificationManager or the shown dialogs. Every test starts from
 * resetApp. The result-alarm test points RetrofitInstance.baseUrl at a MockWebServer and puts it
 * back in finally. The arm and entry helpers write PushNotifications entries in one shape, with
 * time and code stored as strings, and the alarm and boot tests read those entries back.
 */
package com.fennetra.android

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import com.fennetra.android.Notification.MessagingService
import com.fennetra.android.Notification.MyAlarmReceiver
import com.fennetra.android.Notification.RetrofitInstance
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The result alarm, a push message, re-arming alarms after a boot, and the offline notice. */
@RunWith(RobolectricTestRunner::class)
class AlarmsPushTest {
    private val phone = "+913333333333"
    private val db get() = FirebaseDatabase.getInstance().reference
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow of the system AlarmManager; its scheduledAlarms list is what the tests fire and
     * inspect.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun freshApp() {
        resetApp()
    }

    // Result alarm

    @Test
    fun resultAlarmSendsTheResultToThisDeviceThenClearsItsEntryAndAlarm() {
        signIn(phone)
        val server = MockWebServer()
        // Three replies are queued, while only two requests are taken and checked below.
        repeat(3) { server.enqueue(MockResponse().setBody("{}")) }
        // The real base URL is saved because baseUrl is shared state that would otherwise carry
        // into later tests; finally restores it.
        val pushService = RetrofitInstance.baseUrl
        RetrofitInstance.baseUrl = server.url("/").toString()
        try {
            arm(11, "qa", "Quiz Anytime", "History")
            arm(22, "bq", "Battle Quiz", "Battle Quiz")
            // Sends each scheduled PendingIntent directly instead of advancing the clock five
            // minutes.
            for (alarm in alarms.scheduledAlarms) alarm.operation!!.send()
            idle()
            // This device's own messaging token; every posted body must name it in "to".
            val token = FirebaseMessaging.getInstance().token.result
            // takeRequest returns null after five seconds without a request, so the !! fails the
            // test if fewer than two arrive.
            val sent = (1..2).map { server.takeRequest(5, TimeUnit.SECONDS)!! }
            assertTrue(sent.all { it.method == "POST" && it.path == "/fcm/send" })
            val bodies = sent.map { JSONObject(it.body.readUtf8()) }
            assertTrue(bodies.all { it.getString("to") == token })
            assertTrue(bodies.all { it.getJSONObject("notification").getString("body") == "Check out your Rank and Winnings \uD83D\uDCB8\uD83D\uDCB8" })
            // Compared as a set so the order of delivery does not matter. A Quiz Anytime entry
            // yields "category(mainCategory)" in the title, while a Battle Quiz entry yields only
            // its category.
            assertEquals(setOf("History(Quiz Anytime) Result declared \uD83E\uDD73", "Battle Quiz Result declared \uD83E\uDD73"),
                bodies.map { it.getJSONObject("notification").getString("title") }.toSet())
            // Both entries under this phone are removed once their alarms have fired.
            assertFalse(db.child("PushNotifications/$phone").get().result.exists())
            assertTrue(alarms.scheduledAlarms.isEmpty())
            // One that goes off after signing out is still cancelled
            arm(33, "qc", "Quiz Contest", "Cup")
            // The third alarm is armed while signed in and fired after signOut; the test still
            // expects the alarm list to be empty.
            FirebaseAuth.getInstance().signOut()
            alarms.scheduledAlarms.single().operation!!.send(); idle()
            assertTrue(alarms.scheduledAlarms.isEmpty())
        } finally {
            server.shutdown()
            RetrofitInstance.baseUrl = pushService
        }
    }

    // Push message

    @Test
    fun pushMessageWhileSignedInPostsANotificationThatOpensMain() {
        signIn(phone)
        // Built and created through Robolectric so the service has a context, then handed one
        // message with a title and a body.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage("Results are out", "See your rank"))
        idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("My channel ID", posted.channelId)
        assertEquals("Results are out", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("See your rank", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The notification's content intent must start MainActivity; the PendingIntent's shadow
        // exposes the Intent it wraps.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun pushMessageWhileSignedOutPostsNothing() {
        // There is no signIn call in this test, and the expected outcome is that no notification
        // is posted.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage("t", "b"))
        idle()
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    // Boot re-arm

    @Test
    fun bootReArmsEachEntryAtItsTimeOrThreeSecondsOnWhenPassed() {
        signIn(phone)
        // now is read before the entries are written, so every expected trigger time is measured
        // from it.
        val now = Calendar.getInstance().timeInMillis
        val hour = 3_600_000L
        // Four entries, two in the future and two already passed, with one of each pair carrying
        // isShowed "false". Future ones must be armed at their exact time, passed ones three
        // seconds on.
        db.child("PushNotifications/$phone").setValue(mapOf(
            "1" to entry(1, "qa", now + hour),
            "2" to entry(2, "qc", now - hour),
            "3" to entry(3, "bq", now + 2 * hour) + ("isShowed" to "false"),
            "4" to entry(4, "bq", now - hour) + ("isShowed" to "false")))
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        // Keys each alarm by its "code" extra (0 when absent). getValue throws for any code
        // without an alarm, so this also checks that all four were armed.
        val byCode = alarms.scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.getIntExtra("code", 0) }
        assertEquals(now + hour, byCode.getValue(1).triggerAtTime)
        assertEquals(now + 2 * hour, byCode.getValue(3).triggerAtTime)
        // Passed entries must fire 3000 to 8000 ms after now: the 3 s delay plus up to 5 s of test
        // running time. For example, a trigger at now + 3200 passes.
        for (code in listOf(2, 4)) assertTrue(byCode.getValue(code).triggerAtTime - now in 3000L..3000L + 5000L)
        val intent = shadowOf(byCode.getValue(2).operation).savedIntent
        // The action ends in the entry's code, the same form that arm uses.
        assertEquals("com.fennetra.android.ALARM_TRIGGERED2", intent.action)
        // The extras are copied from the entry; entry gives code 2 the category "Cat 2".
        assertEquals(listOf("qc", "Quiz Contest", "Cat 2"), listOf("type", "mainCategory", "category").map { intent.getStringExtra(it) })
    }

    @Test
    fun bootWithNoUserSignedInArmsNothing() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    // Offline notice

    @Test
    fun offlineNoticeShowsOnceWhileOfflineAndGoesWhenBack() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val network = shadowOf(screen.getSystemService(ConnectivityManager::class.java))
        // A null active network is what the screen's receiver treats as offline.
        network.setActiveNetworkInfo(null)
        // Two broadcasts but exactly one shown dialog: a repeated offline event must not stack a
        // second notice.
        repeat(2) { app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) }
        idle()
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals("No Internet Connection", notice.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Back must leave the notice showing.
        notice.onBackPressed()
        assertTrue(notice.isShowing)
        // A connected Wi-Fi network; the next broadcast must dismiss the same dialog.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertFalse(notice.isShowing)
    }

    /** Sets the result alarm and writes its entry the way the play screens do. */
    private fun arm(code: Int, type: String, mainCategory: String, category: String) {
        // The action carries the code and the request code is the code, so each arm call makes its
        // own PendingIntent.
        val intent = Intent(app, MyAlarmReceiver::class.java).setAction("com.fennetra.android.ALARM_TRIGGERED$code")
            .putExtra("code", code).putExtra("type", type).putExtra("mainCategory", mainCategory).putExtra("category", category)
        // Five minutes from now in milliseconds; the entry stores the same value as a string.
        val time = Calendar.getInstance().timeInMillis + 300_000
        // FLAG_IMMUTABLE is given because recent Android versions require every PendingIntent to
        // state its mutability.
        app.getSystemService(AlarmManager::class.java).set(AlarmManager.RTC_WAKEUP, time,
            PendingIntent.getBroadcast(app, code, intent, PendingIntent.FLAG_IMMUTABLE))
        db.child("PushNotifications/$phone/$code").setValue(mapOf("type" to type, "mainCategory" to mainCategory,
            "category" to category, "time" to "$time", "code" to "$code"))
    }

    /** A PushNotifications entry as the play screens write it. */
    private fun entry(code: Int, type: String, time: Long) = mapOf("type" to type,
        "mainCategory" to if (type == "qa") "Quiz Anytime" else if (type == "qc") "Quiz Contest" else "Battle Quiz",
        "category" to "Cat $code", "time" to "$time", "code" to "$code")
}
