/*
 * Shows a ranked leaderboard for one quiz contest. The data is read once from the Realtime
 * Database under AdminPanel/QuizAnytime/<category>/<id>, where category and id come from the
 * launching intent. onCreate loads the LeaderBoard entries into a list of string maps, sorts them
 * by points in descending order, and loads the contest's prize bands into a second list. It shares
 * both lists by reference with an inner RecyclerView adapter and calls notifyDataSetChanged after
 * each change. Each row shows rank, score, name and any prize. When a row belongs to the signed-in
 * user's phone number, the adapter also fills the activity's player card and may credit that
 * user's coinWinnings and write history records. A prize is prizePercentage percent of (entry
 * count × fee).
 */
package com.fennetra.android

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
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
import com.fennetra.android.databinding.ActivityMainLeaderBoardBinding
import com.squareup.picasso.Picasso

import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

/**
 * Needs the intent extras "category" and "id". If either is absent, toString on the null value
 * yields the text "null", and that text becomes a database path segment.
 */
class MainLeaderBoardActivity : AppCompatActivity() {
   /**
    * Not private, because the inner adapter uses it to fill the player card, which sits in the
    * activity layout rather than in a list row.
    */
   lateinit var binding: ActivityMainLeaderBoardBinding
    /**
     * Assigned in onCreate before registerReceiver; onDestroy reads it to unregister the same
     * instance.
     */
    private lateinit var broadCastReceiver: NetworkDetectorBroadCastReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the layout is inflated so that the inflated views pick up this theme.
        setTheme(R.style.Theme_Custom)
        binding = ActivityMainLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.hide()
        // setDefaultNightMode is process-wide, so forcing light mode here affects every activity
        // from this point on, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Listens for connectivity changes while this activity exists; the receiver gets this
        // activity as its context.
        var networkChangeFilter = IntentFilter()
        networkChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        broadCastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(broadCastReceiver, networkChangeFilter)

        // A plain vertical list; row order is the order of the sorted list, and each row's
        // displayed rank is its position + 1.
        binding.leaderBoardRecyclerView.layoutManager= LinearLayoutManager(this)
        // A single-value read, so later changes to the leaderboard in the database do not refresh
        // this screen.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime").child("${intent.getStringExtra("category").toString()}").child("${intent.getStringExtra("id").toString()}").child("LeaderBoard").addListenerForSingleValueEvent(object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Both lists are created inside the callback and handed to the adapter by
                // reference, so the in-place adds and clears below become visible once
                // notifyDataSetChanged is called.
                var list : ArrayList<HashMap<String,String>> = ArrayList()
                var prizesList : ArrayList<HashMap<String,String>> = ArrayList()
                // The adapter is attached while both lists are still empty, so the RecyclerView
                // shows nothing until the first notify.
                var adapter = MainLeaderBoardAdapter(this@MainLeaderBoardActivity,list,prizesList)
                binding.leaderBoardRecyclerView.adapter = adapter
                for (sp in snapshot.children){
                   // One Prizes read is issued for each leaderboard child. Each result clears and
                   // refills prizesList, so the list holds one copy of the bands rather than one
                   // per entry. When the leaderboard has no children, no Prizes read is made.
                   FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime").child("${intent.getStringExtra("category").toString()}").child("${intent.getStringExtra("id").toString()}").child("Details").child("Prizes").addListenerForSingleValueEvent(object : ValueEventListener{
                       override fun onDataChange(snapshot: DataSnapshot) {
                            // Clearing first means a later-arriving copy of the same bands
                            // replaces the earlier one instead of appending to it.
                            prizesList.clear()
                           for (prize in snapshot.children){
                               var hash = HashMap<String,String>()
                               // Every value is stored through toString, so a missing child
                               // becomes the text "null". The adapter later parses startRank,
                               // endRank and prizePercentage as numbers.
                               hash["startRank"] = prize.child("startRank").value.toString()
                               hash["endRank"] = prize.child("endRank").value.toString()
                               hash["prizeAmount"] = prize.child("prizeAmount").value.toString()
                               hash["prizePercentage"] = prize.child("prizePercentage").value.toString()
                               prizesList.add(hash)
                           }
                           // Rebinds all rows so that the prize text and the player card's
                           // earnings are computed against the loaded bands.
                           adapter.notifyDataSetChanged()
                       }

                       override fun onCancelled(error: DatabaseError) {

                       }

                   })
                   // Copies each entry into a flat string map. The adapter reads phonenumber,
                   // points, correctAnswers, gotReward, key, category and id from it.
                   var hashmap = HashMap<String,String>()
                    hashmap["phonenumber"] = sp.child("phonenumber").value.toString()
                    hashmap["points"] = sp.child("points").value.toString()
                    hashmap["correctAnswers"] = sp.child("correctAnswers").value.toString()
                    hashmap["gotReward"] = sp.child("gotReward").value.toString()
                    // The entry's stored key lets the reward step write gotReward back to this
                    // exact LeaderBoard node.
                    hashmap["key"] = sp.child("key").value.toString()
                    // category and id are copied into every row so the adapter can build contest
                    // paths from the row alone.
                    hashmap["category"] = intent.getStringExtra("category").toString()
                    hashmap["id"] = intent.getStringExtra("id").toString()
                    list.add(hashmap)
                }
                // Sorting before notify fixes the ranks. For example, entries with points 40, 90
                // and 60 end up in the order 90, 60, 40 and show ranks #1, #2 and #3.
                Collections.sort(list,PointsComparator())
                adapter.notifyDataSetChanged()
            }

            // Read errors are ignored, so the list stays empty and no rows appear.
            override fun onCancelled(error: DatabaseError) {

            }

        })
    }

    /**
     * Pairs with the registerReceiver call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastReceiver)
    }

    /**
     * Reads the same list and prizesList objects that the onCreate callback fills. context is used
     * only to inflate row layouts.
     */
    inner class MainLeaderBoardAdapter(private val context: Context, val list: ArrayList<HashMap<String,String>>, private val prizesList: ArrayList<HashMap<String,String>>) : RecyclerView.Adapter<MainLeaderBoardAdapter.CustomViewHolder>()
    {
        /**
         * attachToRoot is false because the RecyclerView adds the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.user_leader_board,parent,false)
            return CustomViewHolder(view)
        }

        /**
         * Binding has two parts. The first fills the player card, only for the signed-in user's
         * row. The second fills the row's rank, score, name and prize, and runs for every row.
         */
        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            //yes, we will print player card
            if(list[position]["phonenumber"].toString() == FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()){
                //show logged in user card
                binding.playerCard.visibility = View.VISIBLE
                // points is read as a number of seconds. For example, 125 gives minutes 2 and
                // seconds 5, which is shown as "02m:05s".
                var minutes = list[position]["points"].toString().toInt() / 60
                var seconds = list[position]["points"].toString().toInt() % 60
                // The card shows the same rank as this user's row, taken from the sorted position.
                binding.rankTxt.text = "#${position+1}"
                binding.correctTxt.text = list[position]["correctAnswers"].toString()
                binding.timeSavedTxt.text = "${String.format("%02d", minutes)}m:${String.format("%02d", seconds)}s"
                // Loads the user's profile image into the card. A missing profile child turns into
                // the text "null", which the check below skips.
                FirebaseDatabase.getInstance().reference.child("Users").child(list[position]["phonenumber"].toString()).addListenerForSingleValueEvent(object : ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot) {

                        if(snapshot.child("profile").value.toString() != "null"){

                            Picasso.get().load(snapshot.child("profile").value.toString()).into(binding.img);
                        }

                    }

                    override fun onCancelled(error: DatabaseError) {

                    }

                })
                // Finds the prize band that holds this user's rank by walking startRank..endRank.
                // For example, with a band of 4..10, position 5 (rank 6) matches once. A band
                // whose startRank is greater than its endRank is an empty range and matches
                // nothing.
                for(prizeInfo in prizesList){
                    val startRank = prizeInfo["startRank"]!!.toInt()
                    val endRank = prizeInfo["endRank"]!!.toInt()
                    val prizePercentage = prizeInfo["prizePercentage"]!!.toDouble()
                    for(rank in startRank..endRank){
                        if (position +1 == rank) {
                            // Calculate earnings and set them to the respective views
                            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                                .child(list[position]["category"].toString())
                                .child(list[position]["id"].toString())
                                .child("LeaderBoard").addListenerForSingleValueEvent(object : ValueEventListener {
                                    override fun onDataChange(leaderBoard: DataSnapshot) {
                                        // totalseats is the number of children under LeaderBoard
                                        // on the server, read again here rather than taken from
                                        // list.size.
                                        val totalseats = leaderBoard.childrenCount.toInt()
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime")
                                            .child(list[position]["category"].toString())
                                            .child(list[position]["id"].toString())
                                            .child("Details").addListenerForSingleValueEvent(object : ValueEventListener {
                                            override fun onDataChange(snapshot: DataSnapshot) {

                                                // Earnings are prizePercentage percent of total
                                                // fees. For example, 50 seats at a fee of 20 give
                                                // 1000, and a 10 percent band gives 100.0.
                                                // NumberFormat formats the result in the default
                                                // locale.
                                                val fee = snapshot.child("fee").value.toString().toInt()
                                                var feeReceived = totalseats * fee
                                                val newPA = (prizePercentage / 100) * feeReceived
                                binding.winningTxt.text =
                                    "₹${NumberFormat.getInstance().format(newPA)}"
                                                binding.totalPlayerTxt.text = "${totalseats}"
                                                binding.contestDate.text =
                                                    snapshot.child("date").value.toString()
                                                binding.contestID.text =
                                                    snapshot.child("id").value.toString()
                                                // Shows the contest window as the stored start time
                                                // and end time joined by " - ".
                                                val start =
                                                    snapshot.child("time").value.toString() + " - " + snapshot.child(
                                                        "endtime"
                                                    ).value.toString()
                                                binding.contestTime.text = "$start"

                                                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                                    .child("QuizAnytime")
                                                    .child(list[position]["category"].toString())
                                                    .child(list[position]["id"].toString())
                                                    .child("Questions")
                                                    .addListenerForSingleValueEvent(object :
                                                        ValueEventListener {
                                                        override fun onDataChange(snapshot: DataSnapshot) {

                                                            // The card's attempted field shows the number of
                                                            // children under Questions.
                                                            val questionCount = snapshot.childrenCount.toInt()
                                                            binding.attemptedTxt.setText("$questionCount")
                                                        }

                                                        override fun onCancelled(error: DatabaseError) {

                                                        }

                                                    })

                                            }

                                            override fun onCancelled(error: DatabaseError) {

                                            }

                                        })
                                    }
                                    override fun onCancelled(error: DatabaseError) {

                                    }

                                })
                            // The reward path runs only when gotReward is exactly the text
                            // "false"; an entry with no gotReward child holds "null" and is
                            // skipped. The local assignment just below keeps later rebinds of this
                            // row from entering again within this screen.
                            if (list[position]["gotReward"].toString() == "false") {
                                // mark locally so a rebind does not pay the reward again
                                list[position]["gotReward"] = "true"
                                // Reward money calculation
                                FirebaseDatabase.getInstance().reference.child("Users")
                                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    .child("coinWinnings").addListenerForSingleValueEvent(object :
                                        ValueEventListener {
                                        // The crediting happens inside this callback, after the
                                        // coinWinnings read returns. The LeaderBoard and Details
                                        // reads are then repeated to recompute the same amount as
                                        // the card shows.
                                        override fun onDataChange(snapshot: DataSnapshot) {
                                            // update the reward money
                                            FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                                .child("QuizAnytime")
                                                .child(list[position]["category"].toString())
                                                .child(list[position]["id"].toString())
                                                .child("LeaderBoard")
                                                .addListenerForSingleValueEvent(object :
                                                    ValueEventListener {
                                                    override fun onDataChange(leaderBoard: DataSnapshot) {
                                                        val totalseats = leaderBoard.childrenCount.toInt()
                                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                                            .child("QuizAnytime")
                                                            .child(list[position]["category"].toString())
                                                            .child(list[position]["id"].toString())
                                                            .child("Details")
                                                            .addListenerForSingleValueEvent(object :
                                                                ValueEventListener {
                                                                override fun onDataChange(
                                                                    snapshot: DataSnapshot
                                                                ) {

                                                                    val fee =
                                                                        snapshot.child("fee").value.toString()
                                                                            .toInt()
                                                                    var feeReceived =
                                                                        totalseats * fee
                                                                    val newPA =
                                                                        (prizePercentage / 100) * feeReceived
                                                                    // ServerValue.increment asks the server to add newPA
                                                                    // to the current coinWinnings value, instead of
                                                                    // writing a value computed on the client.
                                                                    FirebaseDatabase.getInstance().reference.child(
                                                                        "Users"
                                                                    )
                                                                        .child(
                                                                            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                                                                        ).child("coinWinnings")
                                                                        .setValue(ServerValue.increment(newPA))
                                                                }

                                                                override fun onCancelled(error: DatabaseError) {

                                                                }
                                                            })
                                                    }

                                                    override fun onCancelled(error: DatabaseError) {

                                                    }

                                                })
                                        }

                                        override fun onCancelled(error: DatabaseError) {

                                        }
                                    })
                                // The timestamp is taken at bind time, before the asynchronous
                                // reads, so the history entry records when the row was bound. The
                                // pattern gives the full month name, day, year and a 12-hour clock
                                // with an AM/PM marker.
                                val instance = Calendar.getInstance()
                                instance.timeInMillis = System.currentTimeMillis();
                                val dateFormat: DateFormat =
                                    SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a");
                                // push().key makes a new unique child key on the client without
                                // writing anything. The same key names both the CoinHistory and
                                // the UserNotifications record.
                                val ids = FirebaseDatabase.getInstance().reference.child("CoinHistory")
                                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    .push().key

                                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                    .child("QuizAnytime")
                                    .child(list[position]["category"].toString())
                                    .child(list[position]["id"].toString())
                                    .child("LeaderBoard")
                                    .addListenerForSingleValueEvent(object : ValueEventListener {
                                        override fun onDataChange(leaderBoard: DataSnapshot) {
                                            val totalseats = leaderBoard.childrenCount.toInt()
                                            FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                                .child("QuizAnytime")
                                                .child(list[position]["category"].toString())
                                                .child(list[position]["id"].toString())
                                                .child("Details").addListenerForSingleValueEvent(object :
                                                    ValueEventListener {
                                                    override fun onDataChange(snapshot: DataSnapshot) {

                                                        val fee =
                                                            snapshot.child("fee").value.toString()
                                                                .toInt()
                                                        var feeReceived = totalseats * fee
                                                        val newPA =
                                                            (prizePercentage / 100) * feeReceived

                                                        // The amount text is built from the raw Double, so
                                                        // it reads like "+ ₹100.0" rather than going through
                                                        // NumberFormat as the card does.
                                                        var history = CoinHistory(
                                                            "Winning",
                                                            ids,
                                                            dateFormat.format(instance.timeInMillis),
                                                            "Quiz Winning Reward Money",
                                                            "+ ₹${newPA}"
                                                        )

                                                        // save activity in our database
                                                        FirebaseDatabase.getInstance().reference.child("CoinHistory")
                                                            .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                                            .child(ids!!).setValue(history)
                                                        // The same history object is also written as a
                                                        // notification under the same key.
                                                        FirebaseDatabase.getInstance().reference.child("UserNotifications")
                                                            .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                                            .child(ids).setValue(history)

                                                        // Stores gotReward as the text "true", matching the
                                                        // text comparison against "false" made on read. The
                                                        // path uses the intent extras, which equal this
                                                        // row's category and id because onCreate copied them
                                                        // from the same extras.
                                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                                            .child("QuizAnytime")
                                                            .child(
                                                                intent.getStringExtra("category")
                                                                    .toString()
                                                            )
                                                            .child(
                                                                intent.getStringExtra("id")
                                                                    .toString()
                                                            )
                                                            .child("LeaderBoard").child(list[position]["key"].toString())
                                                            .child("gotReward")
                                                            .setValue("true")
                                                    }

                                                    override fun onCancelled(error: DatabaseError) {

                                                    }

                                                })
                                        }

                                        override fun onCancelled(error: DatabaseError) {

                                        }

                                    })
                            }
                        }
                    }
                }
            }
            //fill the row for every player
            holder.txtUserRank.text ="#${position+1}"
            // Shows raw points, unlike the player card, which formats the same value as minutes
            // and seconds.
            holder.txtUserScore.text= list[position]["points"].toString()
            //fetch user name to display
            FirebaseDatabase.getInstance().reference.child("Users").child(list[position]["phonenumber"].toString()).child("fullName").addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The holder may have been recycled to another position before the read
                    // returns, so the name is written only if the holder still shows this
                    // position.
                    if (holder.bindingAdapterPosition == position) holder.txtUserName.text =snapshot.value.toString()
                }
                override fun onCancelled(error: DatabaseError) {

                }

            })
            //winning code
            holder.txtUserPrize.text = ""
            // The prize text is cleared just above so that a recycled holder does not keep a
            // previous row's prize. Only rows whose rank falls inside a band get a value later.
            for(prizeInfo in prizesList){
                val startRank = prizeInfo["startRank"]!!.toInt()
                val endRank = prizeInfo["endRank"]!!.toInt()
                val prizePercentage = prizeInfo["prizePercentage"]!!.toDouble()
                for(rank in startRank..endRank){
                    if(position+1 == rank) {
                        // Calculate earnings and set them to the respective views
                        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime").child(list[position]["category"].toString()).child(list[position]["id"].toString()).child("LeaderBoard").addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(leaderBoard: DataSnapshot) {

                                // Uses the same formula as the player card: entry count × fee ×
                                // prizePercentage / 100.
                                val totalseats = leaderBoard.childrenCount.toInt()
                                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime").child(list[position]["category"].toString()).child(list[position]["id"].toString()).child("Details").addListenerForSingleValueEvent(object : ValueEventListener {
                                    override fun onDataChange(snapshot: DataSnapshot) {
                                        val fee = snapshot.child("fee").value.toString().toInt()
                                        var feeReceived = totalseats * fee
                                        val newPA = (prizePercentage / 100) * feeReceived
                                        // Same recycling check as the name: the prize is written
                                        // only if the holder still displays this position.
                                        if (holder.bindingAdapterPosition == position) holder.txtUserPrize.text = "₹${NumberFormat.getInstance().format(newPA)}"
                                    }

                                    override fun onCancelled(error: DatabaseError) {

                                    }

                                })
                            }

                            override fun onCancelled(error: DatabaseError) {

                            }

                        })
                    }
                }
            }

        }
        /**
         * Tracks the shared list, so the count grows only after onCreate fills it and notifies.
         */
        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Looks up the four row TextViews once for each holder. The !! makes holder creation fail
         * if the row layout lacks one of these ids.
         */
        inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txtUserRank = itemView.findViewById<TextView>(R.id.userRank)!!
            val txtUserScore = itemView.findViewById<TextView>(R.id.userScore)!!
            val txtUserName = itemView.findViewById<TextView>(R.id.userName)!!
            val txtUserPrize = itemView.findViewById<TextView>(R.id.userWinningPrize)!!

        }
    }
    /**
     * Sorts in descending order of points: when a has 30 and b has 50, the result is 20, which is
     * positive, so b comes first. Both values are parsed as integers on every comparison.
     */
    class PointsComparator : Comparator<java.util.HashMap<String, String>> {
        override fun compare(a: java.util.HashMap<String, String>, b: java.util.HashMap<String, String>): Int {
            // Compare points in descending order
            return b["points"].toString().toInt() - a["points"].toString().toInt()
        }
    }
}
