/*
 * Lists the quizzes that the signed-in user can still join, read live from the Firebase Realtime
 * Database, and starts a quiz through a chain of dialogs and single reads. A tab row chooses
 * either the whole AdminPanel/QuizAnytime tree or one category node under it. listenList swaps the
 * live list listener, and that listener's onDataChange keeps a quiz only if it passes its status,
 * end time and leaderboard checks, storing it as a map of strings that QuizAnytimeAdapter binds
 * row by row. Each row runs its own one-second loop for the time left, and sets its play button to
 * Upcoming or Play Now once per bind. Joining runs from openQuizRules through onDialogClick to
 * playQuizAnytime, and letsPlay reads the quiz details, writes one coin-history record to two
 * places and reads the questions.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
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
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BottomSheetFragments.CAQuizDescriptionBottomSheetFragment
import com.fennetra.android.BottomSheetFragments.WinningsBottomSheetFragment
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.R
import com.fennetra.android.databinding.FragmentQuizAnytimeBinding
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds the tab row, the image slider and the quiz RecyclerView, and is itself the click listener
 * for the six tab views that initialize sets up; onClick tells the tabs apart by view id.
 */
class QuizAnytimeFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned first in onCreateView; initialize and every database callback reach the views
     * through it, so nothing may read it before that assignment.
     */
    lateinit var binding: FragmentQuizAnytimeBinding
    /**
     * Holds the node name of the selected tab, or "All" for the whole tree. The refresh handler
     * reads it to pick the reference to listen on, and the category callbacks read it again when
     * they build the Prizes paths for each quiz.
     */
    var quizCategory = "All"
    /**
     * item1 to item6 are the six tabs: item1 is All, and item2 to item6 map to CurrentAffairs, GK,
     * GeneralScience, Maths and Reasoning in that order, as the branches of onClick set them.
     */
    private lateinit var item1:TextView
    private lateinit var item2:TextView
    private lateinit var item3:TextView
    private lateinit var item4:TextView
    private lateinit var item5:TextView
    private lateinit var item6:TextView
    /**
     * Holds the indicator that slides under the chosen tab. Its x is the zero-based tab index
     * times one tab's width, so the positions are right only while all tabs are equally wide.
     */
    private lateinit var select:TextView
    /**
     * Holds the text colours that item2 had when initialize ran. They are used to reset every
     * unselected tab, while the selected tab is set to plain white.
     */
    private lateinit var def: ColorStateList
    /**
     * Holds the reference that the current list listener is registered on. It is kept so the
     * listener can be removed from that same node when the tab changes or the view is destroyed.
     */
    private var listRef: DatabaseReference? = null
    /**
     * Holds the listener currently registered through listenList, or null before the first
     * registration.
     */
    private var listListener: ValueEventListener? = null
    /**
     * Holds the listener on AdminPanel/SliderImages. It is assigned in onCreateView and removed in
     * onDestroyView, so onDestroyView needs onCreateView to have run first, or the lateinit access
     * throws.
     */
    private lateinit var sliderListener: ValueEventListener


    /**
     * Inflates the binding, wires the tabs, starts the slider listener and the All list listener,
     * and installs the pull-to-refresh handler. Both database listeners deliver their data through
     * callbacks, not while this method runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentQuizAnytimeBinding.inflate(layoutInflater)

        // Must come after the binding is inflated, because it looks the tab views up under
        // binding.root.
        initialize()
        // addValueEventListener returns the listener it was given, so sliderListener is the exact
        // instance that onDestroyView later removes.
        sliderListener = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SliderImages")
            .addValueEventListener(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Rebuilt from nothing on every change, so removed images disappear too. There
                    // is one slide per child, in snapshot order, and an empty SliderImages node
                    // gives an empty list.
                    val imageList = ArrayList<SlideModel>() // Create image list
                    for(sp in snapshot.children){
                        // A child without a url value turns into the text null through Kotlin's
                        // toString on a nullable value, and it still adds a slide.
                        imageList.add(SlideModel(sp.child("url").value.toString(), ScaleTypes.FIT))
                    }
                    binding.slider.setImageList(imageList)
                }

                // A failed or denied read leaves the slider with the images it already has.
                override fun onCancelled(error: DatabaseError) {
                 // nothing to do here
                }

            })
        val lin = LinearLayoutManager(context)
        // With both stackFromEnd and reverseLayout set, the rows are drawn in reverse list order,
        // so the map added last appears at the top of the screen.
        lin.stackFromEnd = true
        lin.reverseLayout = true
        binding.quizAnytimeRecyclerView.layoutManager = lin
        // Sets up the initial list for the All tab. It listens on the whole QuizAnytime node,
        // whose children are categories and whose grandchildren are quizzes, which is why the walk
        // below has two nested loops. The listener is registered through listenList, so picking a
        // tab later replaces it.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
            .listenList(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Collects one map per quiz that passes the filters, each map holding ten
                    // string fields copied from that quiz's Details.
                    val list = ArrayList<HashMap<String,String>>()
                    // The same object is handed to the adapter and to every Prizes listener
                    // started below, so all of them share it. What those listeners put into it is
                    // up to their own classes.
                    val prizesList = ArrayList<HashMap<String,String>>()
                    // Builds a new adapter on every data change. context is null once the fragment
                    // is detached, and then the RecyclerView gets a null adapter and shows no
                    // rows. Both FragmentManager arguments are the activity's
                    // supportFragmentManager.
                    val quizAnytimeAdapter = context?.let {
                        QuizAnytimeAdapter(it, activity!!.supportFragmentManager,
                            list, prizesList,
                            activity!!.supportFragmentManager
                        )
                    }
                    // The adapter is set before the list is filled. It keeps a reference to this
                    // same list object, so the maps added in the loop below are what it counts and
                    // binds at the next layout pass.
                    binding.quizAnytimeRecyclerView.adapter = quizAnytimeAdapter
                    // Here sp is a category node and s is a quiz under it. A quiz keeps its fields
                    // under a Details child and its players under a LeaderBoard child.
                    for(sp in snapshot.children){
                        for(s in sp.children){
                            val details = s.child("Details")
                            val c: Calendar = Calendar.getInstance()
                            c.timeInMillis = System.currentTimeMillis()
                            val df2: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            // Formatting the current time with the pattern and parsing it back
                            // drops the seconds and milliseconds, so now is compared with the end
                            // at whole-minute precision. The pattern is the full English month
                            // name, a two-digit day, a four-digit year, a 24-hour hour and
                            // minutes, then an AM/PM marker.
                            val currentDateTime: Date = df2.parse(df2.format(c.time).toString())
                            // Joins enddate and endtime with one space, so the two fields together
                            // must match the pattern. A missing field becomes the text null and
                            // then fails to parse.
                            val endDate = details.child("enddate").value.toString() + " " +
                                    details.child("endtime").value.toString()
                            // The ParsePosition overload returns null instead of throwing, and
                            // continue then skips only a quiz whose end can't be read. The
                            // overload also accepts text that has extra characters after the part
                            // that matches.
                            val endDateTime: Date = df2.parse(endDate, ParsePosition(0)) ?: continue
                            // A quiz is kept only when status is exactly enable and now is
                            // strictly before the end. Because now has lost its seconds, a quiz
                            // whose end is the current minute already compares equal and is
                            // dropped: with now at 10:30:45 and the end at 10:30, the compare
                            // gives 0.
                            if(details.child("status").value.toString() == "enable"
                                && currentDateTime.compareTo(endDateTime) < 0){
                                // An empty LeaderBoard means nobody has joined, so the user can't
                                // have joined either, and the quiz is listed without any
                                // phone-number check.
                                if(s.child("LeaderBoard").childrenCount.toInt() == 0){
                                    // Starts one single-value read per listed quiz, on its
                                    // Details/Prizes node. The path is built from the category key
                                    // and the quiz key, and the listener answers later, after this
                                    // onDataChange has returned.
                                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                        .child("QuizAnytime").child(sp.key.toString()).child(s.key.toString())
                                        .child("Details").child("Prizes").addListenerForSingleValueEvent(
                                            AllEmptyPrizesListener(prizesList)
                                        )
                                    // Every field is copied as a string, and a missing child
                                    // becomes the text null. The adapter later calls toInt on
                                    // totalseats and leftseats, so those two fields must hold
                                    // whole numbers.
                                    val hashMap = HashMap<String,String>()
                                    hashMap["id"] = details.child("id").value.toString()
                                    hashMap["category"] = details.child("category").value.toString()
                                    hashMap["status"] = details.child("status").value.toString()
                                    hashMap["time"] = details.child("time").value.toString()
                                    hashMap["endtime"] = details.child("endtime").value.toString()
                                    hashMap["fee"] = details.child("fee").value.toString()
                                    hashMap["totalseats"] = details.child("totalseats").value.toString()
                                    hashMap["leftseats"] = details.child("leftseats").value.toString()
                                    hashMap["date"] = details.child("date").value.toString()
                                    hashMap["enddate"] = details.child("enddate").value.toString()
                                    list.add(hashMap)
                                }
                                else{
                                    // Collects the phonenumber of every leaderboard entry, so the
                                    // quiz can be hidden once the signed-in user appears among
                                    // them.
                                    val joinedPhoneNumber = ArrayList<String>()
                                    for(entry in s.child("LeaderBoard").children){
                                        joinedPhoneNumber.add(entry.child("phonenumber").value.toString())
                                    }
                                    // Compares against the Firebase user's phone number.
                                    // currentUser!! throws when nobody is signed in, and a user
                                    // without a phone number is compared as the text null.
                                    if(!joinedPhoneNumber.contains(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())){
                                        // Starts the same Prizes read as in the empty-board
                                        // branch, but with the not-joined listener class. The map
                                        // built below is field for field the same as the one
                                        // above.
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                            .child("QuizAnytime").child(sp.key.toString())
                                            .child(s.key.toString()).child("Details").child("Prizes")
                                            .addListenerForSingleValueEvent(AllNotJoinedPrizesListener(prizesList))
                                        val hashMap = HashMap<String,String>()
                                        hashMap["id"] = details.child("id").value.toString()
                                        hashMap["category"] = details.child("category").value.toString()
                                        hashMap["status"] = details.child("status").value.toString()
                                        hashMap["time"] = details.child("time").value.toString()
                                        hashMap["endtime"] = details.child("endtime").value.toString()
                                        hashMap["fee"] = details.child("fee").value.toString()
                                        hashMap["totalseats"] = details.child("totalseats").value.toString()
                                        hashMap["leftseats"] = details.child("leftseats").value.toString()
                                        hashMap["date"] = details.child("date").value.toString()
                                        hashMap["enddate"] = details.child("enddate").value.toString()
                                        list.add(hashMap)
                                    }
                                }
                            }
                        }
                    }
                }
                // A cancelled read leaves the previous adapter and its rows in place.
                override fun onCancelled(error: DatabaseError) {
                    //   nothing to do here
                }

            })


        // Pull to refresh re-registers the list listener for the current tab. listenList removes
        // the old listener first, so repeated pulls never stack listeners on the node.
        binding.refreshing.setOnRefreshListener{
            // "All" listens on the whole tree. Any other value is a category node name and is
            // appended to the path.
            if(quizCategory == "All")
                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                    .listenList(QuizAnytimeListener(this@QuizAnytimeFragment))
            else
                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                    .child(quizCategory)
                    .listenList(QuizAnytimeListListener(this@QuizAnytimeFragment))
            // Clears the spinner at once, without waiting for the new listener's first callback.
            binding.refreshing.isRefreshing = false
        }
        return binding.root

    }
    // The quiz list has one live listener, for the category shown; the one before it is removed
    private fun DatabaseReference.listenList(listener: ValueEventListener) {
        // Removes the old listener through the stored reference, not the receiver, so it is taken
        // off the node it was really added to. For example, moving from All to GK removes it from
        // the whole tree, not from the GK node.
        listListener?.let { listRef?.removeEventListener(it) }
        listRef = this
        // addValueEventListener hands back the same listener object, and that object is stored for
        // the next removal.
        listListener = addValueEventListener(listener)
    }

    /**
     * Runs when the view is torn down even though the fragment may live on. Without these
     * removals, the database callbacks would keep writing into the binding of a view that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listListener?.let { listRef?.removeEventListener(it) }
        // Removes the slider listener through a newly built reference to the same path, using the
        // instance kept in sliderListener.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SliderImages").removeEventListener(sliderListener)
        // Recycling the rows ends their time-left loops
        binding.quizAnytimeRecyclerView.adapter = null
    }

    /**
     * Finds the tab views under binding.root and makes the fragment their click listener. def is
     * read here, before any tab has been recoloured by onClick.
     */
    private fun initialize() {
        item1 = binding.root.findViewById(R.id.item1)
        item2 = binding.root.findViewById(R.id.item2)
        item3 = binding.root.findViewById(R.id.item3)
        item4 = binding.root.findViewById(R.id.item4)
        item5 = binding.root.findViewById(R.id.item5)
        item6 = binding.root.findViewById(R.id.item6)
        select = binding.root.findViewById(R.id.select)
        item1.setOnClickListener(this@QuizAnytimeFragment)
        item2.setOnClickListener(this@QuizAnytimeFragment)
        item3.setOnClickListener(this@QuizAnytimeFragment)
        item4.setOnClickListener(this@QuizAnytimeFragment)
        item5.setOnClickListener(this@QuizAnytimeFragment)
        item6.setOnClickListener(this@QuizAnytimeFragment)

        def = item2.textColors
    }
    /**
     * Every branch recolours the tabs, moves the indicator, records quizCategory and replaces the
     * list listener through listenList. A click on a view with any other id does nothing. The All
     * branch repeats the two-level walk from onCreateView, and the five category branches walk
     * only one level, because their snapshot is already the category node.
     */
    override fun onClick(view: View?) {
        if(view?.id == R.id.item1){
            // x is an absolute position inside the parent, so the first tab moves the indicator to
            // 0. The animator starts on its own and runs for 100 ms.
            select.animate().x(0f).setDuration(100)
            item1.setTextColor(Color.WHITE)
            item2.setTextColor(def)
            item3.setTextColor(def)
            item4.setTextColor(def)
            item5.setTextColor(def)
            item6.setTextColor(def)
            quizCategory = "All"
            // Uses the same two-level listener as onCreateView, except that its Prizes reads use
            // the AllTab listener classes.
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                .listenList(object : ValueEventListener{
                    // Each change rebuilds both the list and the adapter, so the rows never keep
                    // entries from an earlier snapshot.
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val list = ArrayList<HashMap<String,String>>()
                        val prizesList = ArrayList<HashMap<String,String>>()
                        val quizAnytimeAdapter = context?.let {
                            QuizAnytimeAdapter(it, activity!!.supportFragmentManager,
                                list, prizesList,
                                activity!!.supportFragmentManager
                            )
                        }
                        binding.quizAnytimeRecyclerView.adapter = quizAnytimeAdapter
                        for(sp in snapshot.children){
                            for(s in sp.children){
                                val details = s.child("Details")
                                val c: Calendar = Calendar.getInstance()
                                c.timeInMillis = System.currentTimeMillis()
                                val df2: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                                val currentDateTime: Date = df2.parse(df2.format(c.time).toString())
                                val endDate = details.child("enddate").value.toString() + " " +
                                        details.child("endtime").value.toString()
                                val endDateTime: Date = df2.parse(endDate, ParsePosition(0)) ?: continue
                                if(details.child("status").value.toString() == "enable"
                                    && currentDateTime.compareTo(endDateTime) < 0){
                                    if(s.child("LeaderBoard").childrenCount.toInt() == 0){
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                            .child("QuizAnytime").child(sp.key.toString()).child(s.key.toString())
                                            .child("Details").child("Prizes").addListenerForSingleValueEvent(
                                                AllTabEmptyPrizesListener(prizesList)
                                            )
                                        val hashMap = HashMap<String,String>()
                                        hashMap["id"] = details.child("id").value.toString()
                                        hashMap["category"] = details.child("category").value.toString()
                                        hashMap["status"] = details.child("status").value.toString()
                                        hashMap["time"] = details.child("time").value.toString()
                                        hashMap["endtime"] = details.child("endtime").value.toString()
                                        hashMap["fee"] = details.child("fee").value.toString()
                                        hashMap["totalseats"] = details.child("totalseats").value.toString()
                                        hashMap["leftseats"] = details.child("leftseats").value.toString()
                                        hashMap["date"] = details.child("date").value.toString()
                                        hashMap["enddate"] = details.child("enddate").value.toString()
                                        list.add(hashMap)
                                    }
                                    else{
                                        val joinedPhoneNumber = ArrayList<String>()
                                        for(entry in s.child("LeaderBoard").children){
                                            joinedPhoneNumber.add(entry.child("phonenumber").value.toString())
                                        }
                                        // A quiz the user already appears in is skipped, and its
                                        // Prizes are not read.
                                        if(!joinedPhoneNumber.contains(
                                                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                        ){
                                            FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                                .child("QuizAnytime").child(sp.key.toString())
                                                .child(s.key.toString()).child("Details").child("Prizes")
                                                .addListenerForSingleValueEvent(AllTabNotJoinedPrizesListener(prizesList))
                                            val hashMap = HashMap<String,String>()
                                            hashMap["id"] = details.child("id").value.toString()
                                            hashMap["category"] = details.child("category").value.toString()
                                            hashMap["status"] = details.child("status").value.toString()
                                            hashMap["time"] = details.child("time").value.toString()
                                            hashMap["endtime"] = details.child("endtime").value.toString()
                                            hashMap["fee"] = details.child("fee").value.toString()
                                            hashMap["totalseats"] = details.child("totalseats").value.toString()
                                            hashMap["leftseats"] = details.child("leftseats").value.toString()
                                            hashMap["date"] = details.child("date").value.toString()
                                            hashMap["enddate"] = details.child("enddate").value.toString()
                                            list.add(hashMap)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    override fun onCancelled(error: DatabaseError) {
                    //nothing to do here
                    }
                })

        }
        else if(view?.id == R.id.item2){
            item1.setTextColor(def)
            item2.setTextColor(Color.WHITE)
            item3.setTextColor(def)
            item4.setTextColor(def)
            item5.setTextColor(def)
            item6.setTextColor(def)
            // The indicator's x is one tab width times the zero-based index: with 180 px tabs,
            // item2 moves it to 180.
            val x = item2.width.toFloat() * 1
            select.animate().x(x).setDuration(100)
            // The callbacks below read quizCategory when they run, not when they were created. The
            // Prizes paths they build are right only because listenList removes this listener as
            // soon as another tab is picked.
            quizCategory = "CurrentAffairs"
            // Only QuizAnytime/CurrentAffairs is watched while this tab is selected.
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                .child(quizCategory)
                .listenList(object : ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val list = ArrayList<HashMap<String,String>>()
                        val prizesList = ArrayList<HashMap<String,String>>()
                        val quizAnytimeAdapter = context?.let {
                            QuizAnytimeAdapter(it, activity!!.supportFragmentManager,
                                list, prizesList,
                                activity!!.supportFragmentManager
                            )
                        }
                        binding.quizAnytimeRecyclerView.adapter = quizAnytimeAdapter
                        // Here sp is the quiz itself, so Details and LeaderBoard are read straight
                        // from it. The time, status and leaderboard rules match the All walk.
                        for(sp in snapshot.children){
                            val details = sp.child("Details")
                            val c: Calendar = Calendar.getInstance()
                            c.timeInMillis = System.currentTimeMillis()
                            val df2: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            val currentDateTime: Date = df2.parse(df2.format(c.time).toString())
                            val endDate = details.child("enddate").value.toString() + " " +
                                    details.child("endtime").value.toString()
                            val endDateTime: Date = df2.parse(endDate, ParsePosition(0)) ?: continue
                            if(details.child("status").value.toString() == "enable"
                                && currentDateTime.compareTo(endDateTime) < 0){
                                // With an empty board, the quiz is listed without a phone check
                                // and its Prizes are read with this category's empty-board
                                // listener.
                                if(sp.child("LeaderBoard").childrenCount.toInt() == 0){
                                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                        .child("QuizAnytime").child(quizCategory).child(sp.key.toString())
                                        .child("Details").child("Prizes").addListenerForSingleValueEvent(
                                            CurrentAffairsEmptyPrizesListener(prizesList)
                                        )
                                    val hashMap = HashMap<String,String>()
                                    hashMap["id"] = details.child("id").value.toString()
                                    hashMap["category"] = details.child("category").value.toString()
                                    hashMap["status"] = details.child("status").value.toString()
                                    hashMap["time"] = details.child("time").value.toString()
                                    hashMap["endtime"] = details.child("endtime").value.toString()
                                    hashMap["fee"] = details.child("fee").value.toString()
                                    hashMap["totalseats"] = details.child("totalseats").value.toString()
                                    hashMap["leftseats"] = details.child("leftseats").value.toString()
                                    hashMap["date"] = details.child("date").value.toString()
                                    hashMap["enddate"] = details.child("enddate").value.toString()
                                    list.add(hashMap)
                                }
                                else{
                                    val joinedPhoneNumber = ArrayList<String>()
                                    for(entry in sp.child("LeaderBoard").children){
                                        joinedPhoneNumber.add(entry.child("phonenumber").value.toString())
                                    }
                                    if(!joinedPhoneNumber.contains(
                                            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    ){
                                        // The user has not joined this quiz, so its Prizes are
                                        // read with the not-joined listener and the quiz is
                                        // listed.
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                            .child("QuizAnytime").child(quizCategory)
                                            .child(sp.key.toString()).child("Details").child("Prizes")
                                            .addListenerForSingleValueEvent(CurrentAffairsNotJoinedPrizesListener(prizesList))
                                        val hashMap = HashMap<String,String>()
                                        hashMap["id"] = details.child("id").value.toString()
                                        hashMap["category"] = details.child("category").value.toString()
                                        hashMap["status"] = details.child("status").value.toString()
                                        hashMap["time"] = details.child("time").value.toString()
                                        hashMap["endtime"] = details.child("endtime").value.toString()
                                        hashMap["fee"] = details.child("fee").value.toString()
                                        hashMap["totalseats"] = details.child("totalseats").value.toString()
                                        hashMap["leftseats"] = details.child("leftseats").value.toString()
                                        hashMap["date"] = details.child("date").value.toString()
                                        hashMap["enddate"] = details.child("enddate").value.toString()
                                        list.add(hashMap)
                                    }
                                }
                            }
                    }
                    }
                    override fun onCancelled(error: DatabaseError) {
                    //nothing to do here
                    }
                })
        }
        else if(view?.id == R.id.item3){
            item1.setTextColor(def)
            item2.setTextColor(def)
            item3.setTextColor(Color.WHITE)
            item4.setTextColor(def)
            item5.setTextColor(def)
            item6.setTextColor(def)
            // Index 2: with 180 px tabs the indicator moves to 360.
            val x = item2.width.toFloat() * 2
            select.animate().x(x).setDuration(100)
            // GK is both the node name under QuizAnytime and the category text that the adapter
            // matches to pick the row image.
            quizCategory = "GK"
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                .child(quizCategory)
                .listenList(object : ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val list = ArrayList<HashMap<String,String>>()
                        val prizesList = ArrayList<HashMap<String,String>>()
                        val quizAnytimeAdapter = context?.let {
                            QuizAnytimeAdapter(it, activity!!.supportFragmentManager,
                                list, prizesList,
                                activity!!.supportFragmentManager
                            )
                        }
                        binding.quizAnytimeRecyclerView.adapter = quizAnytimeAdapter
                        for(sp in snapshot.children){
                            val details = sp.child("Details")
                            val c: Calendar = Calendar.getInstance()
                            c.timeInMillis = System.currentTimeMillis()
                            val df2: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            val currentDateTime: Date = df2.parse(df2.format(c.time).toString())
                            val endDate = details.child("enddate").value.toString() + " " +
                                    details.child("endtime").value.toString()
                            val endDateTime: Date = df2.parse(endDate, ParsePosition(0)) ?: continue
                            if(details.child("status").value.toString() == "enable"
                                && currentDateTime.compareTo(endDateTime) < 0){
                                if(sp.child("LeaderBoard").childrenCount.toInt() == 0){
                                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                        .child("QuizAnytime").child(quizCategory).child(sp.key.toString())
                                        .child("Details").child("Prizes").addListenerForSingleValueEvent(
                                            GkEmptyPrizesListener(prizesList)
                                        )
                                    val hashMap = HashMap<String,String>()
                                    hashMap["id"] = details.child("id").value.toString()
                                    hashMap["category"] = details.child("category").value.toString()
                                    hashMap["status"] = details.child("status").value.toString()
                                    hashMap["time"] = details.child("time").value.toString()
                                    hashMap["endtime"] = details.child("endtime").value.toString()
                                    hashMap["fee"] = details.child("fee").value.toString()
                                    hashMap["totalseats"] = details.child("totalseats").value.toString()
                                    hashMap["leftseats"] = details.child("leftseats").value.toString()
                                    hashMap["date"] = details.child("date").value.toString()
                                    hashMap["enddate"] = details.child("enddate").value.toString()
                                    list.add(hashMap)
                                }
                                else{
                                    val joinedPhoneNumber = ArrayList<String>()
                                    for(entry in sp.child("LeaderBoard").children){
                                        joinedPhoneNumber.add(entry.child("phonenumber").value.toString())
                                    }
                                    if(!joinedPhoneNumber.contains(
                                            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    ){
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                            .child("QuizAnytime").child(quizCategory)
                                            .child(sp.key.toString()).child("Details").child("Prizes")
                                            .addListenerForSingleValueEvent(GkNotJoinedPrizesListener(prizesList))
                                        val hashMap = HashMap<String,String>()
                                        hashMap["id"] = details.child("id").value.toString()
                                        hashMap["category"] = details.child("category").value.toString()
                                        hashMap["status"] = details.child("status").value.toString()
                                        hashMap["time"] = details.child("time").value.toString()
                                        hashMap["endtime"] = details.child("endtime").value.toString()
                                        hashMap["fee"] = details.child("fee").value.toString()
                                        hashMap["totalseats"] = details.child("totalseats").value.toString()
                                        hashMap["leftseats"] = details.child("leftseats").value.toString()
                                        hashMap["date"] = details.child("date").value.toString()
                                        hashMap["enddate"] = details.child("enddate").value.toString()
                                        list.add(hashMap)
                                    }
                                }
                            }
                        }
                    }
                    override fun onCancelled(error: DatabaseError) {
                    //nothing to do here
                    }
                })
        }
        else if(view?.id == R.id.item4){
            item1.setTextColor(def)
            item2.setTextColor(def)
            item3.setTextColor(def)
            item4.setTextColor(Color.WHITE)
            item5.setTextColor(def)
            item6.setTextColor(def)
            // Index 3, using item3's width: with 180 px tabs the indicator moves to 540.
            val x = item3.width.toFloat() * 3
            select.animate().x(x).setDuration(100)
            // GeneralScience is both the node under QuizAnytime and the category text that selects
            // the row image.
            quizCategory = "GeneralScience"
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                .child(quizCategory)
                .listenList(object : ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val list = ArrayList<HashMap<String,String>>()
                        val prizesList = ArrayList<HashMap<String,String>>()
                        val quizAnytimeAdapter = context?.let {
                            QuizAnytimeAdapter(it, activity!!.supportFragmentManager,
                                list, prizesList,
                                activity!!.supportFragmentManager
                            )
                        }
                        binding.quizAnytimeRecyclerView.adapter = quizAnytimeAdapter
                        for(sp in snapshot.children){
                            val details = sp.child("Details")
                            val c: Calendar = Calendar.getInstance()
                            c.timeInMillis = System.currentTimeMillis()
                            val df2: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            val currentDateTime: Date = df2.parse(df2.format(c.time).toString())
                            val endDate = details.child("enddate").value.toString() + " " +
                                    details.child("endtime").value.toString()
                            val endDateTime: Date = df2.parse(endDate, ParsePosition(0)) ?: continue
                            if(details.child("status").value.toString() == "enable"
                                && currentDateTime.compareTo(endDateTime) < 0){
                                if(sp.child("LeaderBoard").childrenCount.toInt() == 0){
                                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                        .child("QuizAnytime").child(quizCategory).child(sp.key.toString())
                                        .child("Details").child("Prizes").addListenerForSingleValueEvent(
                                            GeneralScienceEmptyPrizesListener(prizesList)
                                        )
                                    val hashMap = HashMap<String,String>()
                                    hashMap["id"] = details.child("id").value.toString()
                                    hashMap["category"] = details.child("category").value.toString()
                                    hashMap["status"] = details.child("status").value.toString()
                                    hashMap["time"] = details.child("time").value.toString()
                                    hashMap["endtime"] = details.child("endtime").value.toString()
                                    hashMap["fee"] = details.child("fee").value.toString()
                                    hashMap["totalseats"] = details.child("totalseats").value.toString()
                                    hashMap["leftseats"] = details.child("leftseats").value.toString()
                                    hashMap["date"] = details.child("date").value.toString()
                                    hashMap["enddate"] = details.child("enddate").value.toString()
                                    list.add(hashMap)
                                }
                                else{
                                    val joinedPhoneNumber = ArrayList<String>()
                                    for(entry in sp.child("LeaderBoard").children){
                                        joinedPhoneNumber.add(entry.child("phonenumber").value.toString())
                                    }
                                    if(!joinedPhoneNumber.contains(
                                            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    ){
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                            .child("QuizAnytime").child(quizCategory)
                                            .child(sp.key.toString()).child("Details").child("Prizes")
                                            .addListenerForSingleValueEvent(GeneralScienceNotJoinedPrizesListener(prizesList))
                                        val hashMap = HashMap<String,String>()
                                        hashMap["id"] = details.child("id").value.toString()
                                        hashMap["category"] = details.child("category").value.toString()
                                        hashMap["status"] = details.child("status").value.toString()
                                        hashMap["time"] = details.child("time").value.toString()
                                        hashMap["endtime"] = details.child("endtime").value.toString()
                                        hashMap["fee"] = details.child("fee").value.toString()
                                        hashMap["totalseats"] = details.child("totalseats").value.toString()
                                        hashMap["leftseats"] = details.child("leftseats").value.toString()
                                        hashMap["date"] = details.child("date").value.toString()
                                        hashMap["enddate"] = details.child("enddate").value.toString()
                                        list.add(hashMap)
                                    }
                                }
                            }
                        }
                    }
                    override fun onCancelled(error: DatabaseError) {
                    //nothing to do here
                    }
                })
        }
        else if(view?.id == R.id.item5){
            item1.setTextColor(def)
            item2.setTextColor(def)
            item3.setTextColor(def)
            item4.setTextColor(def)
            item5.setTextColor(Color.WHITE)
            item6.setTextColor(def)
            // Index 4, using item4's width: with 180 px tabs the indicator moves to 720.
            val x = item4.width.toFloat() * 4
            select.animate().x(x).setDuration(100)
            // Maths names both the watched node and the category that the adapter matches.
            quizCategory = "Maths"
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                .child(quizCategory)
                .listenList(object : ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val list = ArrayList<HashMap<String,String>>()
                        val prizesList = ArrayList<HashMap<String,String>>()
                        val quizAnytimeAdapter = context?.let {
                            QuizAnytimeAdapter(it, activity!!.supportFragmentManager,
                                list, prizesList,
                                activity!!.supportFragmentManager
                            )
                        }
                        binding.quizAnytimeRecyclerView.adapter = quizAnytimeAdapter
                        for(sp in snapshot.children){
                            val details = sp.child("Details")
                            val c: Calendar = Calendar.getInstance()
                            c.timeInMillis = System.currentTimeMillis()
                            val df2: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            val currentDateTime: Date = df2.parse(df2.format(c.time).toString())
                            val endDate = details.child("enddate").value.toString() + " " +
                                    details.child("endtime").value.toString()
                            val endDateTime: Date = df2.parse(endDate, ParsePosition(0)) ?: continue
                            if(details.child("status").value.toString() == "enable"
                                && currentDateTime.compareTo(endDateTime) < 0){
                                if(sp.child("LeaderBoard").childrenCount.toInt() == 0){
                                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                        .child("QuizAnytime").child(quizCategory).child(sp.key.toString())
                                        .child("Details").child("Prizes").addListenerForSingleValueEvent(
                                            MathsEmptyPrizesListener(prizesList)
                                        )
                                    val hashMap = HashMap<String,String>()
                                    hashMap["id"] = details.child("id").value.toString()
                                    hashMap["category"] = details.child("category").value.toString()
                                    hashMap["status"] = details.child("status").value.toString()
                                    hashMap["time"] = details.child("time").value.toString()
                                    hashMap["endtime"] = details.child("endtime").value.toString()
                                    hashMap["fee"] = details.child("fee").value.toString()
                                    hashMap["totalseats"] = details.child("totalseats").value.toString()
                                    hashMap["leftseats"] = details.child("leftseats").value.toString()
                                    hashMap["date"] = details.child("date").value.toString()
                                    hashMap["enddate"] = details.child("enddate").value.toString()
                                    list.add(hashMap)
                                }
                                else{
                                    val joinedPhoneNumber = ArrayList<String>()
                                    for(entry in sp.child("LeaderBoard").children){
                                        joinedPhoneNumber.add(entry.child("phonenumber").value.toString())
                                    }
                                    if(!joinedPhoneNumber.contains(
                                            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    ){
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                            .child("QuizAnytime").child(quizCategory)
                                            .child(sp.key.toString()).child("Details").child("Prizes")
                                            .addListenerForSingleValueEvent(MathsNotJoinedPrizesListener(prizesList))
                                        val hashMap = HashMap<String,String>()
                                        hashMap["id"] = details.child("id").value.toString()
                                        hashMap["category"] = details.child("category").value.toString()
                                        hashMap["status"] = details.child("status").value.toString()
                                        hashMap["time"] = details.child("time").value.toString()
                                        hashMap["endtime"] = details.child("endtime").value.toString()
                                        hashMap["fee"] = details.child("fee").value.toString()
                                        hashMap["totalseats"] = details.child("totalseats").value.toString()
                                        hashMap["leftseats"] = details.child("leftseats").value.toString()
                                        hashMap["date"] = details.child("date").value.toString()
                                        hashMap["enddate"] = details.child("enddate").value.toString()
                                        list.add(hashMap)
                                    }
                                }
                            }
                        }
                    }
                    override fun onCancelled(error: DatabaseError) {
                    //nothing to do here
                    }
                })
        }
        else if(view?.id == R.id.item6){
            item1.setTextColor(def)
            item2.setTextColor(def)
            item3.setTextColor(def)
            item4.setTextColor(def)
            item5.setTextColor(def)
            item6.setTextColor(Color.WHITE)
            // Index 5, using item5's width: with 180 px tabs the indicator moves to 900.
            val x = item5.width.toFloat() * 5
            select.animate().x(x).setDuration(100)
            // Reasoning names both the watched node and the category that the adapter matches.
            quizCategory = "Reasoning"
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                .child(quizCategory)
                .listenList(object : ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val list = ArrayList<HashMap<String,String>>()
                        val prizesList = ArrayList<HashMap<String,String>>()
                        val quizAnytimeAdapter = context?.let {
                            QuizAnytimeAdapter(it, activity!!.supportFragmentManager,
                                list, prizesList,
                                activity!!.supportFragmentManager
                            )
                        }
                        binding.quizAnytimeRecyclerView.adapter = quizAnytimeAdapter
                        for(sp in snapshot.children){
                            val details = sp.child("Details")
                            val c: Calendar = Calendar.getInstance()
                            c.timeInMillis = System.currentTimeMillis()
                            val df2: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                            val currentDateTime: Date = df2.parse(df2.format(c.time).toString())
                            val endDate = details.child("enddate").value.toString() + " " +
                                    details.child("endtime").value.toString()
                            val endDateTime: Date = df2.parse(endDate, ParsePosition(0)) ?: continue
                            if(details.child("status").value.toString() == "enable"
                                && currentDateTime.compareTo(endDateTime) < 0){
                                if(sp.child("LeaderBoard").childrenCount.toInt() == 0){
                                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                        .child("QuizAnytime").child(quizCategory).child(sp.key.toString())
                                        .child("Details").child("Prizes").addListenerForSingleValueEvent(
                                            ReasoningEmptyPrizesListener(prizesList)
                                        )
                                    val hashMap = HashMap<String,String>()
                                    hashMap["id"] = details.child("id").value.toString()
                                    hashMap["category"] = details.child("category").value.toString()
                                    hashMap["status"] = details.child("status").value.toString()
                                    hashMap["time"] = details.child("time").value.toString()
                                    hashMap["endtime"] = details.child("endtime").value.toString()
                                    hashMap["fee"] = details.child("fee").value.toString()
                                    hashMap["totalseats"] = details.child("totalseats").value.toString()
                                    hashMap["leftseats"] = details.child("leftseats").value.toString()
                                    hashMap["date"] = details.child("date").value.toString()
                                    hashMap["enddate"] = details.child("enddate").value.toString()
                                    list.add(hashMap)
                                }
                                else{
                                    val joinedPhoneNumber = ArrayList<String>()
                                    for(entry in sp.child("LeaderBoard").children){
                                        joinedPhoneNumber.add(entry.child("phonenumber").value.toString())
                                    }
                                    if(!joinedPhoneNumber.contains(
                                            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    ){
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                            .child("QuizAnytime").child(quizCategory)
                                            .child(sp.key.toString()).child("Details").child("Prizes")
                                            .addListenerForSingleValueEvent(ReasoningNotJoinedPrizesListener(prizesList))
                                        val hashMap = HashMap<String,String>()
                                        hashMap["id"] = details.child("id").value.toString()
                                        hashMap["category"] = details.child("category").value.toString()
                                        hashMap["status"] = details.child("status").value.toString()
                                        hashMap["time"] = details.child("time").value.toString()
                                        hashMap["endtime"] = details.child("endtime").value.toString()
                                        hashMap["fee"] = details.child("fee").value.toString()
                                        hashMap["totalseats"] = details.child("totalseats").value.toString()
                                        hashMap["leftseats"] = details.child("leftseats").value.toString()
                                        hashMap["date"] = details.child("date").value.toString()
                                        hashMap["enddate"] = details.child("enddate").value.toString()
                                        list.add(hashMap)
                                    }
                                }
                            }
                        }
                    }
                    override fun onCancelled(error: DatabaseError) {
                        //nothing to do here
                    }
                })
        }
    }

    /**
     * Binds one map from the list to each row. The list is held as given, so the rows reflect
     * whatever the fragment's callback added to it. The empty primary constructor leaves the
     * lateinit fields unset, so an instance must come from the five-argument constructor, or its
     * first inflate or bind throws.
     */
    class QuizAnytimeAdapter():RecyclerView.Adapter<QuizAnytimeAdapter.CustomViewHolder>(){
        /**
         * Used to inflate rows and to open the shared preferences on every tick of the time-left
         * loop.
         */
        private lateinit var context: Context
        /**
         * Holds the rows in list order, before the layout manager reverses them; getItemCount and
         * every bind read it directly.
         */
        private lateinit var list : ArrayList<HashMap<String,String>>
        private lateinit var prizesList: ArrayList<HashMap<String,String>>
        private lateinit var fragmentManager : FragmentManager
        private lateinit var support : FragmentManager

        /**
         * Looks each row view up once per inflated row. Going by what the code writes into them,
         * startDate shows the end date or the time left, and endTime shows the start date and
         * time.
         */
        inner class CustomViewHolder(itemview: View):RecyclerView.ViewHolder(itemview){
             val img: CircleImageView
             val title: TextView
             val startDate: TextView
             val endTime: TextView
             val entryFeesTxt: TextView
             val allTierPriceTxt: TextView
             val txtFirstPrize: TextView
             val totalSeats: TextView
             val leftSeats: TextView
             val timer: ProgressBar
             val btnPlayNow: Button

            /**
             * Because the lookups happen once per inflated view, binding a recycled row reuses
             * these references.
             */
            init {
                img = itemview.findViewById(R.id.img)
                title = itemview.findViewById(R.id.transactionTitle)
                startDate = itemview.findViewById(R.id.quizTime)
                endTime = itemview.findViewById(R.id.hjdfa)
                entryFeesTxt = itemview.findViewById(R.id.entryFeesTxt)
                allTierPriceTxt = itemview.findViewById(R.id.allTierPriceTxt)
                txtFirstPrize = itemview.findViewById(R.id.txtFirstPrize)
                totalSeats = itemview.findViewById(R.id.xyz)
                leftSeats = itemview.findViewById(R.id.abc)
                timer = itemview.findViewById(R.id.timer)
                btnPlayNow = itemview.findViewById(R.id.btnPlayNow)
            }
        }

        /**
         * In this file, both FragmentManager parameters receive the activity's
         * supportFragmentManager. fragmentManager shows the bottom sheets, and support is handed
         * on to the description sheet.
         */
        constructor(
            context: Context,
            fragmentManager: FragmentManager,
            list: ArrayList<HashMap<String,String>>,
            prizesList: ArrayList<HashMap<String,String>>,
            support: FragmentManager
        ) : this() {
            this.context = context
            this.fragmentManager = fragmentManager
            this.list = list
            this.prizesList = prizesList
            this.support = support
        }

        /**
         * Inflates the row layout against parent without attaching it, which RecyclerView
         * requires.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            return CustomViewHolder(
                LayoutInflater.from(context).inflate(R.layout.quiz_anytime,
                    parent,
                    false
                )
            )
        }

        /**
         * Sets the category image, starts the time-left loop, fills in the seats, fee and start
         * time, starts a Prizes read for this quiz and sets the play button's state. Every
         * listener here captures position, the index as it was at bind time.
         */
        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            // The category text picks a bundled drawable; any other value leaves holder.img
            // unchanged.
            if(list[position]["category"].toString() == "CurrentAffairs")
                Picasso.get().load(R.drawable.current_affairs).into(holder.img)
            else if(list[position]["category"].toString() == "GK")
                Picasso.get().load(R.drawable.general_knowledge).into(holder.img)
            else if(list[position]["category"].toString() == "GeneralScience")
                Picasso.get().load(R.drawable.general_science).into(holder.img)
            else if(list[position]["category"].toString() == "Maths")
                Picasso.get().load(R.drawable.maths).into(holder.img)
            else if(list[position]["category"].toString() == "Reasoning")
                Picasso.get().load(R.drawable.reasoning).into(holder.img)
            // Handler() binds to the current thread's looper, which is the main thread while
            // binding, so the runnables posted to it may touch views.
            val handler: Handler = Handler()
            // Declared lateinit so the Runnable can repost itself by name.
            lateinit var runnable: Runnable
            // Refreshes the remaining-time text every second
            runnable = Runnable {
                // The time flag is read on every tick, so changing that preference switches a row
                // between countdown and plain end date within about a second.
                val pref = context.getSharedPreferences("fennetraSharedPreferences", Context.MODE_PRIVATE)
                val istimeFormat = pref.getBoolean("time", false)
                if(istimeFormat){
                    val sdf = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                    // This parse has no ParsePosition and throws ParseException if enddate plus
                    // endtime doesn't match the pattern. The list builders kept only quizzes whose
                    // same text parsed with the same pattern.
                    val d2 = sdf.parse(list[position]["enddate"] + " " +list[position]["endtime"])
                    val calenderStart = Calendar.getInstance()

                    val calenderStop = Calendar.getInstance()
                    calenderStop.timeInMillis = d2.time
                    // Gives the milliseconds from now to the end. The value goes negative once the
                    // end has passed, and then every part below comes out zero or negative,
                    // because the conversion and % keep the sign.
                    val difference = calenderStop.timeInMillis - calenderStart.timeInMillis
                    val differenceInSec = TimeUnit.MILLISECONDS.toSeconds(difference) % 60
                    val differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(difference) % 60
                    val differenceInHours = TimeUnit.MILLISECONDS.toHours(difference) % 24
                    // Splits the difference into parts. For example, 90,061,000 ms is 90,061 s,
                    // giving 1 s; 1,501 min, giving 1 min; 25 h, giving 1 h; 1 day; and 0 years.
                    // The row then reads 1 Day 1 Hour 1 Minute 1 Second Left.
                    val differenceInDays = TimeUnit.MILLISECONDS.toDays(difference) % 365
                    // Counts years as blocks of 365 days, so 400 days gives 1 Year 35 Day.
                    val differenceInYears = TimeUnit.MILLISECONDS.toDays(difference) / 365
                    // The largest non-zero unit decides the wording, while hours, minutes and
                    // seconds are always shown, even when zero.
                    if(differenceInYears != 0L){
                        holder.startDate.text = differenceInYears.toString() + " Year " + "$differenceInDays Day " +
                                "$differenceInHours Hour " + "$differenceInMinutes Minute "+ "$differenceInSec Second Left"
                    }
                    else if(differenceInDays != 0L){
                        holder.startDate.text = differenceInDays.toString() + " Day " +
                                "$differenceInHours Hour " + "$differenceInMinutes Minute "+ "$differenceInSec Second Left"
                    }
                    else{
                        holder.startDate.text = differenceInHours.toString() + " Hour "+
                                "$differenceInMinutes Minute "+ "$differenceInSec Second Left"
                    }
                }
                else{
                    // With the flag off, the row shows the stored end date and end time joined by
                    // one space.
                    holder.startDate.text = list[position]["enddate"] + " " +list[position]["endtime"]
                }
                // Only while the row still shows this entry; a recycled or dropped row stops its loop
                if (holder.bindingAdapterPosition == position) handler.postDelayed(runnable, 1000)

            }
            // The first run is posted with no delay instead of being called inline, so it happens
            // after this bind returns.
            handler.postDelayed(runnable,0)
            holder.title.text = list[position]["category"].toString()
            holder.totalSeats.text = "Total Seats : " + list[position]["totalseats"]
            holder.leftSeats.text = "Left Seats : " +  list[position]["leftseats"]
            // The ProgressBar serves as a seat gauge: max is totalseats and progress is the seats
            // taken. With 100 total and 40 left it shows 60 of 100. Both fields must be
            // whole-number strings, or toInt throws NumberFormatException.
            holder.timer.max = list[position]["totalseats"].toString().toInt()
            val takenSeats: Int =
                list[position]["totalseats"].toString().toInt() - list[position]["leftseats"].toString().toInt()
            holder.timer.progress = takenSeats
            // One listener is shared by four views. Each click opens a new
            // WinningsBottomSheetFragment for this quiz's id, the literal anytime and the
            // category.
            val listner = View.OnClickListener {
                val anytime = WinningsBottomSheetFragment(
                    list[position]["id"].toString(),
                    "anytime",
                    list[position]["category"].toString()
                )
                anytime.show(fragmentManager, anytime.tag)
            }
            holder.endTime.setOnClickListener(listner)
            holder.entryFeesTxt.setOnClickListener(listner)
            holder.allTierPriceTxt.setOnClickListener(listner)
            holder.txtFirstPrize.setOnClickListener(listner)
            // Starts a new single read of this quiz's Prizes on every bind, with the path built
            // from the map's category and id fields. HolderPrizesListener receives the holder and
            // acts when the answer arrives.
            FirebaseDatabase.getInstance().reference.child("AdminPanel")
                .child("QuizAnytime").child(list[position]["category"].toString())
                .child(list[position]["id"].toString()).child("Details").child("Prizes").addListenerForSingleValueEvent(
                    HolderPrizesListener(holder)
                )

            holder.entryFeesTxt.text = "Entry Fee : ₹" + list[position]["fee"]
            // Shows the start date and the start time on two lines.
            holder.endTime.text = "Start Time : " + list[position]["date"] + "\n" + list[position]["time"]
            // Runs only once, not in a loop: the button's state is set at bind time and changes
            // only on the next bind.
            val handler1 = Handler()
            handler1.post(object : Runnable {
                override fun run() {
                    val c: Calendar = Calendar.getInstance()
                    c.timeInMillis = System.currentTimeMillis()
                    val df2: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                    // Gets now at whole-minute precision, the same way as in the list filter.
                    val currentDateTime: Date = df2.parse(df2.format(c.time).toString())
                    val endDate =
                        list[position]["date"] + " " + list[position]["time"]
                    // Parses the start date and time, whatever the variable's name says; this
                    // parse throws if they don't match the pattern.
                    val endDateTime: Date = df2.parse(endDate)
                    // Before the start minute the button reads Upcoming; from the start minute on
                    // it reads Play Now.
                    if (currentDateTime.compareTo(endDateTime) < 0) {
                        holder.btnPlayNow.text = "Upcoming"
                        // This runs after onBindViewHolder returns, so it comes after the
                        // setOnClickListener call below, which would otherwise make the button
                        // clickable again.
                        holder.btnPlayNow.isClickable = false
                        holder.btnPlayNow.setBackgroundColor(Color.parseColor("#283861"))
                        holder.btnPlayNow.visibility = View.VISIBLE
                    } else {
                        holder.btnPlayNow.text = "Play Now"
                        holder.btnPlayNow.isClickable = true
                        holder.btnPlayNow.setBackgroundColor(Color.parseColor("#1d6cba"))
                        holder.btnPlayNow.visibility = View.VISIBLE
                    }
                }
            })


            // Opens the description sheet with the row's index and the whole list. The sheet is
            // shown on fragmentManager, and support is passed into it.
            holder.btnPlayNow.setOnClickListener {
                val descriptionSheet = CAQuizDescriptionBottomSheetFragment(position, list, support)
                descriptionSheet.show(fragmentManager, descriptionSheet.tag)
            }
        }

        /**
         * Reads the count from the shared list, which the fragment's callback has finished filling
         * before the RecyclerView lays out.
         */
        override fun getItemCount(): Int {
            return list.size
        }

    }

    /**
     * Shows a cancellable dialog with the countdowntimer layout and starts a QuizCountDownTimer.
     * The timer gets the dialog's text view, the dialog itself, this fragment and the quiz
     * arguments, and its length and its finish action belong to that class.
     */
    internal fun showCountDownTimer(
        context: Context,
        activity: Activity,
        list: ArrayList<HashMap<String, String>>,
        position: Int,
        support: FragmentManager
    ) {
        val builder = AlertDialog.Builder(
            context, R.style.AlertDialogTheme
        )
        builder.setCancelable(true)
        val view = LayoutInflater.from(context).inflate(
            R.layout.countdowntimer,
            activity.findViewById(R.id.layoutDialogContainer)
        )
        builder.setView(view)
        val txt = view.findViewById<TextView>(R.id.tv_countdown)
        val alertDialog = builder.create()
        // Clearing the window background leaves only the inflated layout's own drawing visible.
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The dialog is shown before the timer starts, so the timer writes into a view that is
        // already on screen.
        alertDialog.show()
        val timer: CountDownTimer =
            QuizCountDownTimer(txt, alertDialog, this, context, activity, list, position, support)
        timer.start()
    }

    /**
     * Shows the rules dialog for list[position]. Its two buttons share one QuizRulesClickListener,
     * and nothing else happens until one of them is pressed.
     */
    fun openQuizRules(
        context: Context,
        activity: Activity,
        position: Int,
        list: ArrayList<HashMap<String, String>>,
        support: FragmentManager
    ) {
        val builder = AlertDialog.Builder(
            context, R.style.AlertDialogTheme
        )
        builder.setCancelable(true)
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_quiz_rules,
            activity.findViewById(R.id.layoutDialogContainer)
        )
        // Sets the English text first; it is overwritten below when the language flag is on.
        view.findViewById<TextView>(R.id.textMessage).text = "1) Each round will have 10 questions and, each question will have 4 options.\n\n" +
                "2) Every player will get a pre-defined time to answer each question.\n\n" +
                "3) The results will be announced shortly after the closing of your particular time slot.\n\n" +
                "4) If you exit the ongoing quiz due to any reason, the quiz will be considered as attempted.\n\n" +
                "5) The leaderboard will be decided based on maximum correct answers in minimum time.\n\n" +
                "6) Correct answers will not be shown at any point during or after the match.\n\n" +
                "7) You cannot go back to the previous question after attempting current question.\n\n" +
                "8) There will be no negative marking for any question.\n\n" +
                "9) Each quiz of the chosen category may have different set of questions but the difficulty level of the questions will remain same.\n\n" +
                "10) The leaderboard and result declared by QUIZPRO team will be final and accepted by all."
        // Opens the same preference file that the adapter reads its time flag from. When language
        // is false or missing, the English text stays.
        val pref = context.getSharedPreferences("fennetraSharedPreferences", Context.MODE_PRIVATE)
        // When the flag is true, the same ten rules are shown in Hindi.
        if (pref.getBoolean("language", false)) {
            view.findViewById<TextView>(R.id.textMessage).text = "1) प्रत्येक राउंड में 10 प्रश्न होंगे और प्रत्येक प्रश्न के 4 विकल्प होंगे।\n\n" +
                    "2) प्रत्येक खिलाड़ी को प्रत्येक प्रश्न का उत्तर देने के लिए पूर्व निर्धारित समय मिलेगा।\n\n" +
                    "3) आपको मिले समय स्लॉट के समापन के तुरंत बाद परिणाम घोषित किए जाएंगे।\n\n" +
                    "4) यदि आप किसी कारण से चल रहे क्विज़ से बाहर हो जाते हैं, तो क्विज़ को प्रयास किया गया माना जाएगा।\n\n" +
                    "5) लीडरबोर्ड न्यूनतम समय में अधिकतम सही उत्तरों के आधार पर तय किया जाएगा।\n\n" +
                    "6) मैच के दौरान या बाद में किसी भी समय सही उत्तर नहीं दिखाए जाएंगे।\n\n" +
                    "7) वर्तमान प्रश्न का प्रयास करने के बाद आप पिछले प्रश्न पर वापस नहीं जा सकते।\n\n" +
                    "8) किसी भी प्रश्न के लिए कोई नकारात्मक अंकन नहीं होगा।\n\n" +
                    "9) चुनी गई श्रेणी की प्रत्येक प्रश्नोत्तरी में प्रश्नों का अलग सेट हो सकता है लेकिन प्रश्नों का कठिनाई स्तर समान रहेगा।\n\n" +
                    "10) QUIZPRO टीम द्वारा घोषित लीडरबोर्ड और परिणाम अंतिम होंगे और सभी द्वारा स्वीकार किए जाएंगे।"
        }
        builder.setView(view)
        val alertDialog = builder.create()
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The listener gets the dialog, this fragment and the quiz arguments, which match the
        // parameters of onDialogClick.
        val onClick = QuizRulesClickListener(alertDialog, this, context, activity, position, list, support)
        view.findViewById<View>(R.id.buttonAction).setOnClickListener(onClick)
        view.findViewById<View>(R.id.buttonCancel).setOnClickListener(onClick)
        alertDialog.show()
    }

    /**
     * Needs no instance of its own: the fragment to continue on is passed in as a parameter.
     */
    companion object {
        // buttonAction and buttonCancel of the rules dialog both close it; only buttonAction goes on to play
        fun onDialogClick(
            dialog: AlertDialog,
            fragment: QuizAnytimeFragment,
            context: Context,
            activity: Activity,
            position: Int,
            list: ArrayList<HashMap<String, String>>,
            fm: FragmentManager,
            view: View?
        ) {
            // The dialog closes for either button before anything else is decided, and a null view
            // only closes it.
            dialog.cancel()
            if (view?.id == R.id.buttonAction) fragment.playQuizAnytime(context, activity, position, list, fm)
        }
    }

    /**
     * Reads Users/<phone number> once and hands the result, with the quiz list and position, to
     * PlayQuizAnytimeListener. Nothing else happens here, and currentUser!! requires a signed-in
     * user.
     */
    fun playQuizAnytime(
        context: Context,
        activity: Activity,
        position: Int,
        list: ArrayList<HashMap<String, String>>,
        support: FragmentManager
    ) {
        FirebaseDatabase.getInstance().reference.child("Users")
            .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
            .addListenerForSingleValueEvent(PlayQuizAnytimeListener(list, position, this, context, activity, support))
    }

    /**
     * Starts three separate asynchronous operations for list[position]: a read of its Details, two
     * writes of one coin-history record, and a read of its Questions. None of them waits for
     * another, so their callbacks and the writes may finish in any order.
     */
    internal fun letsPlay(
        context: Context,
        activity: Activity,
        list: ArrayList<HashMap<String, String>>,
        position: Int,
        support: FragmentManager
    ) {
        // The Details read gets only the list and the position, through LetsPlayDetailsListener.
        FirebaseDatabase.getInstance().reference.child("AdminPanel")
            .child("QuizAnytime").child(list[position]["category"].toString())
            .child(list[position]["id"].toString()).child("Details").addListenerForSingleValueEvent(
                LetsPlayDetailsListener(list, position)
            )

        // Adding a Coin History..!!
        val c: Calendar = Calendar.getInstance()
        c.timeInMillis = System.currentTimeMillis()
        // Formats the record's time with a 12-hour clock, seconds and the device's default locale,
        // unlike the English 24-hour minute pattern used for quiz times.
        val df2: DateFormat =
            SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
        val reference = FirebaseDatabase.getInstance().reference.child("CoinHistory")
        // push().key makes a new unique key on the client without writing anything, and the same
        // key names the record in both places below.
        val key =
            reference.child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                .push().key
        // Fills the record with the type Join, the key, the formatted time, a text naming the
        // category and the amount; a fee of 20 gives - ₹20. The fee must be a whole-number string,
        // or toInt throws before either record is written.
        val coinHistory = CoinHistory(
            "Join",
            key,
            df2.format(c.timeInMillis),
            "Playing " + list[position]["category"] + " Quiz",
            "- ₹" + list[position]["fee"].toString().toInt()
        )
        // Writes the record to CoinHistory/<phone>/<key>.
        FirebaseDatabase.getInstance().reference.child("CoinHistory")
            .child(
                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
            ).child(key!!).setValue(coinHistory)
        // Writes the same object to UserNotifications under the same key, so the two entries can
        // be matched by key. The Questions read that follows is registered without waiting for
        // either write.
        FirebaseDatabase.getInstance().reference.child("UserNotifications")
            .child(
                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
            ).child(key).setValue(coinHistory)

        //Play Quiz
        FirebaseDatabase.getInstance().reference.child("AdminPanel")
            .child("QuizAnytime").child(list[position]["category"].toString())
            .child(list[position]["id"].toString()).child("Questions")
            .addListenerForSingleValueEvent(
                LetsPlayQuestionsListener(
                    context, list, position, activity)
            )
    }

}
