/*
 * Lists contests in three tabs (Quiz Contest, Battle Quiz and Quiz Anytime) through one
 * RecyclerView. Each tab click reads its AdminPanel node once and installs a new
 * LeaderBoardAdapter over a fresh list. For every contest found, it starts a second single read of
 * the user's doj node under Users, keyed by phone number, and hands the shared list and adapter to
 * a join listener. The adapter labels each row by which keys its map holds and fetches the
 * contest's node to fill the row's status. A tap opens the matching leaderboard screen only when
 * that status reads Results Declared, while a network broadcast receiver stays registered from
 * onCreate to onDestroy.
 */
package com.fennetra.android

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Fragments.HomeFragment
import com.fennetra.android.databinding.ActivityLeaderBoardBinding
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements View.OnClickListener so the three tab views share one onClick, which dispatches on
 * the clicked view's id.
 */
class LeaderBoardActivity : AppCompatActivity() , View.OnClickListener {
    /**
     * Set in onCreate before any view access; the adapter and all Firebase callbacks below also
     * read it.
     */
    lateinit var binding: ActivityLeaderBoardBinding
    /**
     * Tab labels: the selected one is drawn white and the other two are reset to def.
     */
    private lateinit var item1: TextView
    private lateinit var item2: TextView
    private lateinit var item3: TextView
    /**
     * Sliding highlight under the tabs, moved to a new x offset on every tab click.
     */
    private lateinit var select: TextView
    /**
     * Default text colors of the tabs, captured from item2 in onCreate before any tab is
     * recolored, so resetting a tab restores the layout's original colors.
     */
    private lateinit var def: ColorStateList
    /**
     * Created and registered in onCreate and unregistered in onDestroy; the pair must stay
     * matched, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private lateinit var broadcastReceiver: NetworkDetectorBroadCastReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaderBoardBinding.inflate(layoutInflater)
        setTheme(R.style.Theme_Custom)
        setContentView(binding.root)
        // supportActionBar is forced non-null, so this throws if the applied theme provides no
        // action bar.
        supportActionBar!!.setTitle("Leaderboard")
        // Sets the process-wide default night mode to light, which affects every AppCompat
        // activity, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        // Listens for the connectivity change broadcast by its action string; the receiver gets
        // this activity as its constructor argument.
        registerReceiver(
            broadcastReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        item1 = binding.root.findViewById(R.id.item1)
        item2 = binding.root.findViewById(R.id.item2)
        item3 = binding.root.findViewById(R.id.item3)
        select = binding.root.findViewById(R.id.select)
        item1.setOnClickListener(this)
        item2.setOnClickListener(this)
        item3.setOnClickListener(this)
        def = item2.textColors
        val linearLayoutManager = LinearLayoutManager(this)
        binding.mainLayoutQuizContest.layoutManager = linearLayoutManager
        // Initial list and adapter for the first tab; LeaderBoardCreateListener receives both so
        // it can fill the list and refresh the adapter when the single read returns.
        val arrList: ArrayList<HashMap<String, String>> = ArrayList()
        val adapter: LeaderBoardAdapter = LeaderBoardAdapter(this, arrList)
        binding.mainLayoutQuizContest.adapter = adapter
        // Reads the whole QuizContests node once at startup, matching the first tab, without
        // waiting for a click.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests")
            .addListenerForSingleValueEvent(LeaderBoardCreateListener(arrList, adapter, this@LeaderBoardActivity))
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }
    /**
     * Each branch recolors the tabs, slides select, then reads one AdminPanel node once; the
     * results arrive later on the Firebase callback, not inside this method.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.item1) {
            // Indicator positions assume equal-width tabs: with item2 300 px wide, select goes to
            // 0, 300 or 600 for the first, second or third tab.
            select.animate().x(0f).setDuration(100)
            item1.setTextColor(Color.WHITE)
            item2.setTextColor(def)
            item3.setTextColor(def)
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // A new list and adapter per result replace whatever the previous tab
                        // showed, so entries from different tabs never share one list.
                        val arrList: ArrayList<HashMap<String, String>> = ArrayList()
                        val adapter: LeaderBoardAdapter = LeaderBoardAdapter(this@LeaderBoardActivity, arrList)
                        binding.mainLayoutQuizContest.adapter = adapter
                        arrList.clear()
                        // One child per contest, and each needs a Details child holding enddate,
                        // endtime and date.
                        for (sp in snapshot.children) {
                            val details = sp.child("Details")
                            val tt = Calendar.getInstance()
                            val dateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            // Formatting the current time and parsing it back drops seconds and
                            // milliseconds, because the pattern stops at minutes: 18:30:47 becomes
                            // 18:30:00, so now lines up with the minute-precision end time.
                            val now: Date =
                                dateFormat.parse(dateFormat.format(tt.time).toString())
                            // Joins enddate and endtime with a space to fit the same pattern; a
                            // value that does not fit makes parse throw ParseException out of
                            // onDataChange.
                            val dd1: Date =
                                dateFormat.parse(details.child("enddate").value.toString() + " " + details.child(
                                    "endtime").value.toString())
                            // dd2 is the end time plus five minutes, so an end of 18:30 gives
                            // 18:35; the toast shown for unfinished results mentions the same
                            // five-minute wait.
                            val cc = Calendar.getInstance()
                            cc.time = dd1
                            cc.add(Calendar.MINUTE, 5)
                            val dd2: Date = cc.time
                            val occuringdate: String = sp.child("Details").child("date").value.toString()
                            // Pattern with seconds and a 12-hour clock, passed on to the join
                            // listener together with the computed times.
                            var df = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
                            // A separate single read of the user's doj node for each contest; the
                            // user key is the phone number, so this throws if no user is signed
                            // in, and a null phone number becomes the text null.
                            FirebaseDatabase.getInstance().reference.child("Users")
                                .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                .child("doj")
                                .addListenerForSingleValueEvent(ContestJoinListener(now,
                                    dd1,
                                    df,
                                    dd2,
                                    sp,
                                    occuringdate,
                                    arrList,
                                    adapter,
                                    this@LeaderBoardActivity))
                        }
                        adapter.notifyDataSetChanged()
                        // Picks the tab-specific message for ttt1 and shows or hides t4 based on
                        // whether arrList holds entries when this check runs.
                        if (arrList.isEmpty()) {
                            binding.ttt1.setText("You haven't joined a Quiz Contest yet!")
                            binding.t4.visibility = View.VISIBLE
                        } else {
                            binding.t4.visibility = View.GONE
                        }
                        // Rebinds the button each time data arrives, so it carries the tab's own
                        // HomeFragment.move value: 1 here, 2 for Battle Quiz and 3 for Quiz
                        // Anytime.
                        binding.btnViewQuizzes.setOnClickListener {
                            val intent = Intent(this@LeaderBoardActivity, HomeActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK clears the existing task, so
                            // HomeActivity becomes the only activity in it.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                            // Static values left for HomeActivity and HomeFragment to read;
                            // moveBackToHome is 1 in every tab.
                            HomeActivity.moveBackToHome = 1
                            HomeFragment.move = 1
                        }
                    }
                    override fun onCancelled(error: DatabaseError) {
                    }
                })
        } else if (v?.id == R.id.item2) {
            item1.setTextColor(def)
            item2.setTextColor(Color.WHITE)
            item3.setTextColor(def)
            select.animate().x(item2.width.toFloat()).setDuration(100)
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val arrList: ArrayList<HashMap<String, String>> = ArrayList()
                        val adapter: LeaderBoardAdapter = LeaderBoardAdapter(this@LeaderBoardActivity, arrList)
                        binding.mainLayoutQuizContest.adapter = adapter
                        arrList.clear()
                        // Battle entries are direct children of BattleQuiz, each with a Details
                        // child holding date and doc.
                        for (sp in snapshot.children) {
                            val tt = Calendar.getInstance()
                            tt.setTimeInMillis(System.currentTimeMillis())
                            val dateFormat = SimpleDateFormat("MMMM dd, yyyy")
                            val now: String = dateFormat.format(tt.getTimeInMillis())
                            val occuringdate: String = sp.child("Details").child("date").value.toString()
                            var df = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
                            // doc is parsed with the seconds pattern, so a value lacking seconds
                            // or AM/PM throws ParseException.
                            val dd1 = df.parse(sp.child("Details").child("doc").value.toString())
                            // Same per-contest doj read as the first tab, but BattleJoinListener
                            // gets the parsed doc time instead of end times.
                            FirebaseDatabase.getInstance().reference.child("Users")
                                .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                .child("doj").addListenerForSingleValueEvent(
                                    BattleJoinListener(sp,
                                        df,
                                        dd1,
                                        occuringdate,
                                        arrList,
                                        adapter,
                                        this@LeaderBoardActivity))
                        }
                        adapter.notifyDataSetChanged()
                        if (arrList.isEmpty()) {
                            binding.ttt1.setText("You haven't joined a Battle Quiz contest yet!")
                            binding.t4.visibility = View.VISIBLE
                        } else {
                            binding.t4.visibility = View.GONE
                        }
                        binding.btnViewQuizzes.setOnClickListener {
                            val intent = Intent(this@LeaderBoardActivity, HomeActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                            HomeActivity.moveBackToHome = 1
                            HomeFragment.move = 2
                        }
                    }
                    override fun onCancelled(error: DatabaseError) {
                    }
                })
        } else if (v?.id == R.id.item3) {
            item1.setTextColor(def)
            item2.setTextColor(def)
            item3.setTextColor(Color.WHITE)
            select.animate().x(2 * item2.width.toFloat()).setDuration(100)
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val arrList: ArrayList<HashMap<String, String>> = ArrayList()
                        val adapter: LeaderBoardAdapter = LeaderBoardAdapter(this@LeaderBoardActivity, arrList)
                        binding.mainLayoutQuizContest.adapter = adapter
                        arrList.clear()
                        // Quiz Anytime nests one level deeper, with category children and the
                        // quizzes inside each, so sp here is a single quiz, not a category.
                        for (snap in snapshot.children) {
                            for (sp in snap.children) {
                                val details = sp.child("Details")
                                val tt = Calendar.getInstance()
                                val dateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                                val now: Date = dateFormat.parse(dateFormat.format(tt.time).toString())
                                val dd1: Date =
                                    dateFormat.parse(details.child("enddate").value.toString() + " " + details.child(
                                        "endtime").value.toString())
                                val cc = Calendar.getInstance()
                                cc.time = dd1
                                cc.add(Calendar.MINUTE, 5)
                                val dd2: Date = cc.time
                                val occuringdate: String = sp.child("Details").child("date").value.toString()
                                var df = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
                                // AnytimeJoinListener receives the same set of values that
                                // ContestJoinListener gets in the first tab.
                                FirebaseDatabase.getInstance().reference.child("Users")
                                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    .child("doj")
                                    .addListenerForSingleValueEvent(AnytimeJoinListener(now,
                                        dd1,
                                        df,
                                        dd2,
                                        sp,
                                        occuringdate,
                                        arrList,
                                        adapter,
                                        this@LeaderBoardActivity))
                            }
                        }
                        adapter.notifyDataSetChanged()
                        if (arrList.isEmpty()) {
                            binding.ttt1.setText("You haven't joined a Quiz Anytime contest yet!")
                            binding.t4.visibility = View.VISIBLE
                        } else {
                            binding.t4.visibility = View.GONE
                        }
                        binding.btnViewQuizzes.setOnClickListener {
                            val intent = Intent(this@LeaderBoardActivity, HomeActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                            HomeActivity.moveBackToHome = 1
                            HomeFragment.move = 3
                        }
                    }
                    override fun onCancelled(error: DatabaseError) {
                    }
                })
        }
    }
    // Entries with "category" are Quiz Anytime, with "title" Quiz Contest, otherwise Battle Quiz
    inner class LeaderBoardAdapter(private val context: Context, private val list: java.util.ArrayList<HashMap<String, String>>) :
        RecyclerView.Adapter<LeaderBoardAdapter.CustomViewHolder>() {
        /**
         * Inflates my_contest_view without attaching it, since RecyclerView attaches the row
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.my_contest_view, parent, false)
            return CustomViewHolder(view)
        }
        override fun getItemCount(): Int {
            // Counts the list passed in, so rows added to it later by the join listeners appear
            // once notifyDataSetChanged runs.
            return list.size
        }
        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            // Picks the icon by category name; any other category, or an entry with none, leaves
            // img unchanged.
            if (list[position]["category"].toString() == "CurrentAffairs") {
                Picasso.get().load(R.drawable.current_affairs).into(holder.img)
            } else if (list[position]["category"].toString() == "GK") {
                Picasso.get().load(R.drawable.general_knowledge).into(holder.img)
            } else if (list[position]["category"].toString() == "GeneralScience") {
                Picasso.get().load(R.drawable.general_science).into(holder.img)
            } else if (list[position]["category"].toString() == "Maths") {
                Picasso.get().load(R.drawable.maths).into(holder.img)
            } else if (list[position]["category"].toString() == "Reasoning") {
                Picasso.get().load(R.drawable.reasoning).into(holder.img)
            }
            // Fetches the contest's current node once and hands this holder to a status listener.
            // Quiz Anytime paths need both category and id, while the other two types need only
            // id.
            if (list[position].containsKey("category")) {
                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                    .child(list[position]["category"].toString())
                    .child(list[position]["id"].toString())
                    .addListenerForSingleValueEvent(CategoryStatusListener(holder))
            } else if (list[position].containsKey("title")) {
                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests")
                    .child(list[position]["id"].toString()).addListenerForSingleValueEvent(TitleStatusListener(holder))
            } else {
                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz")
                    .child(list[position]["id"].toString()).addListenerForSingleValueEvent(BattleStatusListener(holder))
            }
            // The title prefix follows the same key order as the routing above: category first,
            // then title, else Battle Quiz with a fixed label.
            if (list[position].containsKey("category")) {
                holder.title.setText("Quiz Anytime\n" + list[position]["category"])
            } else if (list[position].containsKey("title")) {
                holder.title.setText("Quiz Contest\n" + list[position]["title"])
            } else {
                holder.title.setText("Battle Quiz\nBattle Quiz")
            }
            // Quiz Anytime and Quiz Contest rows show the end date and time; Battle rows show
            // their date field.
            if (list[position].containsKey("category") || list[position].containsKey("title")) {
                holder.transactionDate.setText(list[position]["enddate"] + " " + list[position]["endtime"])
            } else {
                holder.transactionDate.setText(list[position]["date"].toString())
            }
            holder.cardcontest.setOnClickListener {
                // Only the exact text Results Declared in contestStatusTxt opens a leaderboard, so
                // whatever the status listener writes there decides the outcome; anything else
                // shows the wait toast.
                if (holder.contestStatusTxt.text == "Results Declared") {
                    // The target screen is picked with the same category, title, otherwise order
                    // used for the row title.
                    var intent = if (list[position].containsKey("category")) {
                        Intent(context, MainLeaderBoardActivity::class.java)
                    } else if (list[position].containsKey("title")) {
                        Intent(context, QCMainLeaderBoardActivity::class.java)
                    } else {
                        Intent(context, BQMainLeaderBoardActivity::class.java)
                    }
                    if (list[position].containsKey("category")) {
                        intent.putExtra("category", list[position]["category"].toString())
                    } else if (list[position].containsKey("title")) {
                        holder.title.setText("Quiz Contest\n" + list[position]["title"])
                    } else {
                        holder.title.setText("Battle Quiz\nBattle Quiz")
                    }
                    // Missing keys reach the extras as the text null, since toString on a null map
                    // value gives that string.
                    intent.putExtra("id", list[position]["id"].toString())
                    intent.putExtra("firstprize", list[position]["firstprize"].toString())
                    intent.putExtra("secondprize", list[position]["secondprize"].toString())
                    intent.putExtra("thirdprize", list[position]["thirdprize"].toString())
                    intent.putExtra("fourthprize", list[position]["fourthprize"].toString())
                    intent.putExtra("fifthprize", list[position]["fifthprize"].toString())
                    intent.putExtra("sixthtwelveprize", list[position]["sixthtwelveprize"].toString())
                    intent.putExtra("thirteentwentyprize", list[position]["thirteentwentyprize"].toString())
                    intent.putExtra("twentyonefortyprize", list[position]["twentyonefortyprize"].toString())
                    intent.putExtra("fortyonesixtyprize", list[position]["fortyonesixtyprize"].toString())
                    intent.putExtra("sixtyoneeightyprize", list[position]["sixtyoneeightyprize"].toString())
                    intent.putExtra("eightyonehundredprize", list[position]["eightyonehundredprize"].toString())
                    // Battle rows are recognised by their fixed title text, so changing that label
                    // in onBindViewHolder also changes this test.
                    if (holder.title.text == "Battle Quiz\nBattle Quiz") {
                        // Asks for a contest ID before opening anything; because the dialog is not
                        // cancelable, back presses and outside touches do not dismiss it.
                        val contestIDedt = EditText(context)
                        contestIDedt.setHint("Enter Contest ID Here")
                        val alertDialog = AlertDialog.Builder(context).create()
                        alertDialog.setCancelable(false)
                        alertDialog.setView(contestIDedt)
                        alertDialog.setTitle("Enter Contest ID")
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                            "Cancel",
                            DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
                        // Open dismisses the dialog either way. Blank or whitespace-only input
                        // sends no request; other input reads BattleQuiz, the row id, then
                        // LeaderBoard once, and passes the field and the prepared intent to
                        // ContestIdListener.
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            "Open",
                            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                if (contestIDedt.text.toString().trim().length > 0) {
                                    FirebaseDatabase.getInstance().reference
                                        .child("AdminPanel").child("BattleQuiz")
                                        .child(intent.getStringExtra("id").toString()).child("LeaderBoard")
                                        .addListenerForSingleValueEvent(ContestIdListener(contestIDedt,
                                            intent,
                                            this@LeaderBoardActivity))
                                }
                            })
                        alertDialog.show()
                    } else {
                        // Quiz Contest and Quiz Anytime rows open directly with the prepared
                        // extras.
                        startActivity(intent)
                    }
                } else {
                    Toast.makeText(context,
                        "Hold on max 5 minutes, Distribution under process.",
                        Toast.LENGTH_LONG).show()
                }
            }
        }
        /**
         * Looks up each row view once when the holder is created, so binding only has to set
         * values.
         */
        inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val img: CircleImageView = itemView.findViewById(R.id.img)
            val title: TextView = itemView.findViewById(R.id.title)
            val dividerStatus: TextView = itemView.findViewById(R.id.dividerStatus)
            val cardcontest: CardView = itemView.findViewById(R.id.contestcard)
            val transactionDate: TextView = itemView.findViewById(R.id.transactionDate)
            val contestStatusCard: CardView = itemView.findViewById(R.id.cardContestStatus)
            val contestStatusTxt: TextView = itemView.findViewById(R.id.contestStatusTxt)
            val contestDetailsTxt: TextView = itemView.findViewById(R.id.txtContestDetails)
        }
    }
}
