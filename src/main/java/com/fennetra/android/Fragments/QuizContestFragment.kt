/*
 * Shows a list of quiz contests from Firebase Realtime Database, with an image slider above it,
 * and runs the join flow for a contest. onCreateView registers live listeners on
 * AdminPanel/SliderImages and AdminPanel/QuizContests and keeps their handles, so a
 * pull-to-refresh and onDestroyView can remove exactly those registrations. Each contest row keeps
 * its own one-second Handler loop for the time-left text, and sets its play button from the start
 * time. Joining runs as a chain through openQuizRules, onDialogClick, playQuizContest and
 * showCountDownTimer to letsPlay, with each step handed the same context, activity, list, position
 * and FragmentManager. letsPlay takes a seat, writes one entry under a single pushed key to both
 * CoinHistory and UserNotifications, and loads the contest's questions.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BottomSheetFragments.QuizDescriptionBottomSheetFragment
import com.fennetra.android.BottomSheetFragments.WinningsBottomSheetFragment
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.R
import com.fennetra.android.databinding.FragmentQuizContestBinding
import de.hdodenhof.circleimageview.CircleImageView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The fragment also carries the join-flow steps as public methods, so listener and click classes
 * holding a reference to it can move the flow on.
 */
class QuizContestFragment : Fragment() {
    lateinit var binding: FragmentQuizContestBinding
    /**
     * Kept so onDestroyView can remove this exact listener instance; removal matches by instance,
     * not by path.
     */
    private lateinit var sliderListener: ValueEventListener
    /**
     * Replaced on each pull-to-refresh, so it always holds the one registration that is currently
     * live.
     */
    private lateinit var contestsListener: ValueEventListener
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuizContestBinding.inflate(layoutInflater)

        // The listener fires once with the current data and again on every change; the slide list
        // is rebuilt from scratch each time, one slide per child, using that child's "url" value.
        sliderListener = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SliderImages").addValueEventListener(object: ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val imageList = ArrayList<SlideModel>()
                for (sp in snapshot.children) {
                    imageList.add(SlideModel(sp.child("url").value.toString(), ScaleTypes.FIT))
                }
                binding.slider.setImageList(imageList)
            }
            override fun onCancelled(error: DatabaseError) {}
        })

        // reverseLayout lays items out from the bottom up, and stackFromEnd keeps them pinned to
        // the top edge, so the last list entry is drawn first; for [A, B, C] the rows read C, B, A
        // from top to bottom.
        binding.quizContestRecyclerView.layoutManager = LinearLayoutManager(context).also {
            it.stackFromEnd = true
            it.reverseLayout = true
        }

        // Code For QuizTime Live Now Tournament
        val reference = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests")
        contestsListener = reference.addValueEventListener(ContestsListener(this))
        // End Code For Quiztime Live Matches Tournament

        // Code for refreshing Quiz Time Content
        binding.refreshing.setOnRefreshListener {
            // The old listener is removed before a new one is added, so a pull leaves only one
            // live listener instead of stacking a new one on each refresh.
            reference.removeEventListener(contestsListener)
            contestsListener = reference.addValueEventListener(ContestsListener(this))
            // disable the loading animation
            binding.refreshing.isRefreshing = false
        }
        // Code for refreshing Quiz Time Content Ended

        return binding.root
    }

    /**
     * Listeners are removed here, before the view goes away, because their callbacks write into
     * binding views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SliderImages").removeEventListener(sliderListener)
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").removeEventListener(contestsListener)
        // Recycling the rows ends their time-left loops
        binding.quizContestRecyclerView.adapter = null
    }
    /**
     * Each list entry is a map of string fields for one contest (title, id, fee, date, time,
     * enddate, endtime, totalseats, leftseats); fragmentManager shows the row's sheets, and
     * support is only passed on to the description sheet.
     */
    class QuizContestAdapter(val context: Context, val fragmentManager: FragmentManager,val list: ArrayList<HashMap<String, String>>, val prizeList: ArrayList<HashMap<String, String>>, val support: FragmentManager): RecyclerView.Adapter<QuizContestAdapter.CustomViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            return CustomViewHolder(LayoutInflater.from(context).inflate(R.layout.quiz_contest, parent, false))
        }
        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            holder.img.setImageResource(R.drawable.qc)
            holder.title.text = list[position]["title"].toString()
            // Handler For Start Time
            val handler = Handler()
            // Declared before it is assigned so the runnable body can repost itself.
            lateinit var runnable: Runnable
            runnable = Runnable {
                // The "time" preference is read on every tick, so switching between time-left and
                // plain end-date text shows within a second.
                if (context.getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("time", false)) {
                    val sdf  = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                    // The end date and end time fields are joined with a space and must match the
                    // pattern, or parse throws.
                    val d2: Date= sdf.parse("${list[position]["enddate"]} ${list[position]["endtime"]}")
                    val calenderStart: Calendar = Calendar.getInstance()
                    val calenderStop: Calendar = Calendar.getInstance()
                    calenderStop.timeInMillis = d2.time
                    // The difference is measured from the moment of this tick to the end instant,
                    // in milliseconds.
                    val difference_In_Time = calenderStop.timeInMillis - calenderStart.timeInMillis
                    // Each unit is taken modulo the next larger unit; for example, 90,061,000 ms
                    // gives 1 second, 1 minute, 1 hour, 1 day and 0 years.
                    val difference_In_Seconds = (TimeUnit.MILLISECONDS.toSeconds(difference_In_Time) % 60)
                    val difference_In_Minutes = (TimeUnit.MILLISECONDS.toMinutes(difference_In_Time) % 60)
                    val difference_In_Hours = (TimeUnit.MILLISECONDS.toHours(difference_In_Time) % 24)
                    val difference_In_Days = (TimeUnit.MILLISECONDS.toDays(difference_In_Time) % 365)
                    // Years are whole 365-day blocks, while days are the remainder, so 400 days
                    // shows as 1 Year 35 Day.
                    val difference_In_Years = (TimeUnit.MILLISECONDS.toDays(difference_In_Time) / 365L)
                    // Leading units that are zero are dropped, but hours are always shown; the
                    // 90,061,000 ms example takes the days branch: "1 Day 1 Hour 1 Minute 1 Second
                    // Left".
                    if (difference_In_Years != 0L) {
                        holder.startDate.text = "${difference_In_Years} Year ${difference_In_Days} Day ${difference_In_Hours} Hour ${difference_In_Minutes} Minute ${difference_In_Seconds} Second Left"
                    }
                    else if (difference_In_Days != 0L) {
                        holder.startDate.text = "${difference_In_Days} Day ${difference_In_Hours} Hour ${difference_In_Minutes} Minute ${difference_In_Seconds} Second Left"
                    }
                    else {
                        holder.startDate.text = "${difference_In_Hours} Hour ${difference_In_Minutes} Minute ${difference_In_Seconds} Second Left"
                    }
                }
                else {
                    holder.startDate.text = "${list[position]["enddate"]} ${list[position]["endtime"]}"
                }
                // Only while the row still shows this entry; a recycled or dropped row stops its loop
                if (holder.bindingAdapterPosition == position) handler.postDelayed(runnable, 1000)
            }
            // A zero delay still runs the first tick on a later pass of the main looper, after
            // this bind has returned.
            handler.postDelayed(runnable, 0)
            // Handler For Startttime End
            holder.totalSeats.text = "Total Seats : ${list[position]["totalseats"]}"
            // Both seat fields must hold integer text; a missing key becomes the text "null", and
            // toInt then throws.
            holder.leftSeats.text = "Left Seats : ${list[position]["leftseats"]}"
            // The bar fills with seats taken: with 100 total and 30 left, max is 100 and progress
            // is 70.
            holder.timer.max = "${list[position]["totalseats"]}".toInt()
            holder.timer.progress = "${list[position]["totalseats"]}".toInt() - "${list[position]["leftseats"]}".toInt()
            // One listener is shared by every info view in the row, so tapping any of them opens
            // the same winnings sheet for this contest id.
            val onclick = View.OnClickListener {
                val bottomSheet = WinningsBottomSheetFragment("${list[position]["id"]}", "contest", "")
                bottomSheet.show(fragmentManager, bottomSheet.tag)
            }
            with (holder) {
                endTime.setOnClickListener(onclick)
                entryFeesTxt.setOnClickListener(onclick); allTierPriceTxt.setOnClickListener(onclick); txtFirstPrize.setOnClickListener(onclick);
                totalSeats.setOnClickListener(onclick); leftSeats.setOnClickListener(onclick); timer.setOnClickListener(onclick)
            }

            //Code for Quiztime Matches Prize Data
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").child(list[position]["id"].toString()).child("Details").child("Prizes").addListenerForSingleValueEvent(PrizeTotalListener(holder))
            // End Code for Quiztime Matches Prize Data
            holder.entryFeesTxt.text = "Entry Fee : ₹${list[position]["fee"]}"
            // Despite its name, endTime shows the start date and time; startDate holds the
            // time-left or end-date text.
            holder.endTime.text = "Start Time : ${list[position]["date"]}\n${list[position]["time"]}"
            // The posted block runs after this bind returns, and so after setOnClickListener
            // below, which marks the button clickable. That order lets the isClickable = false set
            // here stay in effect for upcoming contests.
            Handler().post {
                val calendar = Calendar.getInstance()
                val dateFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                // Formatting and then parsing through a minute-precision pattern drops the
                // seconds, so at 10:30:45 "now" becomes 10:30:00.
                val now = dateFormat.parse(dateFormat.format(calendar.time).toString())
                val startTime = dateFormat.parse("${list[position]["date"]} ${list[position]["time"]}")
                // Only a start time strictly later than now gives "Upcoming"; within the start
                // minute the two are equal, and the button reads "Play Now".
                if (now.compareTo(startTime) < 0) {
                    holder.btnPlayNow.text = "Upcoming"; holder.btnPlayNow.isClickable = false; holder.btnPlayNow.setBackgroundColor(Color.parseColor("#283861")); holder.btnPlayNow.visibility = View.VISIBLE
                }
                else {holder.btnPlayNow.text = "Play Now"; holder.btnPlayNow.isClickable = true; holder.btnPlayNow.setBackgroundColor(Color.parseColor("#1d6cba")); holder.btnPlayNow.visibility = View.VISIBLE}
            }
            // The position and list captured here are handed to the description sheet, which works
            // from the same shared list.
            holder.btnPlayNow.setOnClickListener {
                // new bottom sheet quiz
                val bottomsheet = QuizDescriptionBottomSheetFragment(position, list, support)
                bottomsheet.show(fragmentManager, bottomsheet.tag)
            }
        }
        /**
         * The row count follows the list directly, so the list should only change along with an
         * adapter notification.
         */
        override fun getItemCount(): Int = list.size
        /**
         * Views are looked up once per holder and reused on every later bind of that row.
         */
        inner class CustomViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val img = itemView.findViewById<CircleImageView>(R.id.img)
            val title = itemView.findViewById<TextView>(R.id.transactionTitle)
            val startDate = itemView.findViewById<TextView>(R.id.quizTime)
            val endTime = itemView.findViewById<TextView>(R.id.hjdfa)
            val entryFeesTxt = itemView.findViewById<TextView>(R.id.entryFeesTxt)
            val allTierPriceTxt = itemView.findViewById<TextView>(R.id.allTierPriceTxt)
            val txtFirstPrize = itemView.findViewById<TextView>(R.id.txtFirstPrize)
            val totalSeats = itemView.findViewById<TextView>(R.id.xyz)
            val leftSeats = itemView.findViewById<TextView>(R.id.abc)
            val timer = itemView.findViewById<ProgressBar>(R.id.timer)
            val btnPlayNow = itemView.findViewById<Button>(R.id.btnPlayNow)
        }
    }

    /**
     * Builds the rules dialog, and gives both of its buttons the same listener class with the same
     * arguments; the file-level onDialogClick tells the two buttons apart by view id.
     */
    fun openQuizRules(context: Context, activity: Activity, position: Int, list: ArrayList<HashMap<String, String>>, support: FragmentManager) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setCancelable(true)
        // The dialog layout is inflated against the activity's layoutDialogContainer if the
        // activity has one.
        val layoutView = LayoutInflater.from(context).inflate(R.layout.layout_quiz_rules, activity.findViewById(R.id.layoutDialogContainer) as ViewGroup?)
        // When the "language" preference is true, the layout's message text is replaced with the
        // string below; otherwise the layout's own text stays.
        if (context.getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("language", false)) {
            layoutView.findViewById<TextView>(R.id.textMessage).text = "1) \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u0930\u093e\u0909\u0902\u0921 \u092e\u0947\u0902 15 \u092a\u094d\u0930\u0936\u094d\u0928 \u0939\u094b\u0902\u0917\u0947 \u0914\u0930 \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092a\u094d\u0930\u0936\u094d\u0928 \u0915\u0947 4 \u0935\u093f\u0915\u0932\u094d\u092a \u0939\u094b\u0902\u0917\u0947\u0964\n" +
                    "\n" +
                    "2) \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u0916\u093f\u0932\u093e\u0921\u093c\u0940 \u0915\u094b \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092a\u094d\u0930\u0936\u094d\u0928 \u0915\u093e \u0909\u0924\u094d\u0924\u0930 \u0926\u0947\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u0942\u0930\u094d\u0935 \u0928\u093f\u0930\u094d\u0927\u093e\u0930\u093f\u0924 \u0938\u092e\u092f \u092e\u093f\u0932\u0947\u0917\u093e\u0964\n" +
                    "\n" +
                    "3) \u0906\u092a\u0915\u094b \u092e\u093f\u0932\u0947 \u0938\u092e\u092f \u0938\u094d\u0932\u0949\u091f \u0915\u0947 \u0938\u092e\u093e\u092a\u0928 \u0915\u0947 \u0924\u0941\u0930\u0902\u0924 \u092c\u093e\u0926 \u092a\u0930\u093f\u0923\u093e\u092e \u0918\u094b\u0937\u093f\u0924 \u0915\u093f\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964\n" +
                    "\n" +
                    "4) \u092f\u0926\u093f \u0906\u092a \u0915\u093f\u0938\u0940 \u0915\u093e\u0930\u0923 \u0938\u0947 \u091a\u0932 \u0930\u0939\u0947 \u0915\u094d\u0935\u093f\u091c\u093c \u0938\u0947 \u092c\u093e\u0939\u0930 \u0939\u094b \u091c\u093e\u0924\u0947 \u0939\u0948\u0902, \u0924\u094b \u0915\u094d\u0935\u093f\u091c\u093c \u0915\u094b \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u092e\u093e\u0928\u093e \u091c\u093e\u090f\u0917\u093e\u0964\n" +
                    "\n" +
                    "5) \u0932\u0940\u0921\u0930\u092c\u094b\u0930\u094d\u0921 \u0928\u094d\u092f\u0942\u0928\u0924\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915\u0924\u092e \u0938\u0939\u0940 \u0909\u0924\u094d\u0924\u0930\u094b\u0902 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0924\u092f \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964\n" +
                    "\n" +
                    "6) \u092e\u0948\u091a \u0915\u0947 \u0926\u094c\u0930\u093e\u0928 \u092f\u093e \u092c\u093e\u0926 \u092e\u0947\u0902 \u0915\u093f\u0938\u0940 \u092d\u0940 \u0938\u092e\u092f \u0938\u0939\u0940 \u0909\u0924\u094d\u0924\u0930 \u0928\u0939\u0940\u0902 \u0926\u093f\u0916\u093e\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964\n" +
                    "\n" +
                    "7) \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u092a\u094d\u0930\u0936\u094d\u0928 \u0915\u093e \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0906\u092a \u092a\u093f\u091b\u0932\u0947 \u092a\u094d\u0930\u0936\u094d\u0928 \u092a\u0930 \u0935\u093e\u092a\u0938 \u0928\u0939\u0940\u0902 \u091c\u093e \u0938\u0915\u0924\u0947\u0964\n" +
                    "\n" +
                    "8) \u0915\u093f\u0938\u0940 \u092d\u0940 \u092a\u094d\u0930\u0936\u094d\u0928 \u0915\u0947 \u0932\u093f\u090f \u0915\u094b\u0908 \u0928\u0915\u093e\u0930\u093e\u0924\u094d\u092e\u0915 \u0905\u0902\u0915\u0928 \u0928\u0939\u0940\u0902 \u0939\u094b\u0917\u093e\u0964\n" +
                    "\n" +
                    "9) \u091a\u0941\u0928\u0940 \u0917\u0908 \u0936\u094d\u0930\u0947\u0923\u0940 \u0915\u0940 \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092a\u094d\u0930\u0936\u094d\u0928\u094b\u0924\u094d\u0924\u0930\u0940 \u092e\u0947\u0902 \u092a\u094d\u0930\u0936\u094d\u0928\u094b\u0902 \u0915\u093e \u0905\u0932\u0917 \u0938\u0947\u091f \u0939\u094b \u0938\u0915\u0924\u093e \u0939\u0948 \u0932\u0947\u0915\u093f\u0928 \u092a\u094d\u0930\u0936\u094d\u0928\u094b\u0902 \u0915\u093e \u0915\u0920\u093f\u0928\u093e\u0908 \u0938\u094d\u0924\u0930 \u0938\u092e\u093e\u0928 \u0930\u0939\u0947\u0917\u093e\u0964\n" +
                    "\n" +
                    "10) FENNETRA \u091f\u0940\u092e \u0926\u094d\u0935\u093e\u0930\u093e \u0918\u094b\u0937\u093f\u0924 \u0932\u0940\u0921\u0930\u092c\u094b\u0930\u094d\u0921 \u0914\u0930 \u092a\u0930\u093f\u0923\u093e\u092e \u0905\u0902\u0924\u093f\u092e \u0939\u094b\u0902\u0917\u0947 \u0914\u0930 \u0938\u092d\u0940 \u0926\u094d\u0935\u093e\u0930\u093e \u0938\u094d\u0935\u0940\u0915\u093e\u0930 \u0915\u093f\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964"

        }
        builder.setView(layoutView)
        val alertDialog = builder.create()
        // The window background is made transparent so only the layout's own background shows
        // around the content.
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        layoutView.findViewById<View>(R.id.buttonAction).setOnClickListener(QuizContestClickListener(alertDialog, this, context, activity, position, list, support))
        layoutView.findViewById<View>(R.id.buttonCancel).setOnClickListener(QuizContestClickListener(alertDialog, this, context, activity, position, list, support))
        alertDialog.show()
    }

    // Function For Play Now
    fun playQuizContest(context: Context, activity: Activity, position: Int, list: ArrayList<HashMap<String, String>>, support: FragmentManager) {
        // A signed-in user is required, since currentUser is force-unwrapped; the user's node is
        // keyed by phone number, and it is read once and handed to QuizContestPlayListener with
        // the join arguments.
        FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).addListenerForSingleValueEvent(QuizContestPlayListener(list, position, this, context, activity, support))

    }
    /**
     * Shows the countdown dialog, then hands its text view and the dialog itself to
     * QuizContestCountDownTimer, which carries the flow on when the countdown is done.
     */
    fun showCountDownTimer(context: Context, activity: Activity, list: ArrayList<HashMap<String, String>>, position: Int, support: FragmentManager) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setCancelable(true)
        val layoutView = LayoutInflater.from(context).inflate(R.layout.countdowntimer, activity.findViewById(R.id.layoutDialogContainer) as ViewGroup?)
        builder.setView(layoutView)
        val txt = layoutView.findViewById<TextView>(R.id.tv_countdown)

        val alertDialog = builder.create()
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The dialog is shown before the timer starts, so the first tick already has a visible
        // view to write into.
        alertDialog.show()

        val timer = QuizContestCountDownTimer(txt, alertDialog, this, context, activity, list, position, support)
        timer.start()
    }

    /**
     * The three database steps run one after another, and each read is asynchronous, so the seat
     * update, the history writes and the question load can finish in any order.
     */
    fun letsPlay(context: Context, activity: Activity, list: ArrayList<HashMap<String, String>>, position: Int, support: FragmentManager) {
        // Take a seat in the contest
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").child(list[position]["id"].toString()).child("Details").addListenerForSingleValueEvent(LeftSeatsListener(list, position))

        // Coin history entry for the entry fee
        val calendar  = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Unlike the contest patterns, this one uses a 12-hour clock with seconds and the device's
        // default locale.
        val dateFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
        val coinHistoryReference = FirebaseDatabase.getInstance().reference.child("CoinHistory")
        // push().key makes a unique, time-ordered key on the client without writing anything; the
        // key is reused below so the history entry and the notification share one id.
        val firstKey = coinHistoryReference.child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).push().key
        // The fee must be integer text; a fee of "50" gives the amount "- ₹50". A non-integer fee
        // throws here, after the seat read has already been registered.
        val coinHistory = CoinHistory(title = "Join", ID = firstKey, date = dateFormat.format(calendar.timeInMillis), description = "Playing ${list[position]["title"]} Quiz", amount = "- ₹${list[position]["fee"].toString().toInt()}")
        FirebaseDatabase.getInstance().reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(firstKey!!).setValue(coinHistory)

        // Same entry as a user notification
        val notificationsReference = FirebaseDatabase.getInstance().reference.child("UserNotifications")
        // The same CoinHistory object is stored under the user's notifications with the same key,
        // so the two records match one to one.
        notificationsReference.child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(firstKey).setValue(coinHistory)

        // Load the questions and open the quiz
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").child(list[position]["id"].toString()).child("Questions").addListenerForSingleValueEvent(ContestQuestionsListener(context, list, position, activity))
    }
    // End Function For Play Now
}

// The rules dialog's buttons: both close it, and "buttonAction" goes on to pay and play
fun onDialogClick(dialog: AlertDialog, fragment: QuizContestFragment, context: Context, activity: Activity, position: Int, list: ArrayList<HashMap<String, String>>, manager: FragmentManager, view: View?) {
    // The dialog is closed for either button, and for a null view as well; only a click from
    // buttonAction goes on to playQuizContest.
    dialog.cancel()
    if (view?.id == R.id.buttonAction) {
        fragment.playQuizContest(context, activity, position, list, manager)
    }
}
