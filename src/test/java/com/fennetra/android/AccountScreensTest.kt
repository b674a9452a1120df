/*
 * Drives the account-side screens under Robolectric against one seeded, signed-in user record,
 * then checks views, toasts, started intents, shared preferences and database values. Each test
 * starts from reset, which writes maintenance, social-link and user data before signing in, so
 * screens read those values when they first load. Small helpers wrap database paths, popping the
 * next started intent, clicking and opening activities. A test typically opens a screen, acts on
 * it, then compares what was shown or written, sometimes writing to the database while the screen
 * is open to check that it reacts live.
 */
package com.fennetra.android

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennetra.android.BottomSheetFragments.QuizDescriptionBottomSheetFragment
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Fragments.MoreFragment
import com.fennetra.android.Model.CoinHistory
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.squareup.picasso.PicassoProvider
import de.hdodenhof.circleimageview.CircleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.io.InputStream

/** Profile, basic information, settings, FAQs, feedback, need help, invite, notifications, More and terms. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Key of the seeded user. Every Users, UserNotifications and profile-storage path in these
     * tests is built from it, and the profile test expects it as shown text.
     */
    private val phone = "+919876543210"
    /**
     * A getter, so each use reads the current application instead of a value captured when the
     * test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Seeded under AdminPanel/SocialLinks; the need-help and More tests compare started intents
     * against these same values.
     */
    private val links = mapOf("email" to "help@example.com", "facebook" to "https://facebook.example/f",
        "instagram" to "https://instagram.example/i", "twitter" to "https://twitter.example/t",
        "linkedin" to "https://linkedin.example/l", "telegram" to "https://telegram.example/g",
        "youtube" to "https://youtube.example/y")

    @Before
    fun reset() {
        resetApp()
        db("AdminPanel/ServiceMaintenance").setValue(mapOf("underMaintenance" to false, "title" to "Down", "description" to "Back soon"))
        // The app version key sits in the same node as the links, so a screen reading SocialLinks
        // receives both.
        db("AdminPanel/SocialLinks").setValue(links + ("fennetraAppVersion" to "1.0"))
        // A complete record: every basic-information field filled, verification "false", profile
        // as the string "null" and a bonus of 100. Tests below remove or change single fields to
        // reach other branches.
        db("Users/$phone").setValue(mapOf("fullName" to "Asha Rao", "phoneNumber" to phone, "eMail" to "a@example.com",
            "coinBonus" to 100, "coinAdded" to 0, "coinWinnings" to 0, "accountStatus" to "unbanned", "referralCode" to "AB12CD34",
            "profile" to "null", "isVerifiedTransactionDetails" to "false", "gender" to "Female", "dob" to "01/01/2000",
            "address" to "1 Main Rd", "city" to "Pune", "state" to "Maharashtra", "pincode" to "411001"))
        signIn(phone)
    }

    private fun db(path: String) = FirebaseDatabase.getInstance().reference.child(path)
    /**
     * Takes the Task's result directly, which works only if get() has already completed; a missing
     * path gives a null value.
     */
    private fun read(path: String): Any? = db(path).get().result.value
    /**
     * Each call consumes one intent and returns the most recently started one first; null means
     * nothing more was started.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun click(activity: Activity, id: Int) { activity.findViewById<View>(id).performClick(); idle() }
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    /**
     * setup() runs create, start, resume and visible before idle() is called; passing an intent
     * lets a test open exactly what an earlier screen started.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get().also { idle() }
    /**
     * Only rows currently laid out have a holder, so the !! fails for a position scrolled out of
     * view.
     */
    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    // Profile

    @Test
    fun profileFromDrawerHeaderShowsDetailsAndVerificationState() {
        val home = open(HomeActivity::class.java)
        // The header click only records a started intent; the profile screen is then built from
        // that intent.
        home.findViewById<NavigationView>(R.id.my_nav).getHeaderView(0).findViewById<View>(R.id.openProfileDirectly).performClick()
        val profile = open(ProfilePageActivity::class.java, next(home))
        assertEquals("Asha Rao", text(profile.window.decorView, R.id.txtWishing))
        assertEquals(phone, text(profile.window.decorView, R.id.textView2))
        assertEquals("Mobile : $phone\nEmail : a@example.com", text(profile.window.decorView, R.id.txtEdtPhoneNumber))
        assertEquals("DOB : 01/01/2000\nEmail : a@example.com\nGender : Female\nAddress : 1 Main Rd\nCity : Pune\n" +
            "State : Maharashtra\nPin Code : 411001", text(profile.window.decorView, R.id.txtEdtBasicInformation))
        val verify = profile.findViewById<View>(R.id.btnVerifyDetailsTransaction)
        assertEquals(View.VISIBLE, verify.visibility)
        // Each verification state maps to the expected start of the detail text and the ARGB
        // border colour of imgPan.
        for ((state, shown) in mapOf("submitted" to ("Details are Submitted" to 0xFFFFEB3B.toInt()),
                "true" to ("Details are Verified" to 0xFF4CAF50.toInt()))) {
            db("Users/$phone/isVerifiedTransactionDetails").setValue(state)
            // The write happens while the profile is open, so the screen is expected to update
            // without being reopened.
            idle()
            assertEquals(View.GONE, verify.visibility)
            assertTrue(text(profile.window.decorView, R.id.txtTransactionDetail).startsWith(shown.first))
            assertEquals(shown.second, profile.findViewById<CircleImageView>(R.id.imgPan).borderColor)
        }
    }

    @Test
    fun profileVerifyNeedsBasicInformation() {
        // An empty gender counts as missing basic information and must block the verify step.
        db("Users/$phone/gender").setValue("")
        val profile = open(ProfilePageActivity::class.java)
        click(profile, R.id.btnVerifyDetailsTransaction)
        assertEquals("Please fill your Basic Information then Try Again!", toast())
        assertNull(next(profile))
        db("Users/$phone/gender").setValue("Male")
        // A removed dob, rather than an empty one, must block verification too.
        db("Users/$phone/dob").removeValue()
        idle()
        click(profile, R.id.btnVerifyDetailsTransaction)
        assertNull(next(profile))
        db("Users/$phone/dob").setValue("01/01/2000")
        click(profile, R.id.btnVerifyDetailsTransaction)
        // Only once both fields are present does the click start the verification screen.
        assertEquals(VerifyTransactionDetailActivity::class.java.name, next(profile)!!.component!!.className)
    }

    @Test
    fun profileImageUploadedAndStored() {
        // Registers PicassoProvider, which Picasso uses to obtain its context, before the profile
        // screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val profile = open(ProfilePageActivity::class.java)
        click(profile, R.id.changeProfileImage)
        val request = shadowOf(profile).nextStartedActivityForResult
        // The picker must ask for any image type through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", request.intent.action to request.intent.type)
        val picked = Uri.parse("content://com.fennetra.android.test/face")
        // The shadow resolver returns the bytes of "face" whenever the screen opens this URI.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { "face".byteInputStream() }
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        // The test expects the uploaded bytes under the files dir at
        // storage/UserProfile/<phone>/profile, and the user record then holds that file's URI.
        val stored = File(app.filesDir, "storage/UserProfile/$phone/profile")
        assertEquals("face", stored.readText())
        assertEquals(Uri.fromFile(stored).toString(), read("Users/$phone/profile"))
        assertEquals("Profile Updated", toast())
        assertEquals(HomeActivity::class.java.name, next(profile)!!.component!!.className)
        // A successful upload ends by starting home and finishing the profile screen.
        assertTrue(profile.isFinishing)
    }

    @Test
    fun profileImageUploadFailureClosesTheDialogAndSaysSo() {
        val profile = open(ProfilePageActivity::class.java)
        click(profile, R.id.changeProfileImage)
        val request = shadowOf(profile).nextStartedActivityForResult
        val picked = Uri.parse("content://com.fennetra.android.test/face")
        // A stream whose read always throws makes the upload fail partway.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) {
            object : InputStream() { override fun read(): Int = throw IOException("connection lost") }
        }
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        // After the failure, the latest dialog must be closed and the stored profile left as the
        // seeded "null" string.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Upload Failed", toast())
        assertEquals("null", read("Users/$phone/profile"))
        assertFalse(profile.isFinishing)
    }

    // Basic information

    @Test
    fun basicInformationSaved() {
        val profile = open(ProfilePageActivity::class.java)
        click(profile, R.id.btnEditBasic)
        val edit = open(EditBasicInformationActivity::class.java, next(profile))
        assertEquals("1 Main Rd", edit.findViewById<EditText>(R.id.txtEditAddress).text.toString())
        // A city of a single space must be rejected, so whitespace alone counts as empty.
        type(edit, R.id.txtEditCity, " ")
        click(edit, R.id.btnEditBasic)
        assertEquals("Can not Save", toast())
        type(edit, R.id.txtEditAddress, "2 Hill Rd")
        type(edit, R.id.txtEditCity, "Panaji")
        type(edit, R.id.txtEditPinCode, "403001")
        type(edit, R.id.txtEditEmail, "b@example.com")
        // Spinners are set by index without animation; the saved map below expects index 9 of the
        // state list to be Goa and index 1 of the gender list to be Male.
        edit.findViewById<Spinner>(R.id.txtEditState).setSelection(9, false)
        edit.findViewById<Spinner>(R.id.txtEditGender).setSelection(1, false)
        // The DOB field opens a DatePickerDialog. updateDate takes a zero-based month, so month 11
        // is saved as 12 in the day/month/year string checked below.
        click(edit, R.id.txtEditDOB)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1999, 11, 31) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        click(edit, R.id.btnEditBasic)
        assertEquals("Saved", toast())
        val user = read("Users/$phone") as Map<*, *>
        // The record must hold exactly the entered values, with the spinners' labels rather than
        // their indices.
        assertEquals(listOf("2 Hill Rd", "Goa", "Panaji", "403001", "31/12/1999", "Male", "b@example.com"),
            listOf("address", "state", "city", "pincode", "dob", "gender", "eMail").map { user[it] })
        assertTrue(edit.isFinishing)
    }

    @Test
    fun basicInformationOfARecordWithoutItStartsEmpty() {
        // Removes every basic-information field and the verification flag so the screen opens on a
        // record that never had them.
        for (field in listOf("address", "city", "dob", "pincode", "eMail", "state", "gender", "isVerifiedTransactionDetails"))
            db("Users/$phone/$field").removeValue()
        val edit = open(EditBasicInformationActivity::class.java)
        for (id in listOf(R.id.txtEditAddress, R.id.txtEditCity, R.id.txtEditDOB, R.id.txtEditPinCode, R.id.txtEditEmail))
            assertEquals("", edit.findViewById<EditText>(id).text.toString())
        // The DOB card is visible both with no dob and after one arrives live.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.cardDOB).visibility)
        click(edit, R.id.btnEditBasic)
        assertEquals("Can not Save", toast())
        // A rejected save writes nothing, so address stays absent.
        assertNull(read("Users/$phone/address"))
        db("Users/$phone/dob").setValue("01/01/2000")
        idle()
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.cardDOB).visibility)
    }

    @Test
    fun accountScreensLetGoOfReceiversAndListenersWhenClosed() {
        fun receivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is NetworkDetectorBroadCastReceiver }
        // Compared against the count before opening, so receivers registered elsewhere don't
        // affect the result.
        val before = receivers()
        val screens = listOf(ProfilePageActivity::class.java, EditBasicInformationActivity::class.java, SettingPageActivity::class.java,
            FaqsActivity::class.java, FeedBackActivity::class.java, NeedHelpActivity::class.java).map { Robolectric.buildActivity(it).setup() }
        idle()
        screens.forEach { it.pause().stop().destroy() }
        assertEquals(before, receivers())
        db("Users/$phone/fullName").setValue("Ravi Rao")
        db("Users/$phone/address").setValue("9 Lake Rd")
        idle()
        // The destroyed screens must still show the old values, which holds only if their database
        // listeners were removed.
        assertEquals("Asha Rao", text(screens[0].get().window.decorView, R.id.txtWishing))
        assertEquals("1 Main Rd", screens[1].get().findViewById<EditText>(R.id.txtEditAddress).text.toString())
    }

    // Settings

    @Test
    fun settingsStoredAndReadByQuizSheet() {
        val settings = open(SettingPageActivity::class.java)
        // On first open, the mdyhmsa radio is checked.
        assertTrue(settings.findViewById<RadioButton>(R.id.mdyhmsa).isChecked)
        // Each click is expected to store true under sound, language and time in the preferences
        // file read below.
        for (id in listOf(R.id.soundSwitch, R.id.languageswitch, R.id.hl)) click(settings, id)
        val prefs = app.getSharedPreferences("fennetraSharedPreferences", Context.MODE_PRIVATE)
        assertEquals(listOf(true, true, true), listOf("sound", "language", "time").map { prefs.getBoolean(it, false) })
        // mdyhmsa writes time back to false; the getBoolean default of true makes a missing key
        // fail this check.
        click(settings, R.id.mdyhmsa)
        assertFalse(prefs.getBoolean("time", true))
        val again = open(SettingPageActivity::class.java)
        assertTrue(again.findViewById<CompoundButton>(R.id.soundSwitch).isChecked && again.findViewById<CompoundButton>(R.id.languageswitch).isChecked)
        // The quiz sheet is built with index 0 and one quiz entry, then shown on a second settings
        // screen so its radios can be checked against the stored preferences.
        QuizDescriptionBottomSheetFragment(0, arrayListOf(hashMapOf("title" to "GK", "fee" to "10")), again.supportFragmentManager)
            .show(again.supportFragmentManager, null)
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.findViewById<RadioButton>(R.id.radia_id12).isChecked && sheet.findViewById<RadioButton>(R.id.radia_id21).isChecked)
    }

    // FAQs

    @Test
    fun faqCardsShowTheirQuestionsAndRowsToggle() {
        val help = open(NeedHelpActivity::class.java)
        click(help, R.id.faqs)
        // The same intent reopens FaqsActivity for each card, so every card is checked on a fresh
        // screen.
        val intent = next(help)!!
        // Card id to expected action-bar title, row count and start of the first question.
        val cards = mapOf(R.id.cardFennetraAccount to Triple("Fennetra Account", 6, "What is "),
            R.id.cardContests to Triple("Contests", 9, "What type of contests"),
            R.id.cardLegality to Triple("Legality", 3, "Is the paid version"),
            R.id.cardPayment to Triple("Payment", 4, "How to add a credit/debit card"),
            R.id.cardCashPrizes to Triple("Cash Prizes", 2, "How will I be informed"),
            R.id.cardMarkingSystem to Triple("Marking System", 5, "How will I score marks?"),
            R.id.cardPlayOnFennetra to Triple("Play on Fennetra", 5, "How do I play on"),
            R.id.cardFennetraAccountBalance to Triple("Fennetra Account Balance", 10, "How do I check my"),
            R.id.cardFennetraQuiz to Triple("Fennetra Quiz", 13, "What is "),
            R.id.cardTCandPrivacyviolation to Triple("TC & Privacy Violation", 3, "What are the things"),
            R.id.cardVerification to Triple("Verification", 4, "Is verification necessary"),
            R.id.cardWithdrawals to Triple("Withdrawals", 2, "How do I withdraw winnings"))
        for ((card, shown) in cards) {
            val faqs = open(FaqsActivity::class.java, intent)
            click(faqs, card)
            // Choosing a card hides prevLayout and shows the rows at the full width of faqsLayout.
            assertEquals(View.GONE, faqs.findViewById<View>(R.id.prevLayout).visibility)
            val rows = faqs.findViewById<RecyclerView>(R.id.internalFaqRecyclerView)
            assertEquals(faqs.findViewById<View>(R.id.faqsLayout).width, rows.width)
            assertEquals(shown.first to shown.second, faqs.supportActionBar!!.title to rows.adapter!!.itemCount)
            assertTrue(text(row(rows, 0), R.id.faqTitle).startsWith(shown.third))
        }
        val faqs = open(FaqsActivity::class.java, intent)
        click(faqs, R.id.cardPayment)
        val first = row(faqs.findViewById(R.id.internalFaqRecyclerView), 0)
        val answer = first.findViewById<TextView>(R.id.faqDescription)
        assertTrue(answer.text.startsWith("You can add a credit/debit card"))
        // Answers start collapsed at height 0, and the expand button toggles them between 0 and
        // WRAP_CONTENT.
        assertEquals(0, answer.layoutParams.height)
        first.findViewById<View>(R.id.btnCollapseExpand).performClick()
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, answer.layoutParams.height)
        first.findViewById<View>(R.id.btnCollapseExpand).performClick()
        assertEquals(0, answer.layoutParams.height)
    }

    @Test
    fun faqSectionSurvivesRecreationAndReusedRowsStartCollapsed() {
        val controller = Robolectric.buildActivity(FaqsActivity::class.java).setup()
        click(controller.get(), R.id.cardFennetraQuiz)
        // recreate() rebuilds the activity; the chosen section's 13 rows must still be shown
        // afterwards.
        controller.recreate()
        idle()
        val rows = controller.get().findViewById<RecyclerView>(R.id.internalFaqRecyclerView)
        assertEquals(13, rows.adapter!!.itemCount)
        val first = row(rows, 0)
        first.findViewById<View>(R.id.btnCollapseExpand).performClick()
        idle()
        var steps = 0
        // Scrolls in 40-pixel steps, at most 200 of them, until the expanded first row's view is
        // reused for a later position, so the next checks see a recycled view.
        while (!(first.parent === rows && rows.getChildAdapterPosition(first) > 0) && steps++ < 200) rows.scrollBy(0, 40)
        assertTrue(rows.getChildAdapterPosition(first) > 0)
        val answer = first.findViewById<TextView>(R.id.faqDescription)
        // A reused row must come back collapsed even though its view was expanded at position 0.
        assertEquals(0, answer.layoutParams.height)
        first.findViewById<View>(R.id.btnCollapseExpand).performClick()
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, answer.layoutParams.height)
    }

    // Feedback

    @Test
    fun feedbackSentOnlyWhenFilled() {
        val feedback = open(FeedBackActivity::class.java)
        // The stored map below expects index 6 of the category spinner to be User Experience.
        feedback.findViewById<Spinner>(R.id.idFromSpinner).setSelection(6, false)
        type(feedback, R.id.edtDescription, "Screens load slowly")
        // With the title still empty, sending must fail and leave UserFeedBacks absent.
        click(feedback, R.id.btnTranslate)
        assertEquals("Can't Send FeedBack", toast())
        assertNull(read("AdminPanel/UserFeedBacks"))
        type(feedback, R.id.edtText, "Slow")
        click(feedback, R.id.btnTranslate)
        assertEquals("FeedBack Sent!\nThanks for Telling Us.", toast())
        // The single feedback child sits under a key the test doesn't know, so only the values are
        // compared.
        assertEquals(listOf(mapOf("title" to "Slow", "description" to "Screens load slowly", "category" to "User Experience",
            "phonenumber" to phone)), (read("AdminPanel/UserFeedBacks") as Map<*, *>).values.toList())
        assertTrue(feedback.isFinishing)
    }

    // Need help

    @Test
    fun needHelpOpensFaqsEmailAndSocialLinks() {
        val help = open(NeedHelpActivity::class.java)
        click(help, R.id.faqs)
        assertEquals(FaqsActivity::class.java.name, next(help)!!.component!!.className)
        click(help, R.id.email)
        // Email goes through a chooser wrapping a SEND intent with the rfc822 type and the seeded
        // address.
        val chooser = next(help)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "message/rfc822", email.action to email.type)
        assertEquals(listOf(links["email"]), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // Each social icon must open its seeded link with ACTION_VIEW.
        for ((id, key) in mapOf(R.id.fb to "facebook", R.id.ins to "instagram", R.id.twi to "twitter",
                R.id.link to "linkedin", R.id.tel to "telegram", R.id.yt to "youtube")) {
            click(help, id)
            val view = next(help)!!
            assertEquals(Intent.ACTION_VIEW to links[key], view.action to view.dataString)
        }
    }

    @Test
    fun needHelpLinksOpenOncePerTapAndAMissingOneOpensNothing() {
        val help = open(NeedHelpActivity::class.java)
        click(help, R.id.email)
        click(help, R.id.fb)
        // next() pops the newest intent first, so the facebook view comes before the email
        // chooser; the null afterwards shows that each tap started exactly one intent.
        assertEquals(links["facebook"], next(help)!!.dataString)
        assertEquals(Intent.ACTION_CHOOSER, next(help)!!.action)
        // Removing the facebook link while the screen is open must not start anything by itself.
        db("AdminPanel/SocialLinks/facebook").removeValue()
        idle()
        assertNull(next(help))
        // checkActivities(true) makes starting an unresolvable intent throw, so the last click
        // passes only if the screen starts nothing.
        shadowOf(app).checkActivities(true)
        click(help, R.id.fb)
        assertNull(next(help))
    }

    // Invite

    @Test
    fun inviteShowsAndCopiesReferralCode() {
        val invite = open(InviteShareActivity::class.java)
        assertEquals("AB12CD34", text(invite.window.decorView, R.id.referralCode))
        // Copying puts the code in the first clip item and confirms with a toast.
        click(invite, R.id.btnCopyReferralCode)
        assertEquals("Referral Code Copied", toast())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("AB12CD34", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun inviteWithoutReferralCodeSaysSo() {
        // Without a referral code, the screen reports a read failure as a toast.
        db("Users/$phone/referralCode").removeValue()
        open(InviteShareActivity::class.java)
        assertEquals("Unable to Retrieve from Database", toast())
    }

    // Notifications

    @Test
    fun notificationsListedNewestFirst() {
        for (entry in listOf(Triple("Bonus Earning on Sign Up", "01/05/2024 10:00 AM", "+ ₹100"),
                Triple("Playing GK Quiz", "02/05/2024 09:30 AM", "- ₹10"))) {
            // push() gives each entry its own key, which is also stored as the entry's ID.
            val ref = db("UserNotifications/$phone").push()
            // CoinHistory takes title, ID, date, description and amount, so the first string of
            // each triple goes into description, and the list is expected to show it in its title
            // view.
            ref.setValue(CoinHistory("Join", ref.key, entry.second, entry.first, entry.third))
        }
        val rows = open(NotificationActivity::class.java).findViewById<RecyclerView>(R.id.notificationRecyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        val newest = row(rows, 1)
        // Adapter position 1 holds the later entry yet is drawn higher, so the list shows newest
        // first without reordering its data.
        assertTrue(newest.top < row(rows, 0).top)
        assertEquals(listOf("Playing GK Quiz", "02/05/2024 09:30 AM", "- ₹10"),
            listOf(R.id.notificationTitle, R.id.notificationDate, R.id.notificationAmount).map { text(newest, it) })
    }

    // More and terms

    @Test
    fun moreItemsOpenTheirScreens() {
        val home = open(HomeActivity::class.java)
        click(home, R.id.homeMore)
        // After the tab click, the More fragment is expected to be in mainLayoutHome.
        val more = (home.supportFragmentManager.findFragmentById(R.id.mainLayoutHome) as MoreFragment).requireView()
        // Each item id maps to the type extra, action-bar title and PDF asset; about has no asset,
        // so its viewer must be hidden.
        val items = mapOf(R.id.imageViewnull to Triple("terms", "Terms & Conditions", "terms_and_conditions.pdf"),
            R.id.imageView450 to Triple("privacy", "Privacy Policy", "privacy_policy.pdf"),
            R.id.imageView220 to Triple("legalities", "Legalities", "Legality.pdf"),
            R.id.imageView45 to Triple("point", "Quiz Point System", "point system.pdf"),
            R.id.imageView5 to Triple("guide", "Community Guidelines", "Supporting Guidelines.pdf"),
            R.id.imageView7 to Triple("play", "How To Play", "play.pdf"),
            R.id.imageView2 to Triple("about", "About Us", null))
        for ((id, shown) in items) {
            more.findViewById<View>(id).performClick()
            val intent = next(home)!!
            assertEquals(TermsPrivacy::class.java.name, intent.component!!.className)
            assertEquals(shown.first to "home", intent.getStringExtra("type") to intent.getStringExtra("from"))
            val terms = open(TermsPrivacy::class.java, intent)
            assertEquals(shown.second, terms.supportActionBar!!.title)
            val pdf = terms.findViewById<PDFView>(R.id.pdfView)
            if (shown.third != null) assertTrue(pdf.text.startsWith(shown.third + " — ")) else assertEquals(View.GONE, pdf.visibility)
        }
        // This item opens the seeded video link directly instead of TermsPrivacy.
        more.findViewById<View>(R.id.imageView22).performClick()
        idle()
        val youtube = next(home)!!
        assertEquals(Intent.ACTION_VIEW to links["youtube"], youtube.action to youtube.dataString)
        more.findViewById<View>(R.id.imageViewnulllllllll).performClick()
        assertEquals(InviteShareActivity::class.java.name, next(home)!!.component!!.className)
    }

    @Test
    fun aboutShowsItsSections() {
        val about = open(TermsPrivacy::class.java, Intent(app, TermsPrivacy::class.java).putExtra("from", "home").putExtra("type", "about"))
        // About shows its own sections while the PDF viewer stays hidden.
        for (id in listOf(R.id.cardAboutUs, R.id.cardWhoareWe, R.id.cardSLFR, R.id.btnSPN, R.id.logo))
            assertEquals(View.VISIBLE, about.findViewById<View>(id).visibility)
        // Each button toggles its description between WRAP_CONTENT and a height of 0.
        for ((button, description) in listOf(R.id.button1 to R.id.description1, R.id.button2 to R.id.description2, R.id.button5 to R.id.description5)) {
            click(about, button)
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, about.findViewById<View>(description).layoutParams.height)
            click(about, button)
            assertEquals(0, about.findViewById<View>(description).layoutParams.height)
        }
        click(about, R.id.btnSPN)
        assertTrue(about.isFinishing)
        // The result is left in a static on HomeActivity, so it outlives this finished screen.
        assertEquals(1, HomeActivity.moveBackToHome)
    }

    @Test
    fun signInAndSignUpReachTermsAndPrivacy() {
        // The user signed in by reset is signed out before the sign-in and sign-up screens are
        // opened.
        FirebaseAuth.getInstance().signOut()
        for ((screen, from) in listOf(SignInActivity::class.java to "login", SignUpActivity::class.java to "signup")) {
            val activity = open(screen)
            val terms = activity.findViewById<TextView>(R.id.terms)
            val text = terms.text as Spanned
            // Clicks each clickable span and maps its visible text to the type extra of the intent
            // it started.
            val opened = text.getSpans(0, text.length, ClickableSpan::class.java).associate { span ->
                span.onClick(terms)
                text.substring(text.getSpanStart(span), text.getSpanEnd(span)) to next(activity)!!.getStringExtra("type")
            }
            assertEquals(mapOf("Terms & Conditions" to "terms", "Privacy Policy" to "privacy"), opened)
            // Navigating up from terms must return to the screen named by the from extra: login
            // leads to sign-in, signup to sign-up.
            val up = open(TermsPrivacy::class.java, Intent(app, TermsPrivacy::class.java).putExtra("type", "privacy").putExtra("from", from))
            up.onSupportNavigateUp()
            assertEquals(screen.name, next(up)!!.component!!.className)
        }
    }
}
