/*
 * Lets the signed-in user top up a wallet balance through Razorpay Checkout and records each
 * deposit in Firebase Realtime Database. onCreate keeps a live listener on the user's node under
 * Users to show the three balance parts and their sum. It also links the preset amount buttons and
 * the amount field to the pay button's label. Pressing pay reads the gateway key once from
 * AdminPanel/RazorPaySetting and opens Checkout, which then calls onPaymentSuccess or
 * onPaymentError on this activity. The fields money and addMoney carry the chosen amount from the
 * pay click to onPaymentSuccess, so a payment result has to follow a pay click.
 */
package com.fennetra.android

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.databinding.ActivityAddMoneyBinding
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class AddMoneyActivity : AppCompatActivity(), PaymentResultListener {

    lateinit var binding: ActivityAddMoneyBinding
    /**
     * Grouped display form of the amount, for example 1500 becomes "1,500" in a locale that groups
     * with commas; it is used only in the history text.
     */
    private lateinit var money: String
    /**
     * Raw trimmed digits of the amount, parsed as a Double when the balance and the admin total
     * are incremented.
     */
    private lateinit var addMoney: String
    private var broadcastReceiver: BroadcastReceiver? = null
    private lateinit var userReference: DatabaseReference
    /**
     * Kept so that onDestroy can detach exactly the listener added here.
     */
    private lateinit var userListener: ValueEventListener

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding = ActivityAddMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setDefaultNightMode applies to the whole app process, not just this screen, so every
        // activity is forced into light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Listens for CONNECTIVITY_ACTION broadcasts; the matching unregisterReceiver call is in
        // onDestroy.
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(
            broadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        supportActionBar!!.title = "Add Cash"

        // The user node is keyed by the current Firebase user's phone number, the same key used
        // for the CoinHistory, UserNotifications and coinAdded writes in onPaymentSuccess.
        userReference = FirebaseDatabase.getInstance()
            .reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
        // The listener fires once with the current data and again on every change, so the totals
        // refresh after the coinAdded increment made on payment success.
        userListener = userReference.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Adding 0L to the Doubles yields a Double sum; bonus 10.0, winnings 25.5 and
                    // added 100.0 give 135.5, shown as "₹ 135.5" under default locale formatting.
                    val totalCoins = 0L +
                            snapshot.child("coinBonus").getValue(Double::class.java)!! +
                            (snapshot.child("coinWinnings").getValue(Double::class.java)!!) +
                            (snapshot.child("coinAdded").getValue(Double::class.java)!!)
                    binding.txtTotalBalance.text = "₹ ${NumberFormat.getInstance().format(totalCoins)}"

                    binding.txtAmountAdded.text =
                        "Added: ₹${NumberFormat.getInstance().format(
                            snapshot.child("coinAdded").getValue(Double::class.java)!!)}"

                    binding.txtAmountWinnings.text =
                        "Winnings: ₹${NumberFormat.getInstance().format(
                            snapshot.child("coinWinnings").getValue(Double::class.java)!!)}"

                    binding.txtAmountBonus.text =
                        "Bonus: ₹${NumberFormat.getInstance().format(
                            snapshot.child("coinBonus").getValue(Double::class.java)!!)}"
                }

                override fun onCancelled(error: DatabaseError) {

                }

            })

        // Each preset replaces the field text, which fires afterTextChanged and so updates the pay
        // button label as well.
        binding.amount10.setOnClickListener {
            binding.edtAmount.text = Editable.Factory.getInstance().newEditable("10")
        }
        binding.amount50.setOnClickListener {
            binding.edtAmount.text = Editable.Factory.getInstance().newEditable("50")
        }
        binding.amount100.setOnClickListener {
            binding.edtAmount.text = Editable.Factory.getInstance().newEditable("100")
        }
        binding.amount500.setOnClickListener {
            binding.edtAmount.text = Editable.Factory.getInstance().newEditable("500")
        }
        binding.amount1000.setOnClickListener {
            binding.edtAmount.text = Editable.Factory.getInstance().newEditable("1000")
        }
        binding.amount2000.setOnClickListener {
            binding.edtAmount.text = Editable.Factory.getInstance().newEditable("2000")
        }

        binding.edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Builds the label from the field parsed as an Int, so "2000" shows "ADD ₹2,000".
            // Empty text, non-digits, or a number beyond the Int range throw, and the label falls
            // back to "ADD ₹0".
            override fun afterTextChanged(s: Editable?) {
                try {
                    binding.btnPaymentGateway.text =
                        Editable.Factory.getInstance()
                            .newEditable(
                                "ADD ₹${
                                    NumberFormat.getInstance()
                                        .format(binding.edtAmount.text.toString().toInt())
                                }"
                            )
                } catch (e: Exception) {
                    binding.btnPaymentGateway.text =
                        Editable.Factory.getInstance()
                            .newEditable(
                                "ADD ₹0"
                            )
                }
            }

        })

        binding.btnPaymentGateway.setOnClickListener {

            // Payment goes ahead only when the field is non-empty and the label is not the
            // fallback. Text that failed to parse is blocked, and so is a typed 0, since it also
            // formats as "ADD ₹0".
            if (binding.edtAmount.text.toString().isNotEmpty()) {
                if (binding.btnPaymentGateway.text.toString() != "ADD ₹0") {
                    money = NumberFormat.getInstance()
                        .format(binding.edtAmount.text.toString().toInt()).toString()
                    addMoney = binding.edtAmount.text.toString().trim().toString()
                    // The gateway settings are read once per click, so a changed key or mode takes
                    // effect on the next press.
                    FirebaseDatabase.getInstance()
                        .reference.child("AdminPanel").child("RazorPaySetting")
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(snapshot: DataSnapshot) {
                                val isRealMode = snapshot.child("isRealMode").getValue(Boolean::class.java)!!
                                val real = snapshot.child("real").getValue(String::class.java)!!.trim().toString()
                                val test = snapshot.child("test").getValue(String::class.java)!!.trim().toString()
                                // isRealMode chooses the real or the test key string; the two
                                // branches build the same options and differ only in the key
                                // passed to setKeyID.
                                when {
                                    !isRealMode -> {
                                        val checkout = Checkout()
                                        checkout.setKeyID(test)
                                        val obj = JSONObject()
                                        try {
                                            obj.put("name", "Demo App")
                                            obj.put(
                                                "description",
                                                "Example Company"
                                            )
                                            obj.put("currency", "INR")
                                            // Checkout takes the amount in the smallest currency
                                            // unit, so 50 rupees is sent as 5000 paise.
                                            obj.put("amount", binding.edtAmount.text.toString().toInt()*100)

                                            val preFill = JSONObject()
                                            // The prefill contact is the signed-in phone number,
                                            // and the email comes from the "email" extra of the
                                            // launching intent.
                                            preFill.put("contact", FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                            preFill.put("email", intent.getStringExtra("email").toString())

                                            obj.put("prefill", preFill)
                                            // Opening Checkout with this activity sends the result
                                            // back to its PaymentResultListener methods.
                                            checkout.open(this@AddMoneyActivity, obj)
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    isRealMode -> {
                                        val checkout = Checkout()
                                        checkout.setKeyID(real)
                                        val obj = JSONObject()
                                        try {
                                            obj.put("name", "Demo App")
                                            obj.put(
                                                "description",
                                                "Example Company"
                                            )
                                            obj.put("currency", "INR")
                                            obj.put("amount", binding.edtAmount.text.toString().toInt()*100)

                                            val preFill = JSONObject()
                                            preFill.put("contact", FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                            preFill.put("email", intent.getStringExtra("email").toString())

                                            obj.put("prefill", preFill)
                                            checkout.open(this@AddMoneyActivity, obj)
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }

                            override fun onCancelled(error: DatabaseError) {

                            }

                        })
                }
            }
        }

    }

    /**
     * Stores one history record under two paths, then adds the amount to the user's coinAdded and
     * to an admin total, and finally closes the screen.
     */
    override fun onPaymentSuccess(data: String?) {

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // The pattern gives the full month name, a two-digit day, the year, and a 12-hour time
        // with an AM/PM marker.
        val format: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")

        // push().key makes a unique, time-ordered key on the client without writing anything. It
        // is reused for both the history and the notification entries so that they share one id.
        val uId = FirebaseDatabase.getInstance().reference.child("CoinHistory")
            .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).push().key

        // The last argument shows the grouped amount, for example "+ ₹1,500".
        val history = CoinHistory(
            "Deposit",
            uId!!,
            format.format(calendar.timeInMillis),
            "Depositing Money in Wallet",
            "+ ₹" + money
        )

        FirebaseDatabase.getInstance()
            .reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
            .child(uId)
            .setValue(history)

        FirebaseDatabase.getInstance().reference
            .child("UserNotifications").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
            .child(uId)
            .setValue(history)

        // The write uses ServerValue.increment, which the server applies atomically, so two
        // deposits landing close together both add to the stored value.
        FirebaseDatabase.getInstance()
            .reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    FirebaseDatabase.getInstance()
                        .reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                        .child("coinAdded")
                        .setValue(
                            ServerValue.increment(addMoney.toDouble())
                        )
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })

        // Applies the same increment to a single node that is not keyed by user, so it accumulates
        // the deposits of every paying user.
        FirebaseDatabase.getInstance()
            .reference.child("AdminPanel").child("SocialLinks").child("addedValue").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    FirebaseDatabase.getInstance()
                        .reference.child("AdminPanel").child("SocialLinks").child("addedValue")
                        .setValue(
                            ServerValue.increment(addMoney.toDouble())
                        )
                }

                override fun onCancelled(error: DatabaseError) {

                }

            })

        // The toast shows and the activity finishes right away; the database writes above were
        // started but not awaited.
        Toast.makeText(this, "Payment Successful", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Any error code ends the activity with a toast, and no database records are written.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(broadcastReceiver)
        // Detaching the listener stops balance callbacks from touching the binding after the
        // activity is gone.
        userReference.removeEventListener(userListener)
    }
}
