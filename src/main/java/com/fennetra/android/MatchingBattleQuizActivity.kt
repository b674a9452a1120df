/*
 * Runs a two-player waiting room for a battle quiz. It watches the room node under the quiz's
 * Matching entry, lists the User1 and User2 entries, and starts one 30-second wait on the first
 * snapshot. On each second of that wait, both the creator and the joiner read userCount once. When
 * it reads 2, the wait stops and a 4-second dialog countdown opens PlayingBattleQuiz with the
 * incoming extras forwarded. Only the creator's wait acts on expiry: it frees the seats, deletes
 * the room, credits the fee back by refundType and records a CoinHistory entry and notification.
 * The field i keeps one timer per screen and tells the back key whether a wait is running.
 */
package com.fennetra.android

import android.content.Intent
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.databinding.ActivityMatchingBattleQuizBinding
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

/**
 * Reads the extras id, internalID, fee, refundType, title, hashmap, questionReadingTime and
 * playingTimeBattleQuiz, plus addedPart for refund types 7 and 8; all but hashmap and the two int
 * extras are turned into strings with toString, so a missing one becomes the text "null".
 */
class MatchingBattleQuizActivity : AppCompatActivity() {
    lateinit var binding : ActivityMatchingBattleQuizBinding
    /**
     * Creator's timer: first the 30-second wait, then replaced by the 4-second start countdown, so
     * cancelling this field always stops whichever one is current.
     */
    private var cdt : CountDownTimer? = null
    /**
     * Joiner's timer, used the same way as cdt.
     */
    private var cdt2 : CountDownTimer? = null
    /**
     * 0 before any timer has started, 1 while the 30-second wait runs, 2 once userCount has read
     * 2; letStart only acts at 0, and onBackPressed only routes through the refund at 1.
     */
    private var i : Int? = 0
    private lateinit var broadcastReceiver: NetworkDetectorBroadCastReceiver
    /**
     * Kept so onDestroy can detach the same instance; addValueEventListener returns the listener
     * it was given.
     */
    private lateinit var roomListener: ValueEventListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the layout is inflated so the inflated views pick up this theme.
        setTheme(R.style.Theme_Custom)
        binding = ActivityMatchingBattleQuizBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // setDefaultNightMode is process-wide, so every later screen is also kept in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // supportActionBar!! throws if the theme supplies no action bar.
        supportActionBar!!.title = "Waiting Room"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A value listener fires once with the current room data and again on every change,
        // including the deletion done when the room is abandoned.
        roomListener = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Matching").child(intent.getStringExtra("internalID").toString()).addValueEventListener(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                // A fresh layout manager is set on every change before the new adapter is
                // attached.
                binding.matchingRecyclerView.layoutManager = LinearLayoutManager(this@MatchingBattleQuizActivity)
                val list = ArrayList<HashMap<String,String>>()
                for (childsnapshot in snapshot.children) {
                    // Only the User1 and User2 children become rows; siblings such as createdBy
                    // and userCount are skipped, so the list holds zero, one or two entries.
                    if(childsnapshot.key.equals("User1") || childsnapshot.key.equals("User2")){
                        val h = HashMap<String,String>()
                        // A missing child gives null, which toString turns into the text "null"
                        // shown as the name.
                        h["name"] = childsnapshot.child("name").value.toString()
                        h["phoneNumber"] = childsnapshot.child("phoneNumber").value.toString()
                        list.add(h)
                    }
                }
                // A new adapter over a freshly built list replaces the old one on each change, so
                // rows always mirror the latest snapshot.
                val adapter = MatchingAdapter(this@MatchingBattleQuizActivity, list)
                binding.matchingRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                // Called on every change, but only the first call while i is 0 starts a timer. A
                // missing createdBy reads as "null" and so takes the joiner branch.
                letStart(snapshot.child("createdBy").value.toString())
            }

            // A cancelled read leaves the list as it was and starts no timer.
            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * Cancels both timers first, so no pending tick or finish runs after leaving. It then does the
     * same seat reset and room deletion as the creator's expiry, but credits the whole fee to
     * coinBonus instead of following refundType.
     */
    override fun onSupportNavigateUp(): Boolean {
        if(cdt != null){
            cdt!!.cancel()
        }
        if(cdt2 != null){
            cdt2!!.cancel()
        }
        // leftseats is written as the string "2", the same form used on expiry.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Details").child("leftseats").setValue("2")
        // Deleting the room fires roomListener with an empty snapshot; once i is past 0, its
        // letStart call does nothing.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Matching").child(intent.getStringExtra("internalID").toString()).removeValue()
        // The snapshot is not used. The read only triggers a server-side increment, so concurrent
        // balance changes are not overwritten. Example: fee "25" adds 25.0, and a non-numeric fee
        // throws inside the callback.
        FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").addListenerForSingleValueEvent(object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(intent.getStringExtra("fee").toString().toDouble()))
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
        val c3 = Calendar.getInstance()
        c3.timeInMillis = System.currentTimeMillis()
        // Formats the current time as month name, two-digit day, year and 12-hour time with an
        // AM/PM marker, in the default locale.
        val f3 = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
        // push().key makes a unique key on the client without writing anything; the same key names
        // both the history entry and the notification.
        val id = FirebaseDatabase.getInstance().reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).push().key
        // The amount text is "+ ₹" followed by the raw fee extra, e.g. fee "25" gives "+ ₹25".
        val ch4 = CoinHistory("Refund",id,f3.format(c3.timeInMillis) , "Refunding Money as Bonus", "+ ₹"+intent.getStringExtra("fee"))
        FirebaseDatabase.getInstance().reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(id!!).setValue(ch4)
        FirebaseDatabase.getInstance().reference.child("UserNotifications").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(id).setValue(ch4)
        Toast.makeText(this, "No Opponent Joined !", Toast.LENGTH_SHORT).show()
        // The screen finishes before the superclass result is returned, so the up navigation
        // closes only this screen.
        finish()
        return super.onSupportNavigateUp()
    }

    // While still waiting for an opponent, back leaves the room the way the up arrow does
    override fun onBackPressed() {
        // At i 0 or 2 the normal back behaviour runs with no room cleanup or credit.
        if (i == 1) onSupportNavigateUp() else super.onBackPressed()
    }

    /**
     * The receiver is unregistered even when onCreate registered it, so the pair stays balanced.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        // A closed room starts no battle and refunds nothing
        cdt?.cancel(); cdt2?.cancel()
        // The same path as in onCreate is rebuilt because removeEventListener must be called on
        // the reference the listener was added to, with the same instance.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Matching").child(intent.getStringExtra("internalID").toString()).removeEventListener(roomListener)
    }

    /**
     * Binds each map's name and phoneNumber into a row and then loads that user's profile picture
     * from their Users record.
     */
    inner class MatchingAdapter(
        private val context: Context,
        private val list: ArrayList<HashMap<String, String>>
    ) :
        RecyclerView.Adapter<MatchingAdapter.CustomViewHolder>() {

        inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txt: TextView = itemView.findViewById(R.id.userNameMatching)
            val id: TextView = itemView.findViewById(R.id.userID)
            val img: ImageView = itemView.findViewById(
                R.id.circleImageView
            )
            /**
             * Container whose background is recoloured on each bind.
             */
            val cl = itemView.findViewById<ConstraintLayout>(R.id.cl)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.matchinguser, parent, false)
            return CustomViewHolder(view)
        }

        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            // A new random colour is drawn on every bind, so a row's colour changes whenever it is
            // rebound, including after each room change replaces the adapter.
            val randomGenerator = Random()
            val red = randomGenerator.nextInt(256)
            val green = randomGenerator.nextInt(256)
            val blue = randomGenerator.nextInt(256)
            val randomColour = Color.rgb(red, green, blue)
            holder.cl.setBackgroundColor(randomColour)
            holder.txt.text = list[position]["name"].toString()
            // Positions are zero-based, so the first row shows "#1" and the second "#2".
            holder.id.text = "#"+(position+1)
            // One read per bind of Users/<phoneNumber>; a missing phoneNumber becomes the key
            // "null".
            FirebaseDatabase.getInstance().reference.child("Users").child(list[position]["phoneNumber"].toString()).addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    // An absent profile value prints as "null", in which case the image view keeps
                    // whatever it showed.
                    if(!snapshot.child("profile").value.toString().equals("null")){
                        Picasso.get().load(snapshot.child("profile").value.toString()).into(holder.img)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
        }

        /**
         * At most two, since onDataChange keeps only User1 and User2.
         */
        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * Chooses the creator branch when createdBy equals the signed-in user's phone number,
     * otherwise the joiner branch. Both branches set i to 1 at once, so repeat calls from
     * roomListener never start a second timer. currentUser!! throws if nobody is signed in.
     */
    fun letStart(createdBy : String){
        // The creator waits for an opponent and gets a refund if nobody joins in time
        if(i == 0 && createdBy == FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()){
            i = 1
            // 30000 ms with 1000 ms ticks; the label shows whole seconds left, e.g. 29500 ms shows
            // "29".
            cdt = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.txtWait.text = "Waiting Room : " + millisUntilFinished / 1000
                    // Each tick starts a one-off read of userCount, which must hold a whole number
                    // because its text is parsed with toInt.
                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Matching").child(intent.getStringExtra("internalID").toString()).child("userCount").addListenerForSingleValueEvent(object : ValueEventListener{
                        override fun onDataChange(snapshot: DataSnapshot) {
                            if(snapshot.value.toString().toInt() == 2){
                                // Inside this callback cancel() stops the enclosing 30-second
                                // timer, so neither later ticks nor its onFinish run; i becomes 2
                                // so back no longer leaves through the refund.
                                cancel(); i = 2
                                val builder: AlertDialog.Builder = AlertDialog.Builder(this@MatchingBattleQuizActivity, R.style.AlertDialogTheme)
                                builder.setCancelable(true)
                                // The dialog layout must contain tv_countdown, which shows the
                                // remaining seconds.
                                val view: View = LayoutInflater.from(this@MatchingBattleQuizActivity).inflate(R.layout.countdowntimer, findViewById<ViewGroup>(R.id.layoutDialogContainer))
                                builder.setView(view)
                                val txt : TextView = view.findViewById(R.id.tv_countdown)
                                // The window background is made transparent so only the layout's
                                // own drawing is visible around the dialog.
                                val alertDialog : AlertDialog = builder.create()
                                if (alertDialog.window != null) {
                                    alertDialog.window!!
                                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                }
                                alertDialog.show()
                                // Replaces cdt so the start countdown can still be cancelled by
                                // the up arrow or onDestroy. 4000 ms with 1000 ms ticks shows 3,
                                // 2, 1, and onFinish sets "0".
                                cdt = object : CountDownTimer(4000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        txt.text = (millisUntilFinished / 1000).toString()
                                    }
                                    override fun onFinish() {
                                        txt.text = "0"
                                        alertDialog.cancel()
                                        Toast.makeText(this@MatchingBattleQuizActivity, "Battle Quiz Started", Toast.LENGTH_SHORT).show()
                                        // The game screen receives the same quiz id, room id,
                                        // title and question map; the two int extras default to 0
                                        // when absent.
                                        val intents = Intent(this@MatchingBattleQuizActivity, PlayingBattleQuiz::class.java)
                                        intents.putExtra("hashmap", intent.getSerializableExtra("hashmap"))
                                        intents.putExtra("id", intent.getStringExtra("id").toString())
                                        intents.putExtra("title", intent.getStringExtra("title").toString())
                                        intents.putExtra("internalID", intent.getStringExtra("internalID").toString())
                                        intents.putExtra("questionReadingTime", intent.getIntExtra("questionReadingTime", 0))
                                        intents.putExtra("playingTimeBattleQuiz", intent.getIntExtra("playingTimeBattleQuiz", 0))
                                        // This screen is not finished here, so it stays beneath
                                        // the game on the back stack.
                                        startActivity(intents)
                                    }
                                }.start()
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                        }
                    })

                }

                // Runs only if no tick saw userCount at 2 before the 30 seconds ran out; userCount
                // is checked once more to avoid refunding a room that filled at the last moment.
                override fun onFinish() {
                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Matching").child(intent.getStringExtra("internalID").toString()).child("userCount").addListenerForSingleValueEvent(object : ValueEventListener{
                        override fun onDataChange(snapshot: DataSnapshot) {
                            if(snapshot.value.toString().toInt() != 2){
                                // Frees the seats and deletes the room in the same way as the up
                                // arrow.
                                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Details").child("leftseats").setValue("2")
                                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Matching").child(intent.getStringExtra("internalID").toString()).removeValue()
                                // The user snapshot is not read; it only orders the credit after a
                                // fetch, and each credit is a server-side increment.
                                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).addListenerForSingleValueEvent(object : ValueEventListener{
                                    override fun onDataChange(snapshot: DataSnapshot) {
                                        // fee is parsed to Int first, so here it must be a
                                        // whole-number string. Any refundType outside 1 to 8
                                        // credits nothing, while the history entry below is still
                                        // written.
                                        val entryfee = intent.getStringExtra("fee").toString().toInt().toDouble()
                                        if(intent.getStringExtra("refundType").toString().toInt() == 1){
                                            //Refund Full Amount in AddCoin
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(entryfee))
                                        }else if(intent.getStringExtra("refundType").toString().toInt() == 2){
                                            //Refund 90% in AddCoin and 10% as BonusCoin
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment((entryfee / 10.0) * 9.0))
                                            // Example: fee 50 credits 45.0 to coinAdded and 5.0 to
                                            // coinBonus.
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment((entryfee / 10.0)))
                                        }else if(intent.getStringExtra("refundType").toString().toInt() == 3){
                                            //Refund Full Amount in Winning Coin
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(entryfee))
                                        }else if(intent.getStringExtra("refundType").toString().toInt() == 4){
                                            //Refund 90% in Winning Coin and 10% as Bonus Coin
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment((entryfee / 10.0) * 9.0))
                                            // Example: fee 50 credits 45.0 to coinWinnings and 5.0
                                            // to coinBonus.
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment((entryfee / 10.0)))
                                        }else if(intent.getStringExtra("refundType").toString().toInt() == 5){
                                            //Refund 10% as Bonus Coin, the rest split 2/3 in Add Coin and 1/3 in Winning Coin
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment((entryfee / 10.0)))
                                            // Example: fee 30 credits 3.0 to coinBonus, and the
                                            // remaining 27.0 splits into 18.0 to coinAdded and 9.0
                                            // to coinWinnings.
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment((((entryfee - (entryfee / 10.0)) / 3.0)) * 2.0))
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment((((entryfee - (entryfee / 10.0)) / 3.0))))
                                        }else if(intent.getStringExtra("refundType").toString().toInt() == 6){
                                            //Refund 3/5 in Add Coin and 2/5 in Winning Coin
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment((entryfee / 5.0) * 3.0))
                                            // Example: fee 50 credits 30.0 to coinAdded and 20.0
                                            // to coinWinnings.
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment((entryfee / 5.0) * 2.0))
                                        }else if(intent.getStringExtra("refundType").toString().toInt() == 7){
                                            //Split refund between Add Coin and Winning Coin as much as each paid
                                            val di = entryfee - intent.getStringExtra("addedPart").toString().toDouble()
                                            // coinAdded receives entryfee - di, which equals
                                            // addedPart. Example: fee 50, addedPart "20" gives di
                                            // 30.0, so 20.0 goes to coinAdded and 30.0 to
                                            // coinWinnings.
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment(entryfee - di))
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(di))
                                        }else if(intent.getStringExtra("refundType").toString().toInt() == 8){
                                            //Refund 10% as Bonus Coin, the rest in Add Coin and Winning Coin as much as each paid
                                            val di = (entryfee / 10.0) * 9.0 - intent.getStringExtra("addedPart").toString().toDouble()
                                            // Example: fee 50, addedPart "20" gives 45.0 for the
                                            // non-bonus part and di 25.0. Credits are 5.0 to
                                            // coinBonus, 20.0 to coinAdded and 25.0 to
                                            // coinWinnings, totalling 50.0.
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinBonus").setValue(ServerValue.increment(entryfee / 10.0))
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinAdded").setValue(ServerValue.increment((entryfee / 10.0) * 9.0 - di))
                                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("coinWinnings").setValue(ServerValue.increment(di))
                                        }
                                    }
                                    override fun onCancelled(error: DatabaseError) {
                                    }
                                })
                                // These history writes are issued at once, before the balance
                                // credits above, which wait for the user read to return.
                                val c3 = Calendar.getInstance()
                                c3.timeInMillis = System.currentTimeMillis()
                                val f3 = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
                                val id = FirebaseDatabase.getInstance().reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).push().key
                                // Every refund type records the same "Refund" text with the full
                                // fee, e.g. "+ ₹50".
                                val ch4 = CoinHistory("Refund",id,f3.format(c3.timeInMillis) , "Refunding Money as Bonus", "+ ₹"+intent.getStringExtra("fee"))
                                FirebaseDatabase.getInstance().reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(id!!).setValue(ch4)
                                FirebaseDatabase.getInstance().reference.child("UserNotifications").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(id).setValue(ch4)
                                Toast.makeText(this@MatchingBattleQuizActivity, "No Opponent Joined !", Toast.LENGTH_SHORT).show()
                                // Closes the waiting room after the refund writes are issued; they
                                // do not wait for a reply.
                                finish()
                            }
                        }
                        override fun onCancelled(error: DatabaseError) {
                        }
                    })
                }
            }
            cdt!!.start()
        }else if(i == 0 && createdBy != FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()){
            // Joiner branch: the same wait and polling, kept in cdt2 so both timers can be
            // cancelled independently.
            i = 1
            cdt2 = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.txtWait.text = "Waiting Room : " + millisUntilFinished / 1000
                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("Matching").child(intent.getStringExtra("internalID").toString()).child("userCount").addListenerForSingleValueEvent(object : ValueEventListener{
                        override fun onDataChange(snapshot: DataSnapshot) {
                            if(snapshot.value.toString().toInt() == 2){
                                cancel(); i = 2
                                val builder: AlertDialog.Builder = AlertDialog.Builder(this@MatchingBattleQuizActivity, R.style.AlertDialogTheme)
                                builder.setCancelable(true)
                                val view: View = LayoutInflater.from(this@MatchingBattleQuizActivity).inflate(R.layout.countdowntimer, findViewById<ViewGroup>(R.id.layoutDialogContainer))
                                builder.setView(view)
                                val txt : TextView = view.findViewById(R.id.tv_countdown)
                                val alertDialog : AlertDialog = builder.create()
                                if (alertDialog.window != null) {
                                    alertDialog.window!!
                                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                }
                                alertDialog.show()
                                // Replaces cdt2 in the same way the creator's branch replaces cdt.
                                cdt2 = object : CountDownTimer(4000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        txt.text = (millisUntilFinished / 1000).toString()
                                    }
                                    override fun onFinish() {
                                        txt.text = "0"
                                        alertDialog.cancel()
                                        Toast.makeText(this@MatchingBattleQuizActivity, "Battle Quiz Started", Toast.LENGTH_SHORT).show()
                                        val intents = Intent(this@MatchingBattleQuizActivity, PlayingBattleQuiz::class.java)
                                        intents.putExtra("hashmap", intent.getSerializableExtra("hashmap"))
                                        intents.putExtra("id", intent.getStringExtra("id").toString())
                                        intents.putExtra("title", intent.getStringExtra("title").toString())
                                        intents.putExtra("internalID", intent.getStringExtra("internalID").toString())
                                        intents.putExtra("questionReadingTime", intent.getIntExtra("questionReadingTime", 0))
                                        intents.putExtra("playingTimeBattleQuiz", intent.getIntExtra("playingTimeBattleQuiz", 0))
                                        startActivity(intents)
                                    }
                                }.start()
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                        }
                    })
                }

                // When the joiner's wait expires nothing happens here. The creator's expiry
                // deletes the room, which reaches this screen only through roomListener, and its
                // letStart call does nothing once i is 1.
                override fun onFinish() {
                }
            }
            // Started only after being assigned, so onSupportNavigateUp and onDestroy can always
            // cancel it through cdt2.
            cdt2!!.start()
        }

    }

}
