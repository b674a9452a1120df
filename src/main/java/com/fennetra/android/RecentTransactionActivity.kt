/*
 * Shows the signed-in user's coin history from the Firebase Realtime Database as a list, filtered
 * by a category chosen in a spinner. onCreate sets up the screen, registers a connectivity
 * receiver, and attaches a value listener to the user's CoinHistory node that fills the list for
 * the current sortType while done is 0. Choosing a spinner entry sets sortType and done, then
 * attaches a second listener on the same node that handles every later rebuild. Each rebuild
 * creates a fresh ArrayList and adapter and keeps only children whose title matches the category.
 * onDestroy unregisters the receiver and detaches both listeners.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.Adapter.RecentTransactionAdapter
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.databinding.ActivityRecentTransactionBinding

/**
 * Activity state lives in fields so that both database listeners and the spinner callback see the
 * same sortType, done flag and listener handles whenever they run.
 */
class RecentTransactionActivity : AppCompatActivity() {
    /**
     * View binding for the activity layout; it is assigned in onCreate before any listener is
     * attached, so every callback that touches the list can rely on it being set.
     */
    lateinit var binding:ActivityRecentTransactionBinding
    /**
     * Connectivity receiver registered in onCreate and unregistered in onDestroy; the two calls
     * must stay paired, because unregisterReceiver throws if the receiver was never registered.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Category the listeners filter by; it must equal one of the sortingTransactions entries,
     * because each onDataChange compares it as an exact string and does nothing when no branch
     * matches. It starts at the first entry, so the first load shows every transaction.
     */
    var sortType: String ="All Transactions"
    // Set once the spinner has taken over loading the list
    private var done=0
    // The current user's CoinHistory and its two listeners, removed in onDestroy
    private val historyReference by lazy { FirebaseDatabase.getInstance().reference.child("CoinHistory").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}") }
    /**
     * Handle returned by addValueEventListener in onCreate, kept so onDestroy can detach that same
     * listener object; it stays attached after done becomes 1 but from then on ignores its data.
     */
    private var historyListener: ValueEventListener? = null
    /**
     * Listener attached by the latest spinner selection; null until the first selection and
     * replaced on each one, so at most one sort listener is attached at a time.
     */
    private var sortListener: ValueEventListener? = null
    /**
     * Spinner entries in display order; the spinner position indexes this array, while filtering
     * goes by the string itself. Each entry has a matching branch in both listeners; an entry
     * added without a branch would leave the list unchanged when chosen.
     */
    private val sortingTransactions = arrayOf("All Transactions", "Join", "Winning", "Refund", "Deposit", "Bonus", "Referral Earning")

    /**
     * The binding is inflated before setContentView uses its root, and the lazy historyReference
     * is first resolved where historyListener is attached below, so the database path is fixed
     * from the phone number at that moment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityRecentTransactionBinding.inflate(layoutInflater)
        setTheme(R.style.Theme_Custom)
        setContentView(binding.root)
        // Forces light mode for the whole app process, not only this screen, because
        // setDefaultNightMode is a static AppCompat setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.title="Recent Transaction"
        // The receiver is built with this activity as its argument and registered for the platform
        // connectivity-change broadcast.
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this);
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Adapter over sortingTransactions for the closed spinner view; the drop-down resource
        // styles the open list.
        val arrayAdapter=ArrayAdapter(this,android.R.layout.simple_spinner_item,sortingTransactions)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sortTransactions.adapter=arrayAdapter
        // Each selection switches the list to another category by replacing the sort listener, so
        // the whole node is read again instead of filtering the rows already shown.
        binding.sortTransactions.onItemSelectedListener=object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
                // The position comes from the spinner and indexes sortingTransactions directly;
                // for example, position 4 gives "Deposit".
                sortType=sortingTransactions[position]
                // From here on the onCreate listener skips its rebuilds, so only the sort listener
                // writes to the list; without this, both listeners would rebuild the list on every
                // change to the node.
                done=1
                // Each selection replaces the previous selection's listener on this path, which
                // reads the current sortType when data arrives. A missing signed-in user throws
                // here, because of the !!.
                sortListener?.let { historyReference.removeEventListener(it) }
                // A value listener receives the node's current data once, right after it is
                // attached, and again after every change under it, so the chosen category appears
                // at once and stays live; the returned handle is stored for removal.
                sortListener=historyReference.addValueEventListener(object : ValueEventListener {
                    // Each call rebuilds the list from scratch for the sortType read at call time;
                    // the seven branches differ only in the title they accept.
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // No filter: every child of the user's node becomes a row.
                        if (sortType=="All Transactions"){
                            // The old layout manager and adapter are detached first, so the view
                            // keeps no rows from the previous snapshot or category while the new
                            // ones are built.
                            binding.recentTransactionsRecyclerView.layoutManager=null
                            binding.recentTransactionsRecyclerView.adapter=null
                            // A fresh list and adapter on each call; rows are added after the
                            // adapter is built and attached, which is why notifyDataSetChanged
                            // follows the loop.
                            var histories= ArrayList<CoinHistory>()
                            var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                            // Vertical list with reverseLayout set to true, so the last child in
                            // snapshot order is drawn at the top; for example, children read in
                            // the order A, B, C appear as C, B, A from the top.
                            val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                            layoutManager.stackFromEnd = true
                            binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                            binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                            // Children are visited in the snapshot's order; the loop variable
                            // shadows the outer snapshot, so inside the loop snapshot means one
                            // transaction entry.
                            for (snapshot in snapshot.children){
                                // Each field is read as a String and wrapped in a string template,
                                // so a missing child, for which getValue gives null, appears as
                                // the text "null" instead of failing.
                                val title="${snapshot.child("title").getValue(String::class.java)}"
                                val id="${snapshot.child("id").getValue(String::class.java)}"
                                val date="${snapshot.child("date").getValue(String::class.java)}"
                                val description="${snapshot.child("description").getValue(String::class.java)}"
                                val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                // CoinHistory is built positionally in the order title, id, date,
                                // description, amount, and the five values must stay in that
                                // order.
                                val coinHistory=CoinHistory(title,id,date,description,amount)
                                histories.add(coinHistory)
                            }
                            // Signals the adapter once, after all children are added, so the view
                            // draws the full list in one pass; a snapshot with no children leaves
                            // the list empty.
                            recentTransactionsAdapter.notifyDataSetChanged()
                        }
                        else if(sortType=="Join"){
                            binding.recentTransactionsRecyclerView.layoutManager=null
                            binding.recentTransactionsRecyclerView.adapter=null
                            var histories= ArrayList<CoinHistory>()
                            var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                            val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                            layoutManager.stackFromEnd = true
                            binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                            binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                            for (snapshot in snapshot.children){
                                // The title is read without a template first, so a missing title
                                // stays null and cannot match; for example, titles Join, Deposit,
                                // Join give two rows.
                                val title=snapshot.child("title").getValue(String::class.java)
                                if (title=="Join"){
                                    // Inside the match the title is read again and shadows the
                                    // outer value; here it is known to be "Join".
                                    val title="${snapshot.child("title").getValue(String::class.java)}"
                                    val id="${snapshot.child("id").getValue(String::class.java)}"
                                    val date="${snapshot.child("date").getValue(String::class.java)}"
                                    val description="${snapshot.child("description").getValue(String::class.java)}"
                                    val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                    val coinHistory=CoinHistory(title,id,date,description,amount)
                                    histories.add(coinHistory)
                                }
                            }
                            recentTransactionsAdapter.notifyDataSetChanged()
                        }
                        else if (sortType=="Winning"){
                            binding.recentTransactionsRecyclerView.layoutManager=null
                            binding.recentTransactionsRecyclerView.adapter=null
                            var histories= ArrayList<CoinHistory>()
                            var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                            val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                            layoutManager.stackFromEnd = true
                            binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                            binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                            for (snapshot in snapshot.children){
                                val title=snapshot.child("title").getValue(String::class.java)
                                if (title=="Winning"){
                                    val title="${snapshot.child("title").getValue(String::class.java)}"
                                    val id="${snapshot.child("id").getValue(String::class.java)}"
                                    val date="${snapshot.child("date").getValue(String::class.java)}"
                                    val description="${snapshot.child("description").getValue(String::class.java)}"
                                    val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                    val coinHistory=CoinHistory(title,id,date,description,amount)
                                    histories.add(coinHistory)
                                }
                            }
                            recentTransactionsAdapter.notifyDataSetChanged()
                        }
                        else if(sortType=="Refund"){
                            binding.recentTransactionsRecyclerView.layoutManager=null
                            binding.recentTransactionsRecyclerView.adapter=null
                            var histories= ArrayList<CoinHistory>()
                            var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                            val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                            layoutManager.stackFromEnd = true
                            binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                            binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                            for (snapshot in snapshot.children){
                                val title=snapshot.child("title").getValue(String::class.java)
                                if (title=="Refund"){
                                    val title="${snapshot.child("title").getValue(String::class.java)}"
                                    val id="${snapshot.child("id").getValue(String::class.java)}"
                                    val date="${snapshot.child("date").getValue(String::class.java)}"
                                    val description="${snapshot.child("description").getValue(String::class.java)}"
                                    val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                    val coinHistory=CoinHistory(title,id,date,description,amount)
                                    histories.add(coinHistory)
                                }
                            }
                            recentTransactionsAdapter.notifyDataSetChanged()
                        }
                        else if(sortType=="Deposit"){
                            binding.recentTransactionsRecyclerView.layoutManager=null
                            binding.recentTransactionsRecyclerView.adapter=null
                            var histories= ArrayList<CoinHistory>()
                            var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                            val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                            layoutManager.stackFromEnd = true
                            binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                            binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                            for (snapshot in snapshot.children){
                                val title=snapshot.child("title").getValue(String::class.java)
                                if (title=="Deposit"){
                                    val title="${snapshot.child("title").getValue(String::class.java)}"
                                    val id="${snapshot.child("id").getValue(String::class.java)}"
                                    val date="${snapshot.child("date").getValue(String::class.java)}"
                                    val description="${snapshot.child("description").getValue(String::class.java)}"
                                    val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                    val coinHistory=CoinHistory(title,id,date,description,amount)
                                    histories.add(coinHistory)
                                }
                            }
                            recentTransactionsAdapter.notifyDataSetChanged()
                        }
                        else if(sortType=="Bonus"){
                            binding.recentTransactionsRecyclerView.layoutManager=null
                            binding.recentTransactionsRecyclerView.adapter=null
                            var histories= ArrayList<CoinHistory>()
                            var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                            val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                            layoutManager.stackFromEnd = true
                            binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                            binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                            for (snapshot in snapshot.children){
                                val title=snapshot.child("title").getValue(String::class.java)
                                if (title=="Bonus Earning"){
                                    val title="${snapshot.child("title").getValue(String::class.java)}"
                                    val id="${snapshot.child("id").getValue(String::class.java)}"
                                    val date="${snapshot.child("date").getValue(String::class.java)}"
                                    val description="${snapshot.child("description").getValue(String::class.java)}"
                                    val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                    val coinHistory=CoinHistory(title,id,date,description,amount)
                                    histories.add(coinHistory)
                                }
                            }
                            recentTransactionsAdapter.notifyDataSetChanged()
                        }
                        else if(sortType=="Referral Earning"){
                            binding.recentTransactionsRecyclerView.layoutManager=null
                            binding.recentTransactionsRecyclerView.adapter=null
                            var histories= ArrayList<CoinHistory>()
                            var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                            val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                            layoutManager.stackFromEnd = true
                            binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                            binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                            for (snapshot in snapshot.children){
                                val title=snapshot.child("title").getValue(String::class.java)
                                if (title=="Referral Earning"){
                                    val title="${snapshot.child("title").getValue(String::class.java)}"
                                    val id="${snapshot.child("id").getValue(String::class.java)}"
                                    val date="${snapshot.child("date").getValue(String::class.java)}"
                                    val description="${snapshot.child("description").getValue(String::class.java)}"
                                    val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                    val coinHistory=CoinHistory(title,id,date,description,amount)
                                    histories.add(coinHistory)
                                }
                            }
                            // Runs even when no child matched, so the list is replaced by an empty
                            // one for that category.
                            recentTransactionsAdapter.notifyDataSetChanged()
                        }
                    }

                    // A cancelled read changes nothing here: the list keeps whatever was last
                    // drawn and no field is reset.
                    override fun onCancelled(error: DatabaseError) {
                    }

                })
            }

            // Nothing happens when the selection clears; sortType and the attached sort listener
            // stay as they were.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Initial loader and first use of the lazy historyReference, which resolves the
        // CoinHistory path from the current user's phone number now; if no user is signed in, the
        // !! throws during onCreate. It rebuilds the list from the current data, and on each
        // change, until a spinner selection sets done to 1.
        historyListener=historyReference.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                // Once done is 1, this callback still fires on each change but returns without
                // touching the list, and nothing in this activity sets done back to 0.
                if (done==0){
                    // The same seven branches as the sort listener, with identical filtering; a
                    // change to a category's title or row layout must be made in both listeners to
                    // keep them consistent.
                    if (sortType=="All Transactions"){
                        binding.recentTransactionsRecyclerView.layoutManager=null
                        binding.recentTransactionsRecyclerView.adapter=null
                        var histories= ArrayList<CoinHistory>()
                        var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                        val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                        layoutManager.stackFromEnd = true
                        binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                        binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                        // Unfiltered load of every child, in snapshot order, into the fresh list.
                        for (snapshot in snapshot.children){
                            val title="${snapshot.child("title").getValue(String::class.java)}"
                            val id="${snapshot.child("id").getValue(String::class.java)}"
                            val date="${snapshot.child("date").getValue(String::class.java)}"
                            val description="${snapshot.child("description").getValue(String::class.java)}"
                            val amount="${snapshot.child("amount").getValue(String::class.java)}"
                            val coinHistory=CoinHistory(title,id,date,description,amount)
                            histories.add(coinHistory)
                        }
                        recentTransactionsAdapter.notifyDataSetChanged()
                    }
                    else if(sortType=="Join"){
                        binding.recentTransactionsRecyclerView.layoutManager=null
                        binding.recentTransactionsRecyclerView.adapter=null
                        var histories= ArrayList<CoinHistory>()
                        var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                        val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                        layoutManager.stackFromEnd = true
                        binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                        binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                        for (snapshot in snapshot.children){
                            val title=snapshot.child("title").getValue(String::class.java)
                            // Matches on the exact title "Join", as in the sort listener.
                            if (title=="Join"){
                                val title="${snapshot.child("title").getValue(String::class.java)}"
                                val id="${snapshot.child("id").getValue(String::class.java)}"
                                val date="${snapshot.child("date").getValue(String::class.java)}"
                                val description="${snapshot.child("description").getValue(String::class.java)}"
                                val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                val coinHistory=CoinHistory(title,id,date,description,amount)
                                histories.add(coinHistory)
                            }
                        }
                        recentTransactionsAdapter.notifyDataSetChanged()
                    }
                    else if (sortType=="Winning"){
                        binding.recentTransactionsRecyclerView.layoutManager=null
                        binding.recentTransactionsRecyclerView.adapter=null
                        var histories= ArrayList<CoinHistory>()
                        var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                        val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                        layoutManager.stackFromEnd = true
                        binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                        binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                        for (snapshot in snapshot.children){
                            val title=snapshot.child("title").getValue(String::class.java)
                            if (title=="Winning"){
                                val title="${snapshot.child("title").getValue(String::class.java)}"
                                val id="${snapshot.child("id").getValue(String::class.java)}"
                                val date="${snapshot.child("date").getValue(String::class.java)}"
                                val description="${snapshot.child("description").getValue(String::class.java)}"
                                val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                val coinHistory=CoinHistory(title,id,date,description,amount)
                                histories.add(coinHistory)
                            }
                        }
                        recentTransactionsAdapter.notifyDataSetChanged()
                    }
                    else if(sortType=="Refund"){
                        binding.recentTransactionsRecyclerView.layoutManager=null
                        binding.recentTransactionsRecyclerView.adapter=null
                        var histories= ArrayList<CoinHistory>()
                        var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                        val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                        layoutManager.stackFromEnd = true
                        binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                        binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                        for (snapshot in snapshot.children){
                            val title=snapshot.child("title").getValue(String::class.java)
                            if (title=="Refund"){
                                val title="${snapshot.child("title").getValue(String::class.java)}"
                                val id="${snapshot.child("id").getValue(String::class.java)}"
                                val date="${snapshot.child("date").getValue(String::class.java)}"
                                val description="${snapshot.child("description").getValue(String::class.java)}"
                                val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                val coinHistory=CoinHistory(title,id,date,description,amount)
                                histories.add(coinHistory)
                            }
                        }
                        recentTransactionsAdapter.notifyDataSetChanged()
                    }
                    else if(sortType=="Deposit"){
                        binding.recentTransactionsRecyclerView.layoutManager=null
                        binding.recentTransactionsRecyclerView.adapter=null
                        var histories= ArrayList<CoinHistory>()
                        var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                        val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                        layoutManager.stackFromEnd = true
                        binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                        binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                        for (snapshot in snapshot.children){
                            val title=snapshot.child("title").getValue(String::class.java)
                            if (title=="Deposit"){
                                val title="${snapshot.child("title").getValue(String::class.java)}"
                                val id="${snapshot.child("id").getValue(String::class.java)}"
                                val date="${snapshot.child("date").getValue(String::class.java)}"
                                val description="${snapshot.child("description").getValue(String::class.java)}"
                                val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                val coinHistory=CoinHistory(title,id,date,description,amount)
                                histories.add(coinHistory)
                            }
                        }
                        recentTransactionsAdapter.notifyDataSetChanged()
                    }
                    else if(sortType=="Bonus"){
                        binding.recentTransactionsRecyclerView.layoutManager=null
                        binding.recentTransactionsRecyclerView.adapter=null
                        var histories= ArrayList<CoinHistory>()
                        var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                        val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                        layoutManager.stackFromEnd = true
                        binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                        binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                        for (snapshot in snapshot.children){
                            val title=snapshot.child("title").getValue(String::class.java)
                            // Same mapping as in the sort listener: the Bonus option keeps
                            // children titled "Bonus Earning".
                            if (title=="Bonus Earning"){
                                val title="${snapshot.child("title").getValue(String::class.java)}"
                                val id="${snapshot.child("id").getValue(String::class.java)}"
                                val date="${snapshot.child("date").getValue(String::class.java)}"
                                val description="${snapshot.child("description").getValue(String::class.java)}"
                                val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                val coinHistory=CoinHistory(title,id,date,description,amount)
                                histories.add(coinHistory)
                            }
                        }
                        recentTransactionsAdapter.notifyDataSetChanged()
                    }
                    else if(sortType=="Referral Earning"){
                        binding.recentTransactionsRecyclerView.layoutManager=null
                        binding.recentTransactionsRecyclerView.adapter=null
                        var histories= ArrayList<CoinHistory>()
                        var recentTransactionsAdapter= RecentTransactionAdapter(this@RecentTransactionActivity,histories)
                        val layoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,true)
                        layoutManager.stackFromEnd = true
                        binding.recentTransactionsRecyclerView.layoutManager=layoutManager
                        binding.recentTransactionsRecyclerView.adapter=recentTransactionsAdapter
                        for (snapshot in snapshot.children){
                            val title=snapshot.child("title").getValue(String::class.java)
                            // Exact match on "Referral Earning".
                            if (title=="Referral Earning"){
                                val title="${snapshot.child("title").getValue(String::class.java)}"
                                val id="${snapshot.child("id").getValue(String::class.java)}"
                                val date="${snapshot.child("date").getValue(String::class.java)}"
                                val description="${snapshot.child("description").getValue(String::class.java)}"
                                val amount="${snapshot.child("amount").getValue(String::class.java)}"
                                val coinHistory=CoinHistory(title,id,date,description,amount)
                                histories.add(coinHistory)
                            }
                        }
                        // Also runs when nothing matched, leaving an empty list for the category.
                        recentTransactionsAdapter.notifyDataSetChanged()
                    }
                }
            }

            // As with the sort listener, a cancelled read leaves the current list and the done
            // flag unchanged.
            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * Cleanup mirrors onCreate: the receiver and both listeners are removed, so no callback
     * touches this activity's views after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in onCreate; the lateinit receiver is assigned there,
        // so it exists whenever onCreate has completed.
        unregisterReceiver(broadcastReceiver)
        // Detaches the initial listener; historyReference was already resolved in onCreate, so
        // this reuses the same reference.
        historyListener?.let { historyReference.removeEventListener(it) }
        // sortListener is null if no spinner selection ever happened, and let skips the removal in
        // that case.
        sortListener?.let { historyReference.removeEventListener(it) }
    }
}
