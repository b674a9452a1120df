package com.fennetra.android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.fennetra.android.Fragments.BattleQuizFragment
import com.fennetra.android.Fragments.HomeFragment
import com.fennetra.android.Fragments.MoreFragment
import com.fennetra.android.Fragments.MyContestFragment
import com.fennetra.android.Fragments.QuizAnytimeFragment
import com.fennetra.android.Fragments.QuizContestFragment
import com.fennetra.android.Fragments.WalletFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.PicassoProvider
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/** Splash routing, onboarding, sign-up and sign-in with OTP, and the home shell. */
@RunWith(RobolectricTestRunner::class)
class StartSignInHomeTest {
    /**
     * The signed-in account's number with its country code; the database keys accounts and
     * histories by this form.
     */
    private val phone = "+919876543210"
    /**
     * Set by smsCode to the number the last captured SMS went to, so a test can check what a typed
     * number became.
     */
    private var smsNumber = ""

    @Before
    fun reset() {
        // Must come first: it replaces the FirebaseApp, which empties the database before the two
        // writes below fill it.
        resetApp()
        // Not under maintenance by default; splashShowsMaintenance flips only the flag, so this
        // title and description are what its dialog shows.
        db("AdminPanel/ServiceMaintenance").setValue(mapOf("underMaintenance" to false, "title" to "Down", "description" to "Back soon"))
        // With 1.0, homeStoresPushTokenAndNoUpdateSheetOnSameVersion expects no update sheet,
        // while homeShowsUpdateSheetForNewVersion writes 2.0 to bring one up.
        db("AdminPanel/SocialLinks/fennetraAppVersion").setValue("1.0")
    }

    private fun db(path: String) = FirebaseDatabase.getInstance().reference.child(path)
    private fun read(path: String): Any? = db(path).get().result.value
    /**
     * Removes the intent it returns, so a second call gives the following one, and null means
     * nothing further was started.
     */
    private fun next(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className
    /**
     * Pairs in extra come after the defaults in the map sum and so replace them, e.g.
     * accountStatus to banned; referralCode is CODE plus the number, which the referral tests type
     * in.
     */
    private fun user(number: String, vararg extra: Pair<String, Any>) = db("Users/$number").setValue(
        mapOf("fullName" to "Asha Rao", "phoneNumber" to number, "eMail" to "a@example.com", "coinBonus" to 100,
            "coinAdded" to 0, "coinWinnings" to 0, "accountStatus" to "unbanned", "referralCode" to "CODE$number",
            "referRemaining" to 3, "profile" to "null", "isVerifiedTransactionDetails" to "false") + extra)

    /** Runs block with standard output captured, and returns the last SMS code the auth stand-in printed. */
    private fun smsCode(block: () -> Unit): String {
        val buf = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(buf, true))
        // System.out is put back even if block throws, and idleFor(1) runs posted work so a code
        // sent late is still printed into the buffer.
        try { block(); idleFor(1) } finally { System.setOut(out) }
        // Takes the last match, so the newest of several codes wins, and last() throws if none was
        // printed; e.g. "SMS to +919123456780: 042517" gives +919123456780 and 042517.
        val sms = Regex("SMS to (\\+\\d+): (\\d{6})").findAll(buf.toString()).last().groupValues
        smsNumber = sms[1]
        return sms[2]
    }

    /**
     * Runs the looper 3 seconds on, so work the splash schedules in that time, such as routing, is
     * done before a test reads next.
     */
    private fun splash(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleFor(3) }

    private fun dialogText(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    // Splash routing

    @Test
    fun splashSendsSignedOutUserToOnboarding() {
        // After reset no user is signed in, so the splash goes to onboarding.
        assertEquals(OnBoardingActivity::class.java.name, next(splash()))
    }

    @Test
    fun splashSendsSignedInUserHome() {
        // The account is written before signIn, since the splash checks its status, as the banned
        // case shows.
        user(phone)
        signIn(phone)
        assertEquals(HomeActivity::class.java.name, next(splash()))
    }

    @Test
    fun splashStopsBannedUser() {
        // banned replaces the default unbanned; the title is read from the AppCompat alert layout
        // and nothing is started.
        user(phone, "accountStatus" to "banned")
        signIn(phone)
        val activity = splash()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Account is Banned", dialogText(dialog, androidx.appcompat.R.id.alertTitle))
        assertNull(next(activity))
    }

    @Test
    fun splashShowsMaintenance() {
        // Only the flag changes, so the dialog shows the title and description written in reset.
        db("AdminPanel/ServiceMaintenance/underMaintenance").setValue(true)
        user(phone)
        signIn(phone)
        val activity = splash()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Down", dialogText(dialog, androidx.appcompat.R.id.alertTitle))
        assertEquals("Back soon", dialogText(dialog, android.R.id.message))
        assertNull(next(activity))
    }

    // Onboarding

    @Test
    fun onboardingPagesThenSignUp() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.onBoardingViewPager)
        val action = activity.findViewById<TextView>(R.id.buttonOnBoardingAction)
        val skip = activity.findViewById<View>(R.id.buttonOnBoardingSkip)
        // Five pages, each with one indicator dot.
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(5, activity.findViewById<android.view.ViewGroup>(R.id.layoutOnBoardingIndicators).childCount)
        // The action moves one page on, from 0 to 1, and still reads Next; idleFor(1) lets the
        // page change settle.
        action.performClick()
        idleFor(1)
        assertEquals(1, pager.currentItem)
        assertEquals("Next", action.text.toString())
        // Skip jumps to the last page, index 4, where the action reads Get Started and skip is
        // hidden; one more click opens sign-up.
        skip.performClick()
        idleFor(1)
        assertEquals(4, pager.currentItem)
        assertEquals("Get Started", action.text.toString())
        assertEquals(View.GONE, skip.visibility)
        action.performClick()
        assertEquals(SignUpActivity::class.java.name, next(activity))
    }

    // Sign up -> OTP

    private fun signUp(referral: String = "", number: String = "9123456780"): Intent {
        // The default number has no country code, so tests can check that +91 is added to it.
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.logInName).setText("Ravi Kumar")
        activity.findViewById<EditText>(R.id.logInPhoneNumber).setText(number)
        activity.findViewById<EditText>(R.id.logInEmail).setText("ravi@example.com")
        activity.findViewById<EditText>(R.id.logInReferralCode).setText(referral)
        activity.findViewById<View>(R.id.SignInButton).performClick()
        // Consumes the started intent, so callers hand it to otp and don't call next on this
        // activity.
        return shadowOf(activity).nextStartedActivity
    }

    /** Starts OtpActivity with the intent, types the code the stand-in sent (or its transform) and submits. */
    private fun otp(intent: Intent, type: (String) -> String = { it }): OtpActivity {
        // lateinit because the activity is created inside the block smsCode runs; the code is
        // printed while the screen starts, so creation has to happen under the capture.
        lateinit var activity: OtpActivity
        val code = smsCode { activity = Robolectric.buildActivity(OtpActivity::class.java, intent).setup().get() }
        // The code field reuses the logInPhoneNumber id, and type lets a test submit an empty or
        // altered code.
        activity.findViewById<EditText>(R.id.logInPhoneNumber).setText(type(code))
        activity.findViewById<View>(R.id.SignInButton).performClick()
        idleFor(1)
        return activity
    }

    @Test
    fun signUpNeedsNamePhoneAndEmail() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.logInName).setText("Ravi Kumar")
        activity.findViewById<View>(R.id.SignInButton).performClick()
        // Name alone is refused with a toast, and nothing is started.
        assertEquals("Please Fill all the Required Details", ShadowToast.getTextOfLatestToast())
        assertNull(next(activity))
    }

    @Test
    fun signUpWithOtpCreatesAccountWithBonus() {
        val intent = signUp()
        assertEquals(OtpActivity::class.java.name, intent.component!!.className)
        val activity = otp(intent)
        // 9123456780 becomes +919123456780, both as the SMS target and as the account key.
        assertEquals("+919123456780", smsNumber)
        assertEquals("+919123456780", FirebaseAuth.getInstance().currentUser!!.phoneNumber)
        @Suppress("UNCHECKED_CAST") val account = read("Users/+919123456780") as Map<String, Any>
        // Whole numbers read back as Long, so the sign-up defaults are 100 bonus, 0 added and 0
        // winnings.
        assertEquals(listOf(100L, 0L, 0L), listOf(account["coinBonus"], account["coinAdded"], account["coinWinnings"]))
        assertEquals(8, (account["referralCode"] as String).length)
        assertEquals("unbanned", account["accountStatus"])
        assertEquals("false", account["isVerifiedTransactionDetails"])
        assertEquals(3L, account["referRemaining"])
        assertEquals("null", account["profile"])
        assertTrue((account["doj"] as String).isNotEmpty())
        // The sign-up bonus writes exactly one entry in each list, and single() fails on zero or
        // several.
        for (list in listOf("CoinHistory", "UserNotifications")) {
            assertEquals("Bonus Earning", (read("$list/+919123456780") as Map<*, *>).values.single().let { (it as Map<*, *>)["title"] })
        }
        assertEquals(HomeActivity::class.java.name, next(activity))
    }

    @Test
    fun otpRejectsEmptyAndWrongCodes() {
        val intent = signUp()
        // An empty code gives a toast and no navigation.
        val empty = otp(intent) { "" }
        assertEquals("Empty OTP", ShadowToast.getTextOfLatestToast())
        assertNull(next(empty))
        // The wrong code is the sent one plus one, kept to six digits: 123456 becomes 123457, and
        // 999999 wraps to 000000.
        val wrong = otp(intent) { "%06d".format((it.toInt() + 1) % 1_000_000) }
        assertEquals("The verification code is wrong.", ShadowToast.getTextOfLatestToast())
        // A failed code leaves nobody signed in and no account written, even though a second
        // OtpActivity sent a fresh code.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(read("Users/+919123456780"))
        assertNull(next(wrong))
    }

    @Test
    fun referralCodeRewardsBothUsers() {
        // The referrer starts with 100 bonus and 3 referrals left; its code gives both sides 100
        // more, so 200 each, and spends one, leaving 2.
        user("+919000000001")
        otp(signUp("CODE+919000000001"))
        assertEquals(200L, read("Users/+919123456780/coinBonus"))
        assertEquals(200L, read("Users/+919000000001/coinBonus"))
        assertEquals(2L, read("Users/+919000000001/referRemaining"))
        for (number in listOf("+919000000001", "+919123456780")) {
            val titles = (read("CoinHistory/$number") as Map<*, *>).values.map { (it as Map<*, *>)["title"] }
            assertTrue(titles.contains("Referral Earning"))
        }
    }

    @Test
    fun referrerWithNoReferralsLeftEarnsNothing() {
        // With no referrals left, a toast is shown, neither balance moves, and the referrer gets
        // no CoinHistory at all.
        user("+919000000001", "referRemaining" to 0)
        otp(signUp("CODE+919000000001"))
        assertEquals("Referral Limit Already Breached", ShadowToast.getTextOfLatestToast())
        assertEquals(100L, read("Users/+919000000001/coinBonus"))
        assertEquals(100L, read("Users/+919123456780/coinBonus"))
        assertNull(read("CoinHistory/+919000000001"))
    }

    @Test
    fun otpSubmittedWhenNoCodeWasSentIsRefused() {
        // Built by hand with the same extras sign-in sends, mode login and a Long number; idle()
        // lets any sending finish before the code is submitted.
        val intent = Intent(RuntimeEnvironment.getApplication(), OtpActivity::class.java).putExtra("mode", "login")
            .putExtra("signUpPhoneNumber", 12345L)
        val activity = Robolectric.buildActivity(OtpActivity::class.java, intent).setup().get()
        idle()
        activity.findViewById<EditText>(R.id.logInPhoneNumber).setText("123456")
        activity.findViewById<View>(R.id.SignInButton).performClick()
        assertEquals("OTP not Sent", ShadowToast.getTextOfLatestToast())
        assertNull(next(activity))
    }

    @Test
    fun phoneTypedWithPlus91SpacesOrDashesIsTheSameNumber() {
        // +91, spaces and dashes are dropped, leaving ten digits as a Long; the 0L default would
        // show that the extra is missing.
        assertEquals(9123456780L, signUp(number = "+91 91234-56780").getLongExtra("signUpPhoneNumber", 0L))
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.logInCredentials).setText("+91 98765-43210")
        activity.findViewById<View>(R.id.SignInButton).performClick()
        assertEquals(9876543210L, shadowOf(activity).nextStartedActivity.getLongExtra("signUpPhoneNumber", 0L))
    }

    // Sign in -> OTP

    @Test
    fun signInWithOtpReachesHome() {
        user(phone)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // An empty field gives a toast first and nothing is started.
        activity.findViewById<View>(R.id.SignInButton).performClick()
        assertEquals("Please Fill the Phone Number", ShadowToast.getTextOfLatestToast())
        assertNull(next(activity))
        // Typed without +91, yet the signed-in number below is phone, so the country code is added
        // on the way.
        activity.findViewById<EditText>(R.id.logInCredentials).setText("9876543210")
        activity.findViewById<View>(R.id.SignInButton).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("login", intent.getStringExtra("mode"))
        val otp = otp(intent)
        assertEquals(phone, FirebaseAuth.getInstance().currentUser!!.phoneNumber)
        assertEquals(HomeActivity::class.java.name, next(otp))
    }

    // Home shell

    private fun home(): HomeActivity {
        // The account is written, then signed in, then HomeActivity is built; idleFor(1) lets its
        // reads and posted work finish.
        user(phone)
        signIn(phone)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idleFor(1) }
    }

    /**
     * The fragment now in the home container, which the tabs replace.
     */
    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.mainLayoutHome)

    @Test
    fun homeTabsAndQuizTabs() {
        val activity = home()
        // Reset set the saved tab to Home, so home opens on HomeFragment.
        assertTrue(shown(activity) is HomeFragment)
        val tabs = mapOf(R.id.homeMyContest to MyContestFragment::class.java, R.id.homeWallet to WalletFragment::class.java,
            R.id.homeMore to MoreFragment::class.java, R.id.homeHome to HomeFragment::class.java)
        // mapOf keeps insertion order, and Home comes last so the quiz tab checks below run on a
        // shown HomeFragment.
        for ((id, type) in tabs) {
            activity.findViewById<View>(id).performClick()
            idleFor(1)
            assertEquals(type, shown(activity)!!.javaClass)
        }
        val fragment = shown(activity) as HomeFragment
        // Quiz tabs replace the HomeFragment's own child container, not the activity's.
        val quizTabs = mapOf(R.id.item2 to BattleQuizFragment::class.java, R.id.item3 to QuizAnytimeFragment::class.java,
            R.id.item1 to QuizContestFragment::class.java)
        for ((id, type) in quizTabs) {
            fragment.requireView().findViewById<View>(id).performClick()
            idleFor(1)
            assertEquals(type, fragment.childFragmentManager.findFragmentById(R.id.mainLayoutQuizContest)!!.javaClass)
        }
    }

    @Test
    fun homeDrawerHeaderAndItems() {
        val activity = home()
        val nav = activity.findViewById<NavigationView>(R.id.my_nav)
        // The header shows the name and number from the account written by user.
        assertEquals("Asha Rao", nav.getHeaderView(0).findViewById<TextView>(R.id.txtNavigationName).text.toString())
        assertEquals(phone, nav.getHeaderView(0).findViewById<TextView>(R.id.txtNavigationPhoneNumber).text.toString())
        val screens = mapOf(R.id.nav_profile to ProfilePageActivity::class.java, R.id.nav_help to NeedHelpActivity::class.java,
            R.id.nav_invite to InviteShareActivity::class.java, R.id.nav_feedback to FeedBackActivity::class.java,
            R.id.nav_leaderboard to LeaderBoardActivity::class.java, R.id.nav_settings to SettingPageActivity::class.java)
        for ((id, type) in screens) {
            // Flags 0 run the item as a tap would, and next pops each intent so later checks don't
            // see earlier ones.
            nav.menu.performIdentifierAction(id, 0)
            assertEquals(type.name, next(activity))
        }
        // Wallet swaps the fragment in place instead of starting an activity.
        nav.menu.performIdentifierAction(R.id.nav_wallet, 0)
        idleFor(1)
        assertTrue(shown(activity) is WalletFragment)
        activity.findViewById<View>(R.id.toolBarHomeTopCornerNotification).performClick()
        assertEquals(NotificationActivity::class.java.name, next(activity))
        // Logout signs out, opens sign-in and finishes home.
        nav.menu.performIdentifierAction(R.id.nav_logout, 0)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(SignInActivity::class.java.name, next(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeStoresPushTokenAndNoUpdateSheetOnSameVersion() {
        home()
        assertEquals(FirebaseMessaging.getInstance().token.result, read("Users/$phone/token"))
        assertTrue(ShadowDialog.getLatestDialog() !is BottomSheetDialog)
    }

    @Test
    fun homeShowsUpdateSheetForNewVersion() {
        // Raised before home() so home reads 2.0 and not reset's 1.0.
        db("AdminPanel/SocialLinks/fennetraAppVersion").setValue("2.0")
        home()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is BottomSheetDialog && sheet.isShowing)
        assertTrue(sheet.findViewById<View>(R.id.updatenow) != null)
    }

    @Test
    fun homeWithoutAPushTokenStoresNone() {
        // The messaging stand-in keeps the token in this file; a directory in its place fails the token request.
        File(RuntimeEnvironment.getApplication().filesDir, "messaging-token").mkdirs()
        // The failed token request must leave the token field unwritten.
        home()
        assertNull(read("Users/$phone/token"))
    }

    @Test
    fun homeStopsListeningAfterLogout() {
        // Picasso gets its context from this provider, which has to be set up before the toolbar
        // photo loads.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        user(phone)
        signIn(phone)
        // The controller is kept so the activity can be taken through pause, stop and destroy.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().also { idleFor(1) }
        val photo = controller.get().findViewById<ImageView>(R.id.toolBarUserProfile)
        // Taken before logout so it can be compared once the profile changes.
        val icon = photo.drawable
        controller.get().findViewById<NavigationView>(R.id.my_nav).menu.performIdentifierAction(R.id.nav_logout, 0)
        controller.pause().stop().destroy()
        // Written after destroy, as if from another device; the checks show home neither rewrites
        // the token nor loads the new photo.
        db("Users/$phone/token").setValue("another device")
        db("Users/$phone/profile").setValue("file:///profile.png")
        // Delivers the changes to any listener still attached.
        idle()
        assertEquals("another device", read("Users/$phone/token"))
        assertSame(icon, photo.drawable)
    }

    @Test
    fun socialLinkReadReturningAfterLeavingMoreOpensNothing() {
        val activity = home()
        activity.findViewById<View>(R.id.homeMore).performClick()
        idleFor(1)
        (shown(activity) as MoreFragment).requireView().findViewById<View>(R.id.imageView22).performClick()
        activity.findViewById<View>(R.id.homeWallet).performClick()
        // Makes MoreFragment leave now, before idle() lets the pending read return, and then no
        // activity may be started.
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        assertNull(next(activity))
    }
}
