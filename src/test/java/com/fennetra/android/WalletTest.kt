/*
 * Robolectric tests for the wallet screens: balances, adding money, withdrawing, withdrawal
 * history, recent transactions and KYC uploads. Before each test, `reset` seeds one signed-in
 * user, and each test then drives the screens by clicks and typed text. Outcomes are checked in
 * three places: intents that were started, the latest toast, and values read back from the
 * database. `open` builds an activity and `click` presses a view, and both idle the looper
 * afterwards, so database callbacks have landed before the asserts run. The last test destroys
 * each screen and then changes the data, to show that the closed screens no longer react.
 */
package com.fennetra.android

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennetra.android.Fragments.WalletFragment
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.Model.WithdrawHistory
import com.google.firebase.database.FirebaseDatabase
import com.razorpay.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File

/** Wallet, add money, withdraw, withdrawal history, recent transactions, KYC. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * The database key for every user-scoped path in these tests, such as `Users`, `CoinHistory`,
     * `WithdrawHistory` and `UserDocuments`.
     */
    private val phone = "+919876543210"

    @Before
    fun reset() {
        // Runs before the seeding below, so that each test starts from the same fresh data.
        resetApp()
        db("AdminPanel/ServiceMaintenance").setValue(mapOf("underMaintenance" to false, "title" to "Down", "description" to "Back soon"))
        db("AdminPanel/SocialLinks/fennetraAppVersion").setValue("1.0")
        // Seeds the balances 100 bonus, 1234 added and 5000 winnings, which add up to the 6,334
        // total asserted later. The KYC flag is the string "false", and tests change it by writing
        // the string "true".
        db("Users/$phone").setValue(mapOf("fullName" to "Asha Rao", "phoneNumber" to phone, "eMail" to "a@example.com",
            "coinBonus" to 100, "coinAdded" to 1234, "coinWinnings" to 5000, "accountStatus" to "unbanned",
            "profile" to "null", "isVerifiedTransactionDetails" to "false", "gender" to "Female", "dob" to "01/01/2000",
            "address" to "1 Main Rd", "city" to "Pune", "state" to "MH", "pincode" to "411001"))
        // Runs after the user record exists, so screens that read `Users/$phone` on sign-in find
        // it.
        signIn(phone)
    }

    private fun db(path: String) = FirebaseDatabase.getInstance().reference.child(path)
    /**
     * Reads `result` straight from the `get()` task, so this only works once that task has already
     * finished.
     */
    private fun read(path: String): Any? = db(path).get().result.value
    /**
     * Pops one started intent per call, so a second call returns the next one, and null means
     * nothing more was started.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Idles the looper after the press, whereas a bare `performClick` leaves the resulting work
     * queued.
     */
    private fun click(activity: Activity, id: Int) { activity.findViewById<View>(id).performClick(); idleFor(1) }
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    /**
     * `setup()` takes the activity through create, start, resume and visible before the looper is
     * idled.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get().also { idleFor(1) }
    /**
     * The `!!` requires that the row at this position has been laid out, or the test fails here.
     */
    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    // Wallet tab

    @Test
    fun walletShowsBalancesAndOpensItsScreens() {
        val home = open(HomeActivity::class.java)
        click(home, R.id.homeWallet)
        val wallet = home.supportFragmentManager.findFragmentById(R.id.mainLayoutHome) as WalletFragment
        val view = wallet.requireView()
        // The total is 1234 + 5000 + 100 = 6,334, with a comma grouping the thousands.
        assertEquals("₹ 6,334", text(view, R.id.transactionTitle))
        assertEquals("₹ 1,234", text(view, R.id.amountAddedMoney))
        assertEquals("₹ 5,000", text(view, R.id.amountWinningsMoney))
        assertEquals("₹ 100", text(view, R.id.amountBonusMoney))
        // Each info button shows a custom toast, so its text is read from the toast's own view
        // rather than from `toast()`.
        for ((id, start) in mapOf(R.id.infoAA to "Money added", R.id.infoAB to "Bonus Money", R.id.infoAW to "Winning Money")) {
            view.findViewById<View>(id).performClick()
            assertTrue(text(ShadowToast.getLatestToast().view!!, R.id.toastText).startsWith(start))
        }
        // The collapse/expand button opens Add Money and passes along the seeded email.
        view.findViewById<View>(R.id.btnCollapseExpand).performClick(); idleFor(1)
        val addMoney = next(home)!!
        assertEquals(AddMoneyActivity::class.java.name, addMoney.component!!.className)
        assertEquals("a@example.com", addMoney.getStringExtra("email"))
        // With the KYC flag still "false", withdrawing only toasts and starts no screen.
        view.findViewById<View>(R.id.btnWithdrawCash).performClick(); idleFor(1)
        assertEquals("Please complete your KYC first then Try Again!", toast())
        assertNull(next(home))
        db("Users/$phone/isVerifiedTransactionDetails").setValue("true")
        view.findViewById<View>(R.id.btnWithdrawCash).performClick(); idleFor(1)
        assertEquals(BankTransferActivity::class.java.name, next(home)!!.component!!.className)
        // These two links are checked without idling, so their intents are started at once on
        // click.
        view.findViewById<View>(R.id.moveNextWithdrawal).performClick()
        assertEquals(WithdrawalHistoryActivity::class.java.name, next(home)!!.component!!.className)
        view.findViewById<View>(R.id.moveNextRecent).performClick()
        assertEquals(RecentTransactionActivity::class.java.name, next(home)!!.component!!.className)
        // Leaving the wallet before the reads come back opens nothing
        view.findViewById<View>(R.id.btnCollapseExpand).performClick()
        view.findViewById<View>(R.id.btnWithdrawCash).performClick()
        home.supportFragmentManager.beginTransaction().remove(wallet).commitNow(); idleFor(1)
        assertNull(next(home))
    }

    // Add money

    private fun addMoney(): AddMoneyActivity {
        // Copies the seeded `AdminPanel` tree and then selects test mode for the payment gateway.
        db("AdminPanel").setValue(seed()["AdminPanel"])
        db("AdminPanel/RazorPaySetting").setValue(mapOf("isRealMode" to false, "real" to "rzp_live_k", "test" to "rzp_test_k"))
        return open(AddMoneyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddMoneyActivity::class.java)
            .putExtra("email", "a@example.com"))
    }

    @Test
    fun addMoneyUnpaidAddsNothing() {
        val activity = addMoney()
        assertEquals("₹ 6,334", activity.binding.txtTotalBalance.text.toString())
        // Changing the bonus updates the open screen live: 1234 + 5000 + 97.5 = 6,331.5.
        db("Users/$phone/coinBonus").setValue(97.5); idleFor(1)
        assertEquals("₹ 6,331.5", activity.binding.txtTotalBalance.text.toString())
        assertEquals("Bonus: ₹97.5", activity.binding.txtAmountBonus.text.toString())
        // With no amount chosen, the button does nothing: no toast, and the activity stays open.
        click(activity, R.id.btnPaymentGateway)
        assertNull(toast())
        assertFalse(activity.isFinishing)
        click(activity, R.id.amount500)
        assertEquals("ADD ₹500", activity.binding.btnPaymentGateway.text.toString())
        // `payNextForTest` was not called here, and this click reports "Payment Failed" and
        // finishes the screen.
        click(activity, R.id.btnPaymentGateway)
        assertEquals("Payment Failed", toast())
        assertTrue(activity.isFinishing)
        // After the failure, the added balance, the admin total and the coin history are all
        // unchanged.
        assertEquals(1234L, read("Users/$phone/coinAdded"))
        assertEquals(0L, read("AdminPanel/SocialLinks/addedValue"))
        assertNull(read("CoinHistory/$phone"))
    }

    @Test
    fun addMoneyPaidCreditsWallet() {
        val activity = addMoney()
        type(activity, R.id.edtAmount, "250")
        // Called before the click; the paid path is the only one that calls it.
        Checkout.payNextForTest()
        click(activity, R.id.btnPaymentGateway)
        assertEquals("Payment Successful", toast())
        assertTrue(activity.isFinishing)
        // 1234 + 250 = 1484. The admin `addedValue` goes from 0 to 250.
        assertEquals(1484L, read("Users/$phone/coinAdded"))
        assertEquals(250L, read("AdminPanel/SocialLinks/addedValue"))
        // One "Deposit" entry is written to both coin history and notifications, and `single()`
        // fails if there are zero or several.
        for (list in listOf("CoinHistory", "UserNotifications")) {
            val entry = (read("$list/$phone") as Map<*, *>).values.single() as Map<*, *>
            assertEquals("Deposit", entry["title"])
            assertEquals("+ ₹250", entry["amount"])
        }
    }

    // Withdraw

    @Test
    fun withdrawRefusals() {
        val activity = open(BankTransferActivity::class.java)
        val refusals = listOf("" to "Fill every Detail to Send Withdrawal Request", "500" to "KYC is Not Completed Till Now",
            "6000" to "Insufficient Amount Can't Withdraw", "50" to "Please Withdraw Minimum ₹100",
            "15000" to "Please Withdraw Maximum ₹10,000")
        // The checks run in order on one screen, each with its own state change. An empty amount
        // fails the detail check. 500 fails on KYC. After KYC is set, 6000 exceeds the 5000
        // winnings. 50 is under the ₹100 minimum. 15000 is checked after winnings are raised to
        // 20000, so it reaches the ₹10,000 cap rather than the balance check.
        for ((amount, message) in refusals) {
            if (amount == "6000") db("Users/$phone/isVerifiedTransactionDetails").setValue("true")
            if (amount == "15000") db("Users/$phone/coinWinnings").setValue(20000)
            type(activity, R.id.bankWithdrawalAmount, amount)
            click(activity, R.id.SignInButton)
            assertEquals(message, toast())
        }
        // Winnings are still the raised 20000, so no refusal deducted anything or wrote history.
        assertEquals(20000L, read("Users/$phone/coinWinnings"))
        assertNull(read("WithdrawHistory/$phone"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withdrawRequestIsPending() {
        db("Users/$phone/isVerifiedTransactionDetails").setValue("true")
        // Saved bank details are copied into the request's `details` text.
        db("AdminPanel/UserDocuments/$phone").setValue(mapOf("accountHolderName" to "Asha Rao", "accountNumber" to "1234567890",
            "bankName" to "SBI", "bankBranchName" to "Pune", "ifscCode" to "SBIN0000001"))
        val activity = open(BankTransferActivity::class.java)
        type(activity, R.id.bankWithdrawalAmount, "1500")
        click(activity, R.id.SignInButton)
        assertEquals("Withdrawal Request Submitted", toast())
        assertTrue(activity.isFinishing)
        // 5000 − 1500 = 3500, deducted as soon as the request is submitted.
        assertEquals(3500L, read("Users/$phone/coinWinnings"))
        for (list in listOf("WithdrawHistory", "UserNotifications")) {
            val entry = (read("$list/$phone") as Map<*, *>).values.single() as Map<*, *>
            assertEquals("Pending", entry["status"])
            assertEquals("- ₹1,500", entry["amount"])
            assertTrue((entry["details"] as String).contains("Account Number:- 1234567890\nBank Name:- SBI"))
        }
    }

    @Test
    fun withdrawDeductsEveryRequest() {
        db("Users/$phone/isVerifiedTransactionDetails").setValue("true")
        val activity = open(BankTransferActivity::class.java)
        type(activity, R.id.bankWithdrawalAmount, "1500")
        activity.findViewById<View>(R.id.SignInButton).performClick() // a double tap: both run on the same balance
        click(activity, R.id.SignInButton)
        // Both taps are recorded as requests, and the balance drops twice: 5000 − 1500 − 1500 =
        // 2000.
        assertEquals(2, (read("WithdrawHistory/$phone") as Map<*, *>).size)
        assertEquals(2000L, read("Users/$phone/coinWinnings"))
        // A fresh screen handles a fractional amount: 2000 − 150.5 = 1849.5. The amount is shown
        // as "- ₹150.5".
        val paise = open(BankTransferActivity::class.java)
        type(paise, R.id.bankWithdrawalAmount, "150.5")
        click(paise, R.id.SignInButton)
        assertEquals("Withdrawal Request Submitted", toast())
        assertEquals(1849.5, read("Users/$phone/coinWinnings"))
        assertTrue((read("WithdrawHistory/$phone") as Map<*, *>).values.any { (it as Map<*, *>)["amount"] == "- ₹150.5" })
    }

    // Withdrawal history

    @Test
    fun withdrawalHistoryNewestFirst() {
        // Entries are pushed in date order, so push keys put May 01 at adapter position 0 and May
        // 02 at position 1.
        for (date in listOf("May 01, 2026", "May 02, 2026")) {
            val ref = db("WithdrawHistory/$phone").push()
            ref.setValue(WithdrawHistory("Withdraw", ref.key, date, "Withdrawing from Wallet", "- ₹100", "details", "Pending"))
        }
        val activity = open(WithdrawalHistoryActivity::class.java)
        val rows = activity.findViewById<RecyclerView>(R.id.withdrawalHistoryRecyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("May 02, 2026", text(row(rows, 1), R.id.transactionDate))
        // Position 1 is drawn above position 0, so the newest entry appears first without
        // reordering the adapter.
        assertTrue(row(rows, 1).top < row(rows, 0).top)
        // The row detail is the stored details followed by a newline and the status.
        assertEquals("details\nStatus:- Pending", text(row(rows, 0), R.id.txtTransactionDetail))
        // `t4` is the empty-state view and is hidden when there are rows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.t4).visibility)
    }

    @Test
    fun emptyWithdrawalHistoryLeadsHome() {
        val activity = open(WithdrawalHistoryActivity::class.java)
        // With no history the empty state shows, and its button goes to Home and closes this
        // screen.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.t4).visibility)
        click(activity, R.id.btnParticipateNow)
        assertEquals(HomeActivity::class.java.name, next(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    // Recent transactions

    @Test
    fun recentTransactionsFilterByTitle() {
        // "Join" appears twice, so its filter must show two rows, and position 0 must show all
        // seven.
        val titles = listOf("Join", "Winning", "Refund", "Deposit", "Bonus Earning", "Referral Earning", "Join")
        val keys = titles.map { title ->
            db("CoinHistory/$phone").push().also { it.setValue(CoinHistory(title, it.key, "May 01, 2026", "entry", "₹10")) }.key
        }
        val activity = open(RecentTransactionActivity::class.java)
        val rows = activity.findViewById<RecyclerView>(R.id.recentTransactionsRecyclerView)
        val spinner = activity.findViewById<Spinner>(R.id.sortTransactions)
        // The spinner positions are, in order: all, Join, Winning, Refund, Deposit, Bonus Earning,
        // Referral Earning. Each expected list's last title must appear in the last row.
        val expected = listOf(titles, listOf("Join", "Join"), listOf("Winning"), listOf("Refund"), listOf("Deposit"),
            listOf("Bonus Earning"), listOf("Referral Earning"))
        for ((position, shown) in expected.withIndex()) {
            spinner.setSelection(position, false); idleFor(1)
            assertEquals(shown.size, rows.adapter!!.itemCount)
            assertEquals(shown.last(), text(row(rows, shown.size - 1), R.id.transactionTitle))
        }
        // The loop ends on "Referral Earning", whose only entry is the sixth push, `keys[5]`.
        assertTrue(text(row(rows, 0), R.id.txtTransactionDetail).startsWith("Transaction ID : ${keys[5]}\n"))
        // Calls the listener directly with a null view; position 3 must still filter to "Refund"
        // only.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 3, 3); idleFor(1) // a selection with no view
        assertEquals(listOf("Refund"), (0 until rows.adapter!!.itemCount).map { text(row(rows, it), R.id.transactionTitle) })
    }

    // KYC

    private fun picked(activity: Activity, requestCode: Int, name: String): Uri {
        // Registers a content URI whose stream returns the name's bytes. This is why the stored
        // bank file later reads "bank".
        val uri = Uri.parse("content://com.fennetra.android.test/$name")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { name.byteInputStream() }
        // Takes the pending `GET_CONTENT` request, checks its request code, and answers it with
        // `RESULT_OK` and the URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals(requestCode, request.requestCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        return uri
    }

    @Test
    fun kycUploadsDocumentsAndDetails() {
        val profile = open(ProfilePageActivity::class.java)
        click(profile, R.id.btnVerifyDetailsTransaction)
        // The profile screen's intent is replayed into the verify screen, so any extras it carries
        // arrive there.
        val verify = open(VerifyTransactionDetailActivity::class.java, next(profile))
        click(verify, R.id.sendImagesVerify)
        assertEquals("Please Upload PAN Image & Details", toast())
        click(verify, R.id.panNumber)
        // The PAN picker uses request code 1000, while the bank picker below uses 500.
        val pan = picked(verify, 1000, "pan")
        type(verify, R.id.edtPanHolderName, "ASHA RAO")
        type(verify, R.id.edtPanNumber, "ABCDE1234F")
        type(verify, R.id.edtState, "MH")
        // Android date pickers count months from zero, so (2000, 2, 5) is 5 March and shows as
        // "05/03/2000".
        click(verify, R.id.edtDOB)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2000, 2, 5) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(1)
        assertEquals("05/03/2000", verify.findViewById<EditText>(R.id.edtDOB).text.toString())
        click(verify, R.id.sendImagesVerify)
        // Once the PAN image and details pass, the next intent carries the picked URI under
        // `pancardphoto`.
        val details = next(verify)!!
        assertEquals(pan, details.getParcelableExtra<Uri>("pancardphoto"))

        val bank = open(PanBankDetailsActivity::class.java, details)
        click(bank, R.id.SignInButton)
        assertEquals("Enter All Details", toast())
        click(bank, R.id.bankAcIfsc)
        // The account numbers first differ (…899 vs …890), which gives the mismatch toast; they
        // then match, and the submit goes through.
        picked(bank, 500, "bank")
        fillBankDetails(bank, "1234567899")
        click(bank, R.id.SignInButton)
        assertEquals("Account Number Doesn't Match", toast())
        type(bank, R.id.edtReAccountNumber, "1234567890")
        click(bank, R.id.SignInButton)
        // The uploaded files are expected under `storage/UserDocuments/$phone` in the app's files
        // directory, with their file URIs saved beside the typed details.
        val docs = read("AdminPanel/UserDocuments/$phone") as Map<*, *>
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "storage/UserDocuments/$phone")
        assertEquals(Uri.fromFile(File(stored, "panCard")).toString(), docs["panCard"])
        assertEquals(Uri.fromFile(File(stored, "bankDetails")).toString(), docs["bankDetails"])
        assertEquals("bank", File(stored, "bankDetails").readText())
        assertEquals(listOf("ABCDE1234F", "05/03/2000", "1234567890", "SBIN0000001"),
            listOf(docs["panNumber"], docs["holderDOB"], docs["accountNumber"], docs["ifscCode"]))
        // Submitting sets the KYC flag to "submitted" and returns to the profile screen.
        assertEquals("submitted", read("Users/$phone/isVerifiedTransactionDetails"))
        assertEquals(ProfilePageActivity::class.java.name, next(bank)!!.component!!.className)
        assertTrue(bank.isFinishing)
    }

    /**
     * Fills all six bank fields; only the re-entered account number varies between tests.
     */
    private fun fillBankDetails(bank: Activity, reAccountNumber: String) {
        for ((id, value) in mapOf(R.id.edtAccountHolderName to "Asha Rao", R.id.edtAccountNumber to "1234567890",
                R.id.edtReAccountNumber to reAccountNumber, R.id.edtIFSC to "SBIN0000001", R.id.edtBankName to "SBI",
                R.id.edtBankBranchName to "Pune")) type(bank, id, value)
    }

    @Test
    fun kycUploadFailureLetsUserRetry() {
        // This file is never created, so the PAN upload must fail.
        val missing = Uri.fromFile(File(RuntimeEnvironment.getApplication().filesDir, "missing.jpg"))
        val bank = open(PanBankDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PanBankDetailsActivity::class.java)
            .putExtra("pancardphoto", missing))
        click(bank, R.id.bankAcIfsc)
        picked(bank, 500, "bank")
        fillBankDetails(bank, "1234567890")
        click(bank, R.id.SignInButton)
        // After the failure, the progress dialog is closed, the toast names the missing file,
        // nothing is saved, and the screen stays open for a retry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(toast().contains("missing.jpg"))
        assertNull(read("AdminPanel/UserDocuments/$phone"))
        assertFalse(bank.isFinishing)
    }

    // A closed wallet screen lets go of its receiver and its database listeners

    @Test
    fun walletScreensLetGoWhenClosed() {
        val home = open(HomeActivity::class.java)
        // The receiver count is taken after Home opens and before any wallet screen, so only the
        // wallet screens' registrations are measured.
        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.size
        click(home, R.id.homeWallet)
        val wallet = home.supportFragmentManager.findFragmentById(R.id.mainLayoutHome)!!.requireView()
        // Switching to the More tab moves away from the wallet, while the test keeps a reference
        // to its view.
        click(home, R.id.homeMore)
        // Builds, sets up and idles a screen, runs `use` on it, and then destroys it. The
        // destroyed activity is returned so its views can be inspected.
        fun <T : Activity> closed(type: Class<T>, use: (T) -> Unit = {}): T = Robolectric.buildActivity(type,
            Intent(RuntimeEnvironment.getApplication(), type)).setup().also { idleFor(1); use(it.get()); it.destroy() }.get()
        val balance = closed(AddMoneyActivity::class.java).binding.txtTotalBalance
        val history = closed(WithdrawalHistoryActivity::class.java).findViewById<RecyclerView>(R.id.withdrawalHistoryRecyclerView)
        val recent = closed(RecentTransactionActivity::class.java) { activity ->
            for (position in listOf(1, 2, 0)) { activity.findViewById<Spinner>(R.id.sortTransactions).setSelection(position, false); idleFor(1) }
        }.findViewById<RecyclerView>(R.id.recentTransactionsRecyclerView)
        // The adapters are captured now so later asserts can confirm they were not replaced after
        // close.
        val (historyAdapter, recentAdapter) = history.adapter to recent.adapter
        for (type in listOf(BankTransferActivity::class.java, VerifyTransactionDetailActivity::class.java, PanBankDetailsActivity::class.java)) closed(type)
        // Every closed screen must have unregistered what it registered.
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.size)
        // These writes come after every screen has closed. Each closed view must still show the
        // old values: winnings 5,000 and a total of 6,334.
        db("Users/$phone/coinWinnings").setValue(6000)
        db("WithdrawHistory/$phone").push().setValue(WithdrawHistory("Withdraw", "w1", "May 01, 2026", "Withdrawing from Wallet", "- ₹100", "details", "Pending"))
        db("CoinHistory/$phone").push().setValue(CoinHistory("Join", "c1", "May 01, 2026", "entry", "₹10"))
        idleFor(1)
        assertEquals("₹ 5,000", text(wallet, R.id.amountWinningsMoney))
        assertEquals("₹ 6,334", balance.text.toString())
        // `assertSame` confirms that no listener attached a new adapter to the closed lists.
        assertSame(historyAdapter, history.adapter)
        assertSame(recentAdapter, recent.adapter)
    }
}
