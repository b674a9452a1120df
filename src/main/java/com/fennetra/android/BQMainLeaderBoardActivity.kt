/*
 * Shows the leaderboard of one quiz contest, ranked by points, and credits the signed-in user's
 * prize when their own row is bound. onCreate reads the contest's LeaderBoard node once, turns
 * each entry and the prize amounts from the launching intent into string maps, sorts them and
 * passes them to the inner adapter, which shares the same list. Binding a row fills its rank,
 * score, name and prize. Binding the row whose phone number matches the signed-in user also fills
 * the activity's player card and loads contest details. While that row's gotReward flag reads
 * "false", it adds the prize to the user's coinWinnings and writes history, notification and flag
 * records.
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
import com.fennetra.android.databinding.ActivityBqmainLeaderBoardBinding
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

/**
 * Expects intent extras "id", "internalID", "firstprize" and "secondprize". A missing extra
 * becomes the text "null" through Kotlin's toString on a null String, so the database path or the
 * prize parsing would use that text.
 */
class BQMainLeaderBoardActivity : AppCompatActivity() {
    lateinit var binding: ActivityBqmainLeaderBoardBinding
    /**
     * Registered in onCreate and unregistered in onDestroy; unregistering a receiver that was
     * never registered throws, so the two calls must stay paired.
     */
    private lateinit var broadCastReceiver: NetworkDetectorBroadCastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)

        binding = ActivityBqmainLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.hide()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Listens for the CONNECTIVITY_ACTION broadcast with the receiver built around this
        // activity.
        broadCastReceiver = NetworkDetectorBroadCastReceiver(this)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(broadCastReceiver, intentFilter)

        binding.leaderBoardRecyclerView.layoutManager = LinearLayoutManager(this)
        // Reads AdminPanel/BattleQuiz/<id>/LeaderBoard/<internalID> once. Each child of that node
        // is one player entry.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz")
            .child(intent.getStringExtra("id").toString()).child("LeaderBoard")
            .child(intent.getStringExtra("internalID").toString())
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The adapter holds this same list object, so entries added and sorted below
                    // become visible once notifyDataSetChanged runs.
                    var list = ArrayList<HashMap<String, String>>()
                    var adapter = BQMainLeaderBoardAdapter(this@BQMainLeaderBoardActivity, list)
                    binding.leaderBoardRecyclerView.adapter = adapter
                    // Each field is stored as text. A missing child gives the text "null" rather
                    // than a null value, which later checks such as gotReward == "false" rely on.
                    snapshot.children.forEach { entry ->
                        val mp: HashMap<String, String> = HashMap()
                        mp["phonenumber"] = entry.child("phonenumber").value.toString()
                        mp["points"] = entry.child("points").value.toString()
                        mp["correctAnswers"] = entry.child("correctAnswers").value.toString()
                        mp["gotReward"] = entry.child("gotReward").value.toString()
                        mp["key"] = entry.child("key").value.toString()
                        mp["orignalKey"] = entry.child("orignalKey").value.toString()
                        // Both prize amounts are copied into every entry, so the adapter reads
                        // prizes per row without going back to the intent.
                        mp["firstprize"] = intent.getStringExtra("firstprize").toString()
                        mp["secondprize"] = intent.getStringExtra("secondprize").toString()

                        list.add(mp)
                    }
                    // Collections.sort is stable, so entries with equal points keep the order in
                    // which they were read. Sorting happens before notifyDataSetChanged, which
                    // lets the first drawn row already be the top scorer.
                    Collections.sort(list, PointsComparator())
                    adapter.notifyDataSetChanged()
                }

                // On a failed or denied read nothing is shown: the adapter is set but its list
                // stays empty.
                override fun onCancelled(error: DatabaseError) {

                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastReceiver)
    }

    // Orders entries by points, highest first
    inner class PointsComparator : Comparator<HashMap<String, String>> {
        override fun compare(a: HashMap<String, String>, b: HashMap<String, String>): Int {
            // Points are parsed with toInt, so an entry whose points is missing or not an integer
            // throws here. Example: a has 30 and b has 45, so 45 - 30 = 15 is positive and b sorts
            // before a.
            return (b["points"]!!.toInt() - a["points"]!!.toInt())
        }
    }

    /**
     * Declared inner so it can reach the activity's binding and intent, which hold the player card
     * views and the contest id.
     */
    inner class BQMainLeaderBoardAdapter(
        val context: Context,
        val list: ArrayList<HashMap<String, String>>
    ) :
        RecyclerView.Adapter<BQMainLeaderBoardAdapter.CustomViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CustomViewHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.user_leader_board, parent, false)
            return CustomViewHolder(view)
        }

        /**
         * Runs each time a row is bound, including again after scrolling or recycling. This is why
         * the reward branch below checks and flips gotReward in the shared list.
         */
        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            // Requires a signed-in user, because currentUser!! throws otherwise. Only the row
            // whose stored phonenumber matches the user's phone number fills the activity-level
            // player card; every other row skips straight to the per-row fields.
            if (list[position]["phonenumber"].toString() == FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()) {
                binding.playerCard.visibility = View.VISIBLE
                // Rank is the position in the sorted list plus one, so the top scorer shows #1.
                binding.rankTxt.text = "#${position + 1}"
                binding.correctTxt.text = list[position]["correctAnswers"].toString()
                // Points are shown as minutes and seconds. Example: 125 points gives 125 / 60 = 2
                // and 125 % 60 = 5, shown as "02m:05s".
                binding.timeSavedTxt.text =
                    "${
                        String.format(
                            "%02d",
                            list[position]["points"].toString().toInt() / 60
                        )
                    }m:${
                        String.format(
                            "%02d",
                            list[position]["points"].toString().toInt() % 60
                        )
                    }s"
                // Loads the user's profile picture into the player card.
                FirebaseDatabase.getInstance().reference.child("Users")
                    .child(list[position]["phonenumber"].toString())
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // A missing profile node gives the text "null", which this check
                            // skips, leaving the image view unchanged.
                            if (snapshot.child("profile").value.toString() != "null") {
                                Picasso.get().load(snapshot.child("profile").value.toString())
                                    .into(binding.img)
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {

                        }
                    })
                // Position 0 (the highest points after sorting) is paid the first prize; every
                // other position is paid the second prize.
                if (position == 0) {
                    binding.winningTxt.text = "₹${
                        NumberFormat.getInstance()
                            .format(list[position]["firstprize"].toString().toDouble())
                    }"
                    // Total players and, below, attempts and contest time are fixed values. Only
                    // date and id come from the contest's Details node.
                    binding.totalPlayerTxt.text = "2"
                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                        .child("BattleQuiz").child(intent.getStringExtra("id").toString())
                        .child("Details").addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(details: DataSnapshot) {
                                binding.contestDate.text = details.child("date").value.toString()
                                binding.contestID.text = details.child("id").value.toString()
                                binding.contestTime.text = "All Day"
                                binding.attemptedTxt.text = "10"
                            }

                            override fun onCancelled(error: DatabaseError) {

                            }
                        })
                    // An entry whose gotReward is "true" or missing (read as "null") gets no
                    // payment. Only the exact text "false" starts the payout.
                    if (list[position]["gotReward"].toString() == "false") {
                        // mark locally so a rebind does not pay the reward again
                        list[position]["gotReward"] = "true"
                        // The read only triggers the write. ServerValue.increment adds the prize
                        // on the server side, so the snapshot value is not used and concurrent
                        // increments are not lost.
                        FirebaseDatabase.getInstance().reference.child("Users")
                            .child(
                                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                            ).child("coinWinnings")
                            .addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    FirebaseDatabase.getInstance().reference.child("Users")
                                        .child(
                                            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                                        ).child("coinWinnings")
                                        .setValue(
                                            ServerValue.increment(list[position]["firstprize"].toString()
                                                .toDouble())
                                        )
                                }

                                override fun onCancelled(error: DatabaseError) {

                                }
                            })
                        // Timestamp for the history record uses a 12-hour clock with an AM/PM
                        // marker, from pattern letters hh and a.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = System.currentTimeMillis()
                        val sdf: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
                        // push().key creates a new unique child key on the client without writing
                        // anything. The same key then names both the CoinHistory and the
                        // UserNotifications records so they match.
                        val key: String? =
                            FirebaseDatabase.getInstance().reference.child("CoinHistory")
                                .child(
                                    FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                                ).push().key
                        // Positional fields here are the type, the pushed key, the formatted time,
                        // a description and the signed amount text such as "+ ₹1,500".
                        val coinHistoryModel =
                            CoinHistory(
                                "Winning",
                                key,
                                sdf.format(calendar.timeInMillis),
                                "Quiz Winning Reward Money",
                                "+ ₹${
                                    NumberFormat.getInstance()
                                        .format(list[position]["firstprize"].toString().toDouble())
                                }"
                            )
                        //History Update
                        FirebaseDatabase.getInstance().reference.child("CoinHistory")
                            .child(
                                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                            ).child(key!!).setValue(coinHistoryModel)

                        // Stores the same record as a notification for the user.
                        FirebaseDatabase.getInstance().reference.child("UserNotifications")
                            .child(
                                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                            ).child(key).setValue(coinHistoryModel)

                        // Persists the flag under the entry's own key and orignalKey fields. Once
                        // the leaderboard is read again, the row reads "true" and the payout
                        // branch is skipped.
                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                            .child("BattleQuiz")
                            .child(intent.getStringExtra("id").toString()).child("LeaderBoard")
                            .child(list[position]["key"].toString())
                            .child(list[position]["orignalKey"].toString())
                            .child("gotReward").setValue("true")
                    }
                } else {
                    // Else branch mirrors the first-place branch but uses the second prize amount
                    // throughout.
                    binding.winningTxt.text = "₹${
                        NumberFormat.getInstance()
                            .format(list[position]["secondprize"].toString().toDouble())
                    }"
                    binding.totalPlayerTxt.text = "2"
                    FirebaseDatabase.getInstance().reference.child("AdminPanel")
                        .child("BattleQuiz").child(intent.getStringExtra("id").toString())
                        .child("Details").addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(details: DataSnapshot) {
                                binding.contestDate.text = details.child("date").value.toString()
                                binding.contestID.text = details.child("id").value.toString()
                                binding.contestTime.text = "All Day"
                                binding.attemptedTxt.text = "10"
                            }

                            override fun onCancelled(error: DatabaseError) {

                            }
                        })
                    // Same guard as for first place: only the exact text "false" leads to a
                    // payment.
                    if (list[position]["gotReward"].toString() == "false") {
                        // mark locally so a rebind does not pay the reward again
                        list[position]["gotReward"] = "true"
                        // Addressed by the row's phonenumber rather than the auth phone number.
                        // Inside this branch the two are equal, because the outer check required
                        // them to match.
                        FirebaseDatabase.getInstance().reference.child("Users")
                            .child(
                                list[position]["phonenumber"].toString()
                            ).child("coinWinnings")
                            .addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    // This call is executed from the callback when it fires, using
                                    // list[position] as it then stands, and adds secondprize
                                    // server-side.
                                    FirebaseDatabase.getInstance().reference.child("Users")
                                        .child(
                                            list[position]["phonenumber"].toString()
                                        ).child("coinWinnings")
                                        .setValue(
                                            ServerValue.increment(list[position]["secondprize"].toString()
                                                .toDouble())
                                        )
                                }

                                override fun onCancelled(error: DatabaseError) {

                                }
                            })
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = System.currentTimeMillis()
                        val sdf: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
                        // New unique key shared by the history and notification records below.
                        val key: String? = FirebaseDatabase.getInstance().reference.child("CoinHistory")
                            .child(
                                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                            ).push().key
                        val coinHistoryModel =
                            CoinHistory(
                                "Winning",
                                key,
                                sdf.format(calendar.timeInMillis),
                                "Quiz Winning Reward Money",
                                "+ ₹${
                                    NumberFormat.getInstance()
                                        .format(list[position]["secondprize"].toString().toDouble())
                                }"
                            )

                        //History Update
                        FirebaseDatabase.getInstance().reference.child("CoinHistory")
                            .child(
                                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                            ).child(key!!).setValue(coinHistoryModel)

                        // Same history record mirrored into the user's notifications under the
                        // same key.
                        FirebaseDatabase.getInstance().reference.child("UserNotifications")
                            .child(
                                FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                            ).child(key).setValue(coinHistoryModel)

                        // Writes the string "true", matching the text comparison used when the
                        // flag is read back.
                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                            .child("BattleQuiz")
                            .child(intent.getStringExtra("id").toString()).child("LeaderBoard")
                            .child(list[position]["key"].toString())
                            .child(list[position]["orignalKey"].toString())
                            .child("gotReward").setValue("true")
                    }
                }
            }
            // Row fields below are set for every row, whether or not it belongs to the signed-in
            // user.
            holder.txtUserRank.text = "#${position + 1}"
            holder.txtUserScore.text = "${list[position]["points"]}"
            // Name is fetched per bind. If the holder is recycled before the reply arrives, the
            // reply still writes into this holder, and a missing fullName shows as "null".
            FirebaseDatabase.getInstance().reference.child("Users")
                .child(
                    list[position]["phonenumber"].toString()
                ).child("fullName").addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        holder.txtUserName.text = snapshot.value.toString()
                    }

                    override fun onCancelled(error: DatabaseError) {

                    }
                })
            // Same rank rule as the player card: only position 0 shows the first prize.
            if (position == 0) {
                holder.txtUserPrize.text = "₹${
                    NumberFormat.getInstance()
                        .format(list[position]["firstprize"].toString().toDouble())
                }"
            } else {
                holder.txtUserPrize.text = "₹${
                    NumberFormat.getInstance()
                        .format(list[position]["secondprize"].toString().toDouble())
                }"
            }
        }

        /**
         * Size of the shared list, which is zero until the leaderboard read completes.
         */
        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Looks up the four row views once per holder from the user_leader_board layout, so
         * binding only sets text.
         */
        inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txtUserRank: TextView = itemView.findViewById(R.id.userRank)
            val txtUserScore: TextView = itemView.findViewById(R.id.userScore)
            val txtUserName: TextView = itemView.findViewById(R.id.userName)
            val txtUserPrize: TextView = itemView.findViewById(R.id.userWinningPrize)
        }
    }
}
