/*
 * Lists the contests the signed-in user has joined, read live from the UserContests node under the
 * user's phone number, and gives each one a status and a link to its leaderboard. The fragment's
 * listener rebuilds the whole row list on every change and hands it to a new MyContestAdapter. For
 * each row, the adapter reads the contest's record under AdminPanel once to fill in its schedule,
 * fee and status. A tap reads the record again and opens the matching leaderboard activity only
 * once the results are treated as declared; otherwise it shows a toast. Quiz Anytime and Quiz
 * Contest rows decide by comparing the current minute with the end time plus five minutes, while
 * Battle Quiz rows decide by how many entries the leaderboard holds.
 */
package com.fennetra.android.Fragments

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.ismaeldivita.chipnavigation.ChipNavigationBar
import com.fennetra.android.BQMainLeaderBoardActivity
import com.fennetra.android.HomeActivity
import com.fennetra.android.MainLeaderBoardActivity
import com.fennetra.android.QCMainLeaderBoardActivity
import com.fennetra.android.R
import com.fennetra.android.databinding.FragmentMyContestBinding
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The fragment behind the My Contest tab; its only long-lived work is the database listener that
 * onCreateView attaches and onDestroyView detaches.
 */
class MyContestFragment : Fragment() {
    /**
     * Set anew each time onCreateView runs, and used by the listener callbacks to reach the list,
     * the empty-state text and the button.
     */
    private lateinit var binding: FragmentMyContestBinding
    /**
     * Kept so that onDestroyView can detach the listener from the same node it was attached to.
     */
    private lateinit var myContestsReference: DatabaseReference
    /**
     * Must be the same object that was registered, because removeEventListener only detaches a
     * listener it recognises.
     */
    private lateinit var myContestsListener: ValueEventListener

    /**
     * Builds the view and starts the live subscription; each data change replaces the adapter
     * rather than updating the old one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        binding = FragmentMyContestBinding.inflate(inflater)

        // Reversed layout with stack-from-end shows the last list entry at the top. Children
        // arrive in key order, so the child with the greatest key sits first on screen.
        binding.myContestRecyclerView.layoutManager = LinearLayoutManager(context).apply {
            stackFromEnd = true
            reverseLayout = true
        }
        val referenceMyContest = FirebaseDatabase.getInstance().reference.child("UserContests")
        // The `!!` requires a signed-in user and throws if there is none. A user with no phone
        // number would read the child named "null", because toString on a null value gives that
        // text.
        val currentUser = FirebaseAuth.getInstance().currentUser!!

        // A persistent listener while the view exists (removed in onDestroyView), so the whole list
        // is rebuilt every time anything under this user's node changes.
        myContestsReference = referenceMyContest.child(currentUser.phoneNumber.toString())
        // addValueEventListener returns the listener it was given, so the field holds the exact
        // instance that onDestroyView must remove.
        myContestsListener = myContestsReference
            .addValueEventListener(object : ValueEventListener {
                // Runs once with the current data and again after every change below the user's
                // node, so everything here has to tolerate running many times.
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A fresh list on each change, so rows removed in the database also disappear
                    // from the screen instead of piling up.
                    var list = ArrayList<HashMap<String, String>>()
                    // The adapter keeps this same list object, so the entries added in the loop
                    // below are the ones it shows when the RecyclerView next lays out. If the
                    // fragment is no longer attached, context is null and the list is left with no
                    // adapter.
                    val adapter = context?.let { MyContestAdapter(it, list) }
                    binding.myContestRecyclerView.adapter = adapter

                    // Each child of the user's node becomes one row, in the order the snapshot
                    // returns them.
                    for (sp in snapshot.children) {

                        var map: HashMap<String, String> = hashMapOf()


                        // A missing child makes value null, and toString turns that into the text
                        // "null". The title line further down strips that text from internalID.
                        map.put("key", sp.child("key").value.toString())
                        map.put("internalID", sp.child("internalID").value.toString())
                        map.put("id", sp.child("id").value.toString())
                        map.put("category", sp.child("category").value.toString())
                        map.put("mainCategory", sp.child("mainCategory").value.toString())

                        list.add(map)
                    }

                    // The empty message appears only when the new list has nothing in it and the
                    // RecyclerView shows no rows; any other result hides it.
                    if (list.isEmpty() && binding.myContestRecyclerView.childCount == 0) {
                        binding.t4.visibility = View.VISIBLE
                    } else {
                        binding.t4.visibility = View.GONE
                    }

                    // Set again on each data change; the newest lambda simply replaces the old
                    // one. The `activity!!` calls throw if the fragment has been detached by the
                    // time of the tap.
                    binding.btnViewQuizzes.setOnClickListener {
                        activity!!.findViewById<ChipNavigationBar>(R.id.bottomNavigation)
                            .setItemSelected(R.id.homeHome, true)

                        // The bottom bar is moved to Home first, and then the main container's
                        // fragment is swapped for a new HomeFragment, so the bar and the shown
                        // page stay in step.
                        activity!!.supportFragmentManager.beginTransaction()
                            .replace(
                                activity!!.findViewById<FrameLayout>(R.id.mainLayoutHome).id,
                                HomeFragment()
                            ).commit()

                    }

                }

                // Read errors are ignored, so the list keeps whatever it last showed.
                override fun onCancelled(error: DatabaseError) {

                }

            })
        return binding.root
    }

    /**
     * Detaching here stops onDataChange from touching a binding whose view is gone. It relies on
     * onCreateView having run first, because the lateinit fields are set there.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Removes only this fragment's listener; other listeners on the same node are not
        // affected.
        myContestsReference.removeEventListener(myContestsListener)
    }

    /**
     * Shows one card per contest map. Everything past the title (image, schedule, status) comes
     * from asynchronous reads started in onBindViewHolder.
     */
    class MyContestAdapter() : RecyclerView.Adapter<MyContestAdapter.CustomViewHolder>() {

        /**
         * Lateinit, and set only by the two-argument constructor. Building the adapter with the
         * empty constructor leaves it unset, and the first use then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        /**
         * Each map carries the string keys key, internalID, id, category and mainCategory. Every
         * value is text, and a missing database child shows up as "null".
         */
        lateinit var list: ArrayList<HashMap<String, String>>

        /**
         * The only constructor that fills both lateinit fields; the fragment always uses this one.
         */
        constructor(context: Context, list: ArrayList<HashMap<String, String>>) : this() {
            this.context = context
            this.list = list
        }

        /**
         * An inner class, so each holder is tied to the adapter instance that created it. It
         * caches every view lookup once per inflated row.
         */
        inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val img: CircleImageView = itemView.findViewById(R.id.img)
            val title: TextView = itemView.findViewById(R.id.title)
            val transactionDate: TextView = itemView.findViewById(R.id.transactionDate)
            val dividerStatus: TextView = itemView.findViewById(R.id.dividerStatus)
            val contestCard: CardView = itemView.findViewById(R.id.contestcard)
            val contestStatusCard: CardView = itemView.findViewById(R.id.cardContestStatus)
            val contestStatusTxt: TextView = itemView.findViewById(R.id.contestStatusTxt)
            val contestDetailsTxt: TextView = itemView.findViewById(R.id.txtContestDetails)
        }

        /**
         * A single view type; every row uses the my_contest_view layout.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyContestAdapter.CustomViewHolder {
            // Passing the parent with attachToRoot false applies the RecyclerView's layout
            // parameters without adding the view; the RecyclerView adds it itself.
            val v = LayoutInflater.from(context)
                .inflate(R.layout.my_contest_view, parent, false)
            return CustomViewHolder(v)
        }

        /**
         * Each bind reads the contest node once and fills this holder from it.
         */
        override fun onBindViewHolder(holder: MyContestAdapter.CustomViewHolder, position: Int) {

            // Only five category names have an icon. Matching is exact and case-sensitive, and any
            // other value loads no image.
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

            // mainCategory decides where the contest lives: QuizAnytime/category/id,
            // QuizContests/id, or BattleQuiz/id under AdminPanel. Any other value skips the status
            // read, and the row shows only its title.
            if (list[position]["mainCategory"].toString() == "Quiz Anytime") {

                // A single read, not a live listener, so the status reflects the moment of binding
                // and is refreshed only when the row is bound again.
                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                    .child("QuizAnytime")
                    .child(list[position]["category"].toString())
                    .child(list[position]["id"].toString())
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        // Runs after the read finishes, possibly well after onBindViewHolder has
                        // returned.
                        override fun onDataChange(sp: DataSnapshot) {

                            val details = sp.child("Details")
                            val calendar = Calendar.getInstance()
                            // The end date and time are joined with a space and must match this
                            // pattern, or the row is left unfilled. HH together with a is expected,
                            // for example "14:30 PM".
                            val simpleDateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            // timeformat reads the stored 24-hour text, and timeformat2 writes it
                            // out on a 12-hour clock. For example, a time read as 14:30 is
                            // displayed as "02:30 PM".
                            val timeformat = SimpleDateFormat("HH:mm a", Locale.ENGLISH)
                            val timeformat2 = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                            val nowText = simpleDateFormat.format(calendar.time).toString()
                            // Formatting the current time and parsing it back with the same
                            // pattern drops the seconds. It also reads "now" the same way the end
                            // time is read, so the two values can be compared minute for minute.
                            val firstDATE: Date = simpleDateFormat.parse(nowText)

                            // With a ParsePosition, parse returns null instead of throwing when
                            // the text does not match, and the elvis return then leaves the row
                            // unfilled.
                            val secondDATE: Date =
                                simpleDateFormat.parse(
                                    details
                                        .child("enddate").value.toString() + " " + details.child("endtime").value,
                                    ParsePosition(0)
                                ) ?: return
                            // The time and endtime fields are parsed without a ParsePosition, so
                            // text that does not match "HH:mm a" throws ParseException here. The
                            // details text has three lines: the date, the start–end range and the
                            // entry fee.
                            holder.contestDetailsTxt.text = (
                                    details
                                        .child("date").value.toString() + "\n" +
                                            timeformat2.format(
                                                timeformat.parse(
                                                    details.child(
                                                        "time"
                                                    ).value.toString()
                                                ).time
                                            ) + " - " +
                                            timeformat2.format(
                                                timeformat.parse(
                                                    details.child(
                                                        "endtime"
                                                    ).value.toString()
                                                ).time
                                            ) +
                                            "\n" +
                                            "Entry: " + details.child("fee").value
                                    )

                            // Results count as declared five minutes after the end time
                            val fiveminscalender = Calendar.getInstance()
                            // Copies the parsed end time into a calendar so that minutes can be
                            // added with proper carry across the hour and the day.
                            fiveminscalender.time = secondDATE
                            fiveminscalender.add(Calendar.MINUTE, 5)
                            val cutoff = fiveminscalender.time
                            // compareTo gives a positive value only when now is strictly later
                            // than end plus five minutes. For an end of 14:30 the cutoff is 14:35,
                            // so 14:36 gives Results Declared, while 14:35 itself does not.
                            val diff: Long = firstDATE.compareTo(cutoff).toLong()
                            // Green with "Results Declared" / "Completed" once past the cutoff.
                            // Every other moment, whether between the end and the cutoff or before
                            // the end, falls into one of the two red branches.
                            if (diff > 0) {
                                holder.contestStatusCard.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor("#a2f183"))
                                holder.contestStatusTxt.text = "Results Declared"
                                holder.dividerStatus.text = "Completed"
                                holder.contestStatusCard.visibility = View.VISIBLE
                            } else if (firstDATE.compareTo(secondDATE) > 0 && firstDATE.compareTo(
                                    cutoff
                                ) < 0
                            ) {

                                // For example, with an end of 14:30, a current time of 14:33 lands
                                // here: later than the end but earlier than the cutoff.
                                holder.contestStatusCard.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor("#ED3F3E"))
                                holder.contestStatusTxt.text = "In Review"
                                holder.dividerStatus.text = "Running"
                                holder.contestStatusCard.visibility = View.VISIBLE

                            } else {
                                // Reached before the end, at exactly the end, and at exactly the
                                // cutoff minute. The status text is the same as in the branch
                                // above.
                                holder.contestStatusCard.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor("#ED3F3E"))
                                holder.contestStatusTxt.text = "In Review"
                                holder.dividerStatus.text = "Running"
                                holder.contestStatusCard.visibility = View.VISIBLE
                            }
                        }

                        // A failed read leaves the details and status as they were before this
                        // bind.
                        override fun onCancelled(error: DatabaseError) {
                        }
                    })
            } else if (list[position]["mainCategory"].toString() == "Quiz Contest") {

                // Quiz Contest records sit directly under their id, with no category level in
                // between, but the fields under Details are read the same way as for Quiz Anytime.
                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                    .child("QuizContests")
                    .child(list[position]["id"].toString())
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        // Works the same way as the Quiz Anytime callback: same date pattern, same
                        // five-minute cutoff and same three status outcomes.
                        override fun onDataChange(sp: DataSnapshot) {

                            val details = sp.child("Details")
                            val calendar = Calendar.getInstance()
                            val simpleDateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            val timeformat = SimpleDateFormat("HH:mm a", Locale.ENGLISH)
                            val timeformat2 = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                            val nowText = simpleDateFormat.format(calendar.time).toString()
                            // Trimmed to the minute by the format-and-parse round trip, so it
                            // compares in the same way as the end time parsed below.
                            val firstDATE: Date = simpleDateFormat.parse(nowText)

                            // A non-matching end date or end time makes parse return null, and the
                            // row keeps its unfilled details.
                            val secondDATE: Date =
                                simpleDateFormat.parse(
                                    details
                                        .child("enddate").value.toString() + " " + details.child("endtime").value,
                                    ParsePosition(0)
                                ) ?: return
                            // As above, a time or endtime that does not match "HH:mm a" throws
                            // ParseException while the text is being built.
                            holder.contestDetailsTxt.text = (
                                    details
                                        .child("date").value.toString() + "\n" +
                                            timeformat2.format(
                                                timeformat.parse(
                                                    details.child(
                                                        "time"
                                                    ).value.toString()
                                                ).time
                                            ) + " - " +
                                            timeformat2.format(
                                                timeformat.parse(
                                                    details.child(
                                                        "endtime"
                                                    ).value.toString()
                                                ).time
                                            ) +
                                            "\n" +
                                            "Entry: " + details.child("fee").value
                                    )

                            // The results cutoff is the end time plus five minutes, the same rule
                            // as in the Quiz Anytime branch.
                            val fiveminscalender = Calendar.getInstance()
                            fiveminscalender.time = secondDATE
                            fiveminscalender.add(Calendar.MINUTE, 5)
                            val cutoff = fiveminscalender.time
                            // Positive only when the current minute is strictly after the cutoff.
                            val diff: Long = firstDATE.compareTo(cutoff).toLong()
                            // Green when past the cutoff; otherwise one of the two red "In Review"
                            // branches below.
                            if (diff > 0) {
                                holder.contestStatusCard.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor("#a2f183"))
                                holder.contestStatusTxt.text = "Results Declared"
                                holder.dividerStatus.text = "Completed"
                                holder.contestStatusCard.visibility = View.VISIBLE
                            } else if (firstDATE.compareTo(secondDATE) > 0 && firstDATE.compareTo(
                                    cutoff
                                ) < 0
                            ) {

                                // Between the end and the cutoff, both ends excluded.
                                holder.contestStatusCard.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor("#ED3F3E"))
                                holder.contestStatusTxt.text = "In Review"
                                holder.dividerStatus.text = "Running"
                                holder.contestStatusCard.visibility = View.VISIBLE

                            } else {
                                // Before or at the end time, or exactly at the cutoff minute.
                                holder.contestStatusCard.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor("#ED3F3E"))
                                holder.contestStatusTxt.text = "In Review"
                                holder.dividerStatus.text = "Running"
                                holder.contestStatusCard.visibility = View.VISIBLE
                            }

                        }

                        // Read errors are ignored, and the row keeps its title only.
                        override fun onCancelled(error: DatabaseError) {
                        }
                    })
            } else if (list[position]["mainCategory"].toString() == "Battle Quiz") {

                // Battle Quiz rows use no dates. The status depends only on the leaderboard entry
                // for this row's internalID.
                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                    .child("BattleQuiz")
                    .child(list[position]["id"].toString())
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        // Fills the details and status from a one-time snapshot of the whole
                        // battle record, including its LeaderBoard child.
                        override fun onDataChange(sp: DataSnapshot) {

                            // Two lines only, the date and the fee, because no end time is read
                            // for this kind of contest.
                            holder.contestDetailsTxt.text = (
                                    sp.child("Details").child("date").value.toString() + "\n" +
                                            "Entry: " + sp.child("Details").child("fee").value
                                    )

                            val leaderboard = sp.child("LeaderBoard")
                            // The status is declared only when the child named by internalID holds
                            // exactly 2 children. For example, 1 or 3 children leave it "In
                            // Review", and so does a missing child, whose count is 0.
                            if (leaderboard.child(
                                    list[position]["internalID"].toString()
                                ).childrenCount.toString().toInt() == 2
                            ) {
                                // Same green status as the timed contests, shown once the exact
                                // count of 2 is reached.
                                holder.contestStatusCard.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor("#a2f183"))
                                holder.contestStatusTxt.text = "Results Declared"
                                holder.dividerStatus.text = "Completed"
                                holder.contestStatusCard.visibility = View.VISIBLE
                            } else {
                                // Any count other than 2 shows the red running status.
                                holder.contestStatusCard.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor("#ED3F3E"))
                                holder.contestStatusTxt.text = "In Review"
                                holder.dividerStatus.text = "Running"
                                holder.contestStatusCard.visibility = View.VISIBLE
                            }

                        }

                        // Read errors are ignored here as well.
                        override fun onCancelled(error: DatabaseError) {
                        }
                    })
            }

            // The transaction date view is always hidden in this list.
            holder.transactionDate.visibility = View.GONE
            // The title has three lines: main category, category and internalID. The "null" text
            // that a missing internalID produced when the map was built is removed, so that line
            // comes out empty.
            holder.title.text = (list[position]["mainCategory"]).toString() + '\n' +
                    list[position]["category"] +
                    '\n' + list[position]["internalID"].toString().replace("null", "")

            // The lambda keeps the position from this bind, and each tap starts a fresh read, so
            // access to the leaderboard is decided at the time of the tap rather than from the
            // status shown on the card.
            holder.contestCard.setOnClickListener {


                // The same three main categories and database paths as in the status reads above.
                // A row with any other main category does nothing when tapped.
                if (list[position]["mainCategory"].toString() == "Quiz Anytime") {

                    // A one-time read of the contest record, so the check below uses the latest
                    // data at the moment of the tap.
                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                        .child("QuizAnytime")
                        .child(list[position]["category"].toString())
                        .child(list[position]["id"].toString())
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            // Decides between opening the leaderboard and showing a wait message
                            // by the same cutoff rule used for the status card.
                            override fun onDataChange(sp: DataSnapshot) {
                                val details = sp.child("Details")
                                val calendar = Calendar.getInstance()
                                // Same pattern as the status check; a tap on a contest whose
                                // end doesn't match it does nothing.
                                val simpleDateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                                val nowText = simpleDateFormat.format(calendar.time).toString()
                                // Trimmed to the minute in the same way as in the status check, so
                                // the card and the tap agree on the same minute.
                                val firstDATE: Date = simpleDateFormat.parse(nowText)
                                // A parse failure returns from the callback, and the tap then has
                                // no visible effect.
                                val secondDATE: Date =
                                    simpleDateFormat.parse(
                                        details
                                            .child("enddate").value.toString() + " " + details.child(
                                            "endtime"
                                        ).value,
                                        ParsePosition(0)
                                    ) ?: return
                                // The cutoff is end plus five minutes, matching the status card's
                                // Results Declared rule.
                                val fiveminscalender = Calendar.getInstance()
                                fiveminscalender.time = secondDATE


                                fiveminscalender.add(Calendar.MINUTE, 5)
                                val cutoff = fiveminscalender.time
                                // Positive only when now is strictly past the cutoff; the other
                                // cases fall through to the toasts below.
                                val diff: Long = firstDATE.compareTo(cutoff).toLong()
                                // Past the cutoff, the leaderboard opens; everything else gets a
                                // toast.
                                if (diff > 0) {
                                    // Every extra comes from the record's Details child. A missing
                                    // child arrives as the text "null", not as an absent extra.
                                    val intent = Intent(context, MainLeaderBoardActivity::class.java)
                                    intent.putExtra(
                                        "category",
                                        sp.child("Details").child("category").value.toString()
                                    )
                                    intent.putExtra(
                                        "id",
                                        sp.child("Details").child("id").value.toString()
                                    )
                                    intent.putExtra(
                                        "firstprize",
                                        sp.child("Details").child("firstprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "secondprize",
                                        sp.child("Details").child("secondprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "thirdprize",
                                        sp.child("Details").child("thirdprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fourthprize",
                                        sp.child("Details").child("fourthprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fifthprize",
                                        sp.child("Details").child("fifthprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "sixthtwelveprize",
                                        sp.child("Details").child("sixthtwelveprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "thirteentwentyprize",
                                        sp.child("Details").child("thirteentwentyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "twentyonefortyprize",
                                        sp.child("Details").child("twentyonefortyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fortyonesixtyprize",
                                        sp.child("Details").child("fortyonesixtyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "sixtyoneeightyprize",
                                        sp.child("Details").child("sixtyoneeightyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "eightyonehundredprize",
                                        sp.child("Details").child("eightyonehundredprize").value.toString()
                                    )
                                    // These shared fields on HomeActivity are set to a new
                                    // MyContestFragment and the My Contest item just before the
                                    // leaderboard starts.
                                    HomeActivity.homeFragment = MyContestFragment()
                                    HomeActivity.selectedId = R.id.homeMyContest
                                    // The adapter's context is the fragment's context at the time
                                    // the list was built.
                                    context.startActivity(intent)
                                } else {
                                    if (firstDATE.compareTo(secondDATE) > 0 && firstDATE.compareTo(
                                            cutoff
                                        ) < 0
                                    ) {
                                        // Shown between the end and the cutoff, both ends
                                        // excluded, which matches the card's middle "In Review"
                                        // branch.
                                        Toast.makeText(
                                            context,
                                            "Hold on max 5 minutes, Distribution under process.",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else {
                                        // Shown before or at the end time, and also at exactly the
                                        // cutoff minute, since neither comparison above is strict
                                        // for that minute.
                                        Toast.makeText(
                                            context,
                                            "The Contest has not been Ended\nTry again after the End of Contest",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }

                            // A failed read makes the tap do nothing.
                            override fun onCancelled(error: DatabaseError) {
                            }

                        })
                } else if (list[position]["mainCategory"].toString() == "Quiz Contest") {

                    // Same tap flow as Quiz Anytime, but reading the QuizContests record by id
                    // alone.
                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                        .child("QuizContests")
                        .child(list[position]["id"].toString())
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            // Applies the same cutoff rule as the Quiz Anytime tap and differs
                            // only in which leaderboard activity it opens.
                            override fun onDataChange(sp: DataSnapshot) {
                                val details = sp.child("Details")
                                val calendar = Calendar.getInstance()
                                val simpleDateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                                val nowText = simpleDateFormat.format(calendar.time).toString()
                                val firstDATE: Date = simpleDateFormat.parse(nowText)
                                val secondDATE: Date =
                                    simpleDateFormat.parse(
                                        details
                                            .child("enddate").value.toString() + " " + details.child(
                                            "endtime"
                                        ).value,
                                        ParsePosition(0)
                                    ) ?: return
                                val fiveminscalender = Calendar.getInstance()
                                fiveminscalender.time = secondDATE


                                fiveminscalender.add(Calendar.MINUTE, 5)
                                val cutoff = fiveminscalender.time
                                val diff: Long = firstDATE.compareTo(cutoff).toLong()
                                // Strictly past end plus five minutes opens the leaderboard. For
                                // example, with an end of 14:30, a tap at 14:36 opens it and a tap
                                // at 14:34 gets the wait toast.
                                if (diff > 0) {
                                    // The extras are the same set as for Quiz Anytime, without
                                    // internalID.
                                    val intent = Intent(
                                        context,
                                        QCMainLeaderBoardActivity::class.java
                                    )
                                    intent.putExtra(
                                        "category",
                                        sp.child("Details").child("category").value.toString()
                                    )
                                    intent.putExtra(
                                        "id",
                                        sp.child("Details").child("id").value.toString()
                                    )
                                    intent.putExtra(
                                        "firstprize",
                                        sp.child("Details").child("firstprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "secondprize",
                                        sp.child("Details").child("secondprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "thirdprize",
                                        sp.child("Details").child("thirdprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fourthprize",
                                        sp.child("Details").child("fourthprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fifthprize",
                                        sp.child("Details").child("fifthprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "sixthtwelveprize",
                                        sp.child("Details").child("sixthtwelveprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "thirteentwentyprize",
                                        sp.child("Details").child("thirteentwentyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "twentyonefortyprize",
                                        sp.child("Details").child("twentyonefortyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fortyonesixtyprize",
                                        sp.child("Details").child("fortyonesixtyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "sixtyoneeightyprize",
                                        sp.child("Details").child("sixtyoneeightyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "eightyonehundredprize",
                                        sp.child("Details").child("eightyonehundredprize").value.toString()
                                    )
                                    // Same shared-field assignments as in the Quiz Anytime branch,
                                    // made before starting the activity.
                                    HomeActivity.homeFragment = MyContestFragment()
                                    HomeActivity.selectedId = R.id.homeMyContest
                                    context.startActivity(intent)
                                } else {
                                    if (firstDATE.compareTo(secondDATE) > 0 && firstDATE.compareTo(
                                            cutoff
                                        ) < 0
                                    ) {
                                        // Between the end and the cutoff.
                                        Toast.makeText(
                                            context,
                                            "Hold on max 5 minutes, Distribution under process.",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            context,
                                            "The Contest has not been Ended\nTry again after the End of Contest",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }

                            override fun onCancelled(error: DatabaseError) {
                            }

                        })
                } else if (list[position]["mainCategory"].toString() == "Battle Quiz") {

                    // Battle Quiz taps read the whole record and use the same leaderboard count
                    // test as the status card.
                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                        .child("BattleQuiz")
                        .child(list[position]["id"].toString())
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            // No dates are involved; the only condition for opening is the
                            // leaderboard entry count.
                            override fun onDataChange(sp: DataSnapshot) {

                                val leaderboard = sp.child("LeaderBoard")

                                // Opens only when exactly 2 entries are stored under this row's
                                // internalID, which is the same test that turned the card green.
                                if (leaderboard.child(
                                        list[position]["internalID"].toString()
                                    ).childrenCount.toString().toInt() == 2
                                ) {
                                    // Unlike the timed contests, this intent also carries
                                    // internalID, taken from the row rather than from the record.
                                    val intent =
                                        Intent(context, BQMainLeaderBoardActivity::class.java)
                                    intent.putExtra(
                                        "category",
                                        sp.child("Details").child("category").value.toString()
                                    )
                                    intent.putExtra(
                                        "id",
                                        sp.child("Details").child("id").value.toString()
                                    )
                                    // A row built without internalID passes the text "null" here,
                                    // because the map holds that text.
                                    intent.putExtra("internalID", list[position]["internalID"].toString())
                                    intent.putExtra(
                                        "firstprize",
                                        sp.child("Details").child("firstprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "secondprize",
                                        sp.child("Details").child("secondprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "thirdprize",
                                        sp.child("Details").child("thirdprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fourthprize",
                                        sp.child("Details").child("fourthprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fifthprize",
                                        sp.child("Details").child("fifthprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "sixthtwelveprize",
                                        sp.child("Details").child("sixthtwelveprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "thirteentwentyprize",
                                        sp.child("Details").child("thirteentwentyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "twentyonefortyprize",
                                        sp.child("Details").child("twentyonefortyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "fortyonesixtyprize",
                                        sp.child("Details").child("fortyonesixtyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "sixtyoneeightyprize",
                                        sp.child("Details").child("sixtyoneeightyprize").value.toString()
                                    )
                                    intent.putExtra(
                                        "eightyonehundredprize",
                                        sp.child("Details").child("eightyonehundredprize").value.toString()
                                    )
                                    // Same shared-field assignments as in the other two branches.
                                    HomeActivity.homeFragment = MyContestFragment()
                                    HomeActivity.selectedId = R.id.homeMyContest
                                    context.startActivity(intent)
                                } else {
                                    // Any count other than 2 gets this message. There is no
                                    // separate wait message for Battle Quiz.
                                    Toast.makeText(
                                        context,
                                        "The Contest has not been Ended\nTry again after the End of Contest",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                            }

                            // A failed read leaves the tap without effect.
                            override fun onCancelled(error: DatabaseError) {
                            }

                        })
                }
            }
        }

        /**
         * One row per map in the shared list; this count changes when the fragment builds a new
         * list and a new adapter, not through in-place updates.
         */
        override fun getItemCount(): Int {
            return list.size
        }

    }

}
