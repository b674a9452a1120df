/*
 * Shows the battle quiz screen: an image slider and a list of quizzes, both fed by live database
 * listeners on the AdminPanel branch that are attached when the view is built and removed when it
 * is destroyed. Each list row can open a winnings sheet or a description sheet. Joining goes
 * through a rules dialog, whose action button reads the signed-in user's record via a balance
 * listener. letsPlay records a fee entry under CoinHistory and UserNotifications with one shared
 * key, then reads the quiz's Matching node once. Every user path is keyed by the signed-in
 * account's phone number.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.fennetra.android.BottomSheetFragments.BQQuizDescriptionBottomSheetFragment
import com.fennetra.android.BottomSheetFragments.WinningsBottomSheetFragment
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.R
import com.fennetra.android.databinding.FragmentBattleQuizBinding

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Holds the binding and both live listeners so onDestroyView can detach the same listener objects
 * that were attached.
 */
class BattleQuizFragment : Fragment() {

    lateinit var binding: FragmentBattleQuizBinding
    private lateinit var sliderListener: ValueEventListener
    /**
     * Replaced on each pull-to-refresh, so it always refers to the listener currently attached to
     * the BattleQuiz node.
     */
    private lateinit var listListener: ValueEventListener

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentBattleQuizBinding.inflate(layoutInflater)

        // Rebuilds the whole slide list on every change, one FIT-scaled slide per child, using the
        // child's url value as text; a child with no url yields the string null.
        sliderListener = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SliderImages").
                addValueEventListener(object: ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val imageList = ArrayList<SlideModel>()
                        for(sp in snapshot.children){
                            imageList.add(SlideModel(sp.child("url").value.toString(), ScaleTypes.FIT))
                        }
                        binding.slider.setImageList(imageList)
                    }

                    override fun onCancelled(error: DatabaseError) {
                    }

                })

        // With both flags set, rows are laid out bottom to top and stacked from the top, so the
        // last entry in the adapter's list is shown first.
        binding.battleQuizRecyclerView.layoutManager = LinearLayoutManager(context).also { it.stackFromEnd = true; it.reverseLayout = true }

        listListener = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").
        addValueEventListener(BattleQuizListListener(this))

        // Detaching the old listener and attaching a new instance makes the database deliver the
        // current BattleQuiz snapshot again. The spinner is cleared at once, not when that data
        // arrives.
        binding.refreshing.setOnRefreshListener {
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").removeEventListener(listListener)
            listListener = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").
            addValueEventListener(BattleQuizListListener(this))
            binding.refreshing.isRefreshing = false
        }

        return binding.root
    }

    /**
     * Both listeners stay registered until removed; detaching them here stops callbacks from
     * touching a binding whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SliderImages").removeEventListener(sliderListener)
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").removeEventListener(listListener)
    }

    /**
     * Builds the rules dialog for the quiz at position in list and wires its two buttons to one
     * shared click listener that carries everything handleClick needs.
     */
    fun openQuizRules(context: Context, activity: Activity, position: Int, list: ArrayList<HashMap<String, String>>,
                      support: FragmentManager
    ){
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setCancelable(true)
        val view = LayoutInflater.from(context).inflate(
                R.layout.layout_quiz_rules,
                activity.findViewById(R.id.layoutDialogContainer)
        )
        view.findViewById<TextView>(R.id.textMessage).text = "1) Each round will have 10 questions and, each question will have 4 options.\n" +
                "\n" +
                "2) Every player will get a pre-defined time to answer each question.\n" +
                "\n" +
                "3) The results will be announced shortly after the closing of your particular time slot.\n" +
                "\n" +
                "4) If you exit the ongoing quiz due to any reason, the quiz will be considered as attempted.\n" +
                "\n" +
                "5) The leaderboard will be decided based on maximum correct answers in minimum time.\n" +
                "\n" +
                "6) Correct answers will not be shown at any point during or after the match.\n" +
                "\n" +
                "7) You cannot go back to the previous question after attempting current question.\n" +
                "\n" +
                "8) There will be no negative marking for any question.\n" +
                "\n" +
                "9) Each quiz of the chosen category may have different set of questions but the difficulty level of the questions will remain same.\n" +
                "\n" +
                "10) The leaderboard and result declared by FENNETRA team will be final and accepted by all."

        // The language flag defaults to false, so the English text set above stays unless the flag
        // has been stored as true, in which case the alternate-language version replaces it.
        if(context.getSharedPreferences("fennetraSharedPreferences", Context.MODE_PRIVATE).getBoolean("language", false)){
            view.findViewById<TextView>(R.id.textMessage).text = "1) प्रत्येक राउंड में 10 प्रश्न होंगे और प्रत्येक प्रश्न के 4 विकल्प होंगे।\n" +
                    "\n" +
                    "2) प्रत्येक खिलाड़ी को प्रत्येक प्रश्न का उत्तर देने के लिए पूर्व निर्धारित समय मिलेगा।\n" +
                    "\n" +
                    "3) आपको मिले समय स्लॉट के समापन के तुरंत बाद परिणाम घोषित किए जाएंगे।\n" +
                    "\n" +
                    "4) यदि आप किसी कारण से चल रहे क्विज़ से बाहर हो जाते हैं, तो क्विज़ को प्रयास किया गया माना जाएगा।\n" +
                    "\n" +
                    "5) लीडरबोर्ड न्यूनतम समय में अधिकतम सही उत्तरों के आधार पर तय किया जाएगा।\n" +
                    "\n" +
                    "6) मैच के दौरान या बाद में किसी भी समय सही उत्तर नहीं दिखाए जाएंगे।\n" +
                    "\n" +
                    "7) वर्तमान प्रश्न का प्रयास करने के बाद आप पिछले प्रश्न पर वापस नहीं जा सकते।\n" +
                    "\n" +
                    "8) किसी भी प्रश्न के लिए कोई नकारात्मक अंकन नहीं होगा।\n" +
                    "\n" +
                    "9) चुनी गई श्रेणी की प्रत्येक प्रश्नोत्तरी में प्रश्नों का अलग सेट हो सकता है लेकिन प्रश्नों का कठिनाई स्तर समान रहेगा।\n" +
                    "\n" +
                    "10) FENNETRA टीम द्वारा घोषित लीडरबोर्ड और परिणाम अंतिम होंगे और सभी द्वारा स्वीकार किए जाएंगे।"

        }
        builder.setView(view)
        val alertDialog = builder.create()
        if (alertDialog.window != null)
            // A transparent window background lets only the inflated layout's own shape show
            // around the dialog.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // One listener instance serves both buttons; the view id tells the action apart from
        // cancel.
        val clickListener = BattleQuizClickListener(this, context, activity, position, list, support, alertDialog)
        view.findViewById<View>(R.id.buttonAction).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.buttonCancel).setOnClickListener(clickListener)
        alertDialog.show()
    }

    /**
     * Its parameters match those passed to BattleQuizClickListener. Only the action button starts
     * the join flow, always with gameType join; any other view just closes the dialog, and the
     * dialog is cancelled in both cases.
     */
    fun handleClick(context: Context, activity: Activity, position: Int, list: ArrayList<HashMap<String, String>>, manager: FragmentManager,
                    dialog: AlertDialog, view: View) {
        if (view.id == R.id.buttonAction)
            playBattleQuiz(context, activity, position, list, support = manager, gameType = "join")
        dialog.cancel()
    }
    /**
     * The no-argument primary constructor leaves all four lateinit fields unset, so instances must
     * come from the four-argument constructor before any row is created or counted.
     */
    class BattleQuizAdapter() : RecyclerView.Adapter<BattleQuizAdapter.CustomViewHolder>() {
        private lateinit var context: Context
        private lateinit var fragmentManager: FragmentManager
        private lateinit var list: ArrayList<HashMap<String, String>>
        private lateinit var support: FragmentManager

        constructor(
                context: Context,
                fragmentManager: FragmentManager,
                list: ArrayList<HashMap<String, String>>,
                support: FragmentManager
        ) : this() {
            this.context = context
            this.fragmentManager = fragmentManager
            this.list = list
            this.support = support
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val v = LayoutInflater.from(context).inflate(R.layout.battle_quiz, parent, false)
            return CustomViewHolder(v)
        }

        /**
         * Title and image are the same for every row; the rest comes from the row's map. The fee,
         * total prize and first prize labels all open the winnings sheet for this quiz id with
         * type battle.
         */
        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

            holder.img.setImageResource(R.drawable.qc)
            holder.title.text = "Battle Quiz"
            holder.startDate.text = list[position]["date"].toString()
            // Needs firstprize and secondprize to parse as integers; for 500 and 300 the label
            // reads ₹800, and larger sums get locale grouping, such as ₹2,000 for 1500 plus 500.
            holder.allTierPriceTxt.text =
                    "₹" + NumberFormat.getInstance().format(list[position]["firstprize"].toString().toInt() + list[position]["secondprize"].toString().toInt())
            holder.txtFirstPrize.text = "1st Prize : ₹" + list[position]["firstprize"]
            holder.entryFeesTxt.text = "Entry Fee : ₹" + list[position]["fee"]
            holder.endTime.text = "End Time : " + list[position]["endtime"]
            val onclick = View.OnClickListener {
                val id = list[position]["id"].toString()
                val bottomSheet = WinningsBottomSheetFragment(id, "battle", "")
                bottomSheet.show(fragmentManager, bottomSheet.tag)
            }
            // The end time text is filled in but the view is hidden, so it is never seen.
            holder.endTime.visibility = View.GONE
            holder.entryFeesTxt.setOnClickListener(onclick)
            holder.allTierPriceTxt.setOnClickListener(onclick)
            holder.txtFirstPrize.setOnClickListener(onclick)
            // The button's text, colour and visibility are set on a later pass of the main message
            // loop, after this bind has returned.
            Handler().post {
                holder.btnPlayNow.text = "Play Now"
                holder.btnPlayNow.isClickable = true
                holder.btnPlayNow.setBackgroundColor(Color.parseColor("#1d6cba"))
                holder.btnPlayNow.visibility = View.VISIBLE
            }
            // Opens the description sheet with the row position, the whole list and the support
            // manager, shown through fragmentManager.
            holder.btnPlayNow.setOnClickListener {
                val descriptionSheet = BQQuizDescriptionBottomSheetFragment(position, list, support)
                descriptionSheet.show(fragmentManager, descriptionSheet.tag)
            }
        }

        override fun getItemCount(): Int = list.size

        inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val img: CircleImageView =
                    itemView.findViewById(R.id.img)
            val title: TextView =
                    itemView.findViewById(R.id.transactionTitle)
            val startDate: TextView =
                    itemView.findViewById(R.id.quizTime)
            val endTime: TextView =
                    itemView.findViewById(R.id.hjdfa)
            val entryFeesTxt: TextView =
                    itemView.findViewById(R.id.entryFeesTxt)
            val allTierPriceTxt: TextView =
                    itemView.findViewById(R.id.allTierPriceTxt)
            val txtFirstPrize: TextView =
                    itemView.findViewById(R.id.txtFirstPrize)
            val btnPlayNow: Button =
                    itemView.findViewById(R.id.btnPlayNow)

        }

    }

    /**
     * Starts no timer in the code shown: it forwards straight to letsPlay, swapping the order of
     * list and position.
     */
    fun showCountDownTimer(context: Context, activity: Activity, position: Int, list: ArrayList<HashMap<String, String>>,
                           gameType: String, refundType: Int, support: FragmentManager){
        letsPlay(context, activity, list, position, gameType = gameType, refundType, support)
    }

    /**
     * Reads the signed-in user's record once rather than listening, and hands the quiz data, this
     * fragment and the gameType to BattleQuizBalanceListener to continue. Requires a signed-in
     * user with a phone number.
     */
    private fun playBattleQuiz(
            context: Context,
            activity: Activity,
            position: Int,
            list: ArrayList<HashMap<String, String>>,
            gameType: String, support: FragmentManager
    ) {
        FirebaseDatabase.getInstance().reference.child("Users")
                .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                .addListenerForSingleValueEvent(BattleQuizBalanceListener(list, position, this, context, activity, gameType, support))
    }

    /**
     * Writes the fee entry before the Matching lookup; the two writes and the read are started
     * back to back, without waiting for one another.
     */
    private fun letsPlay(context: Context, activity: Activity, list: ArrayList<HashMap<String, String>>, position: Int,
                         gameType: String,
                         refundType: Int, support: FragmentManager){
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Pattern gives the month name, two-digit day, four-digit year and 12-hour time with
        // seconds and an AM/PM marker, in the device's default locale.
        val dateFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
        val timestamp: String = dateFormat.format(calendar.timeInMillis)
        // push() creates a new unique child key on the client; the same key is reused so the coin
        // history entry and the notification share one id.
        val key = FirebaseDatabase.getInstance().reference.child("CoinHistory").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).push().key
        // A fee of 50 produces the amount text - ₹50; a fee that does not parse as an integer
        // throws here before anything is written.
        val coinHistory = CoinHistory(
            "Join",
            key,
            timestamp,
            "Playing Battle Quiz",
            "- ₹" + list[position]["fee"].toString().toInt()
        )
        FirebaseDatabase.getInstance().reference.child("CoinHistory")
            .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(key!!)
            .setValue(coinHistory)
        FirebaseDatabase.getInstance().reference.child("UserNotifications")
                .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(key).setValue(coinHistory)
        // A single read of this quiz's Matching node; LetsPlayRoomsListener receives the list,
        // position, context, activity and refundType, but not gameType or support.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz")
                .child(list[position]["id"].toString()).child("Matching")
                .addListenerForSingleValueEvent(LetsPlayRoomsListener(list, position, context, activity, refundType))
    }

    }
