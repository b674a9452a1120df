/*
 * Shows the leaderboard for one quiz contest, whose id arrives as the "id" intent extra. It reads
 * the contest's LeaderBoard entries once from Firebase Realtime Database, sorts them by points
 * from highest to lowest, and hands them to the inner adapter. Each entry also starts a read of
 * the contest's prize tiers, which fills a second list the adapter shares. The adapter uses that
 * list to work out each row's prize as a percentage of the fees collected from filled seats. When
 * the row of the signed-in user is bound, it fills the activity's player card, and if that rank is
 * in a tier and gotReward is "false", it credits coinWinnings, writes history and notification
 * entries, and sets gotReward to "true".
 */
package com.fennetra.android

import android.content.Context
import android.content.IntentFilter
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
import com.fennetra.android.databinding.ActivityQcmainLeaderBoardBinding
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator

/**
 * The connectivity receiver is registered in onCreate and unregistered in onDestroy, so the two
 * calls must stay paired.
 */
class QCMainLeaderBoardActivity : AppCompatActivity() {
    /**
     * Public and shared with the inner adapter, which writes the player card views of the activity
     * layout through it rather than through row views.
     */
    lateinit var binding:ActivityQcmainLeaderBoardBinding
    private lateinit var broadCastReceiver: NetworkDetectorBroadCastReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the binding inflates the layout, so the inflated views pick up this theme.
        setTheme(R.style.Theme_Custom)
        binding = ActivityQcmainLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.hide()
        // setDefaultNightMode is process-wide, so it forces light mode on every activity, not only
        // this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The receiver gets the activity as its context. It is unregistered in onDestroy, so it
        // does not outlive the activity.
        broadCastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(
            broadCastReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        // The layout manager is set before any adapter exists. The adapter is attached only once
        // the leaderboard reply arrives.
        binding.leaderBoardRecyclerView.setLayoutManager(LinearLayoutManager(this))
        // This is a single-value read, so later changes to the leaderboard are not reflected until
        // the activity runs onCreate again.
        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").child("${intent.getStringExtra("id")}")
            .child("LeaderBoard").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The adapter holds list and prizesList by reference. Filling these lists
                    // after the adapter is attached and calling notifyDataSetChanged is enough to
                    // update the rows.
                    val list = ArrayList<HashMap<String, String?>>()
                    val prizesList = ArrayList<HashMap<String, String?>>()
                    val adapter = QCMainLeaderBoardAdapter(this@QCMainLeaderBoardActivity, list, prizesList)
                    binding.leaderBoardRecyclerView.setAdapter(adapter)
                    // A Prizes read is issued once per leaderboard entry. Each reply rebuilds the
                    // same tier list, so the final contents do not depend on how many replies
                    // arrive. An empty leaderboard issues no Prizes read, so no prize text or
                    // reward logic ever runs.
                    for (sp: DataSnapshot in snapshot.children) {
                        FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").child("${intent.getStringExtra("id")}").child("Details").child("Prizes").addListenerForSingleValueEvent(object :ValueEventListener{
                            override fun onDataChange(snapshot: DataSnapshot) {
                                // Clearing first keeps the repeated replies from stacking
                                // duplicate tiers.
                                prizesList.clear()
                                for (prize: DataSnapshot in snapshot.children) {
                                    val map = HashMap<String, String?>()
                                    map["startRank"] = "${prize.child("startRank").value}"
                                    map["endRank"] = "${prize.child("endRank").value}"
                                    map["prizeAmount"] = "${prize.child("prizeAmount").value}"
                                    map["prizePercentage"] = "${prize.child("prizePercentage").value}"
                                    prizesList.add(map)
                                }
                                // Rows bound before the tiers arrive see an empty prizesList and
                                // get no prize. This rebind lets them compute it.
                                adapter.notifyDataSetChanged()

                            }

                            // On failure prizesList stays empty, so no row shows a prize or
                            // triggers a reward.
                            override fun onCancelled(error: DatabaseError) {
                            }

                        })
                        val map = HashMap<String, String?>()
                        map["phonenumber"] = "${sp.child("phonenumber").value}"
                        map["points"] = "${sp.child("points").value}"
                        map["correctAnswers"] = "${sp.child("correctAnswers").value}"
                        map["gotReward"] = "${sp.child("gotReward").value}"
                        // This is the entry's stored "key" child, not the snapshot key. It is used
                        // later to address this entry when gotReward is written back.
                        map["key"] = "${sp.child("key").value}"
                        // The contest id is copied into every row, so the adapter can reach the
                        // contest's Details and Questions nodes from the row alone.
                        map["id"] = "${intent.getStringExtra("id")}"
                        list.add(map)
                    }
                    // The sort is in descending points, so a row's rank is its position plus one.
                    // For example, points 90, 120 and 45 become 120, 90, 45, with ranks #1, #2,
                    // #3.
                    Collections.sort(list, PointsComparator())
                    adapter.notifyDataSetChanged()
                }

                // On failure the list stays empty and the RecyclerView shows nothing.
                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastReceiver)
    }

    /**
     * The adapter is an inner class, so it can use the activity's binding and intent. Besides
     * drawing rows, binding the current user's row fills the player card and may credit a prize.
     */
    inner class QCMainLeaderBoardAdapter(
        private val context: Context,
        val list: ArrayList<HashMap<String, String?>>,
        private val prizesList: ArrayList<HashMap<String, String?>>
    ) :
        RecyclerView.Adapter<QCMainLeaderBoardAdapter.CustomViewHolder>() {
        /**
         * The holder caches the four row views, so binding does not search the view tree again.
         */
        inner class CustomViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val txtUserRank: TextView = itemView.findViewById(R.id.userRank)
            val txtUserScore: TextView
            val txtUserName: TextView
            val txtUserPrize: TextView

            init {
                txtUserScore = itemView.findViewById(R.id.userScore)
                txtUserName = itemView.findViewById(R.id.userName)
                txtUserPrize = itemView.findViewById(R.id.userWinningPrize)
            }
        }

        /**
         * Each row inflates the user_leader_board layout without attaching it to the parent, as
         * RecyclerView requires.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.user_leader_board, parent, false)
            return CustomViewHolder(view)
        }

        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            // The current user is matched by phone number text. This step runs each time that row
            // is bound, not only once. currentUser!! throws if nobody is signed in.
            if ("${list[position]["phonenumber"]}" == "${FirebaseAuth.getInstance().currentUser!!.phoneNumber}") {
                binding.playerCard.visibility = View.VISIBLE
                binding.rankTxt.text = "#${position + 1}"
                binding.correctTxt.text = "${list[position]["correctAnswers"]}"
                // Points are shown as minutes and seconds. For example, 125 becomes "02m:05s". A
                // non-numeric points value makes toInt() throw.
                binding.timeSavedTxt.text =
                    String.format("%02d", "${list[position]["points"]}".toInt() / 60) + "m:" + String.format(
                        "%02d",
                        "${list[position]["points"]}".toInt() % 60
                    ) + "s"
                FirebaseDatabase.getInstance().reference.child(
                    "Users"
                ).child("${list[position]["phonenumber"]}").addListenerForSingleValueEvent(object :
                    ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // A missing profile child gives the text "null", so no image load is
                        // attempted in that case.
                        if ("${snapshot.child("profile").value}" != "null") {
                            Picasso.get().load("${snapshot.child("profile").value}")
                                .into(binding.img)
                        }

                    }

                    override fun onCancelled(error: DatabaseError) {
                    }

                })
                // This scans the prize tiers for one covering rank position+1. A tier with
                // startRank 1 and endRank 3 matches positions 0 to 2. If endRank is below
                // startRank, the range is empty and that tier never matches.
                for (i in 0 until prizesList.size) {
                    val currentHashMap = prizesList[i]
                    val startRank = currentHashMap["startRank"]!!.toInt()
                    val endRank = currentHashMap["endRank"]!!.toInt()
                    val prizePercentage = currentHashMap["prizePercentage"]!!.toDouble()
                    for (rank in startRank..endRank) {
                        if (position + 1 == rank) {
                            FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                .child("QuizContests").child("${list[position]["id"]}")
                                .child("Details").addListenerForSingleValueEvent(object :
                                    ValueEventListener {
                                    override fun onDataChange(details: DataSnapshot) {
                                        // The prize pool is seats taken times fee. With totalseats
                                        // 100, leftseats 20 and fee 50, feeReceived is 4000, and a
                                        // 10 percent tier gives 400.0, shown as "₹400".
                                        val totalseats = "${details.child("totalseats").value}".toInt()
                                        val leftseats = "${details.child("leftseats").value}".toInt()
                                        val fee = "${details.child("fee").value}".toInt()
                                        val feeReceived = (totalseats - leftseats) * fee
                                        val newPA = (prizePercentage / 100.0) * feeReceived
                                        binding.winningTxt.text =
                                            "₹" + NumberFormat.getInstance().format(newPA)
                                        // The player count is the number of filled seats, the same
                                        // figure used for the fee pool.
                                        binding.totalPlayerTxt.text = "${totalseats - leftseats}"
                                        binding.contestDate.text =
                                            "${details.child("date").value}"
                                        binding.contestID.text = "${details.child("id").value}"
                                        binding.contestTime.text =
                                            "${details.child("time").value} - ${details.child("endtime").value}"
                                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                            .child("QuizContests")
                                            .child("${list[position]["id"]}").child("Questions")
                                            .addListenerForSingleValueEvent(object :
                                                ValueEventListener {
                                                override fun onDataChange(snapshot: DataSnapshot) {
                                                    // This shows the number of questions in the contest,
                                                    // taken from the Questions child count, not the
                                                    // user's own answers.
                                                    binding.attemptedTxt.text =
                                                        "${snapshot.childrenCount.toInt()}"

                                                }

                                                override fun onCancelled(error: DatabaseError) {
                                                }

                                            })
                                    }

                                    override fun onCancelled(error: DatabaseError) {
                                    }

                                })
                            // gotReward is compared as text, so a missing child ("null") or any
                            // value other than "false" skips the credit.
                            if ("${list[position]["gotReward"]}" == "false") {
                                // Mark locally so a rebind of this row does not credit the prize again
                                list[position]["gotReward"] = "true"
                                // ServerValue.increment adds on the server, so the value read here
                                // is not needed for the arithmetic. Its reply only starts the
                                // Details read below.
                                FirebaseDatabase.getInstance().reference.child("Users")
                                    .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                                    .child("coinWinnings")
                                    .addListenerForSingleValueEvent(object : ValueEventListener {
                                        override fun onDataChange(snapshot: DataSnapshot) {
                                            FirebaseDatabase.getInstance().reference
                                                .child("AdminPanel").child("QuizContests")
                                                .child("${list[position]["id"]}")
                                                .child("Details")
                                                .addListenerForSingleValueEvent(object :
                                                    ValueEventListener {
                                                    override fun onDataChange(details: DataSnapshot) {
                                                        val totalseats =
                                                            "${details.child("totalseats").value}".toInt()
                                                        val leftseats =
                                                            "${details.child("leftseats").value}".toInt()
                                                        val fee = "${details.child("fee").value}".toInt()
                                                        val feeReceived = (totalseats - leftseats) * fee
                                                        val newPA =
                                                            (prizePercentage / 100.0) * feeReceived
                                                        // The increment applies atomically on the server.
                                                        // With the 400.0 example, the stored coinWinnings
                                                        // grows by 400.0 whatever its current value is.
                                                        FirebaseDatabase.getInstance().reference.child(
                                                            "Users"
                                                        )
                                                            .child(
                                                                "${FirebaseAuth.getInstance().currentUser!!.phoneNumber}"
                                                            )
                                                            .child("coinWinnings").setValue(ServerValue.increment(newPA))
                                                    }

                                                    override fun onCancelled(error: DatabaseError) {
                                                    }

                                                })

                                        }

                                        override fun onCancelled(error: DatabaseError) {
                                        }

                                    })
                                // The timestamp is taken at bind time, not when the Details reply
                                // arrives later.
                                val calendar = Calendar.getInstance()
                                calendar.setTimeInMillis(System.currentTimeMillis())
                                // The pattern gives the full month name and a 12-hour clock with
                                // an AM/PM marker, in the device's default locale.
                                val formatter =
                                    SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a")
                                // push().key makes a unique key on the client without writing
                                // anything. The same key is reused for both the CoinHistory and
                                // UserNotifications entries, so the two records line up.
                                val key =
                                    FirebaseDatabase.getInstance().reference.child(
                                        "CoinHistory"
                                    )
                                        .child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
                                        .push().key
                                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                    .child("QuizContests").child("${list[position]["id"]}")
                                    .child("Details").addListenerForSingleValueEvent(object :
                                        ValueEventListener {
                                        override fun onDataChange(details: DataSnapshot) {
                                            val totalseats =
                                                "${details.child("totalseats").value}".toInt()
                                            val leftseats = "${details.child("leftseats").value}".toInt()
                                            val fee = "${details.child("fee").value}".toInt()
                                            val feeReceived = (totalseats - leftseats) * fee
                                            val newPA = (prizePercentage / 100.0) * feeReceived

                                            // The amount joins the raw double onto the text, so
                                            // 400.0 is stored as "+ ₹400.0". The prize texts on
                                            // screen use NumberFormat instead.
                                            val mp = CoinHistory(
                                                "Winning", key, formatter.format(
                                                    calendar.getTimeInMillis()
                                                ), "Quiz Winning Reward Money", "+ ₹" + newPA
                                            )
                                            // key!! relies on push().key having returned a value
                                            // for this path.
                                            FirebaseDatabase.getInstance().reference.child(
                                                "CoinHistory"
                                            ).child(
                                                "${FirebaseAuth.getInstance().currentUser!!.phoneNumber}"
                                            ).child(key!!).setValue(
                                                mp
                                            )
                                            FirebaseDatabase.getInstance().reference.child(
                                                "UserNotifications"
                                            ).child(
                                                "${FirebaseAuth.getInstance().currentUser!!.phoneNumber}"
                                            ).child(key).setValue(
                                                mp
                                            )

                                            // Writing "true" to the stored entry means later loads
                                            // of the leaderboard read gotReward as "true" and skip
                                            // the credit. The entry is addressed by the "key"
                                            // field copied in onCreate.
                                            FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                                .child("QuizContests")
                                                .child("${intent.getStringExtra("id")}")
                                                .child("LeaderBoard").child("${list[position]["key"]}")
                                                .child("gotReward").setValue("true")
                                        }

                                        override fun onCancelled(error: DatabaseError) {
                                        }

                                    })
                            }
                        }
                    }

                }
            }

            // Every row, including the user's own, gets its rank and points here, after the player
            // card work above.
            holder.txtUserRank.text = "#${position + 1}"
            holder.txtUserScore.text = "${list[position]["points"]}"
            // The name is read on each bind, and the text is set when the reply arrives. A missing
            // fullName shows as "null".
            FirebaseDatabase.getInstance().reference.child(
                "Users"
            ).child("${list[position]["phonenumber"]}").child("fullName")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        holder.txtUserName.text = "${snapshot.value}"
                    }

                    override fun onCancelled(error: DatabaseError) {
                    }

                })
            // This is the same tier scan and pool arithmetic as the player card, but it writes the
            // row's own prize text. Rows outside every tier do not have txtUserPrize set here.
            for (i in 0 until prizesList.size) {
                val currentHashMap = prizesList[i]
                val startRank = currentHashMap["startRank"]!!.toInt()
                val endRank = currentHashMap["endRank"]!!.toInt()
                val prizePercentage = currentHashMap["prizePercentage"]!!.toDouble()
                for (rank in startRank..endRank) {
                    if (position + 1 == rank) {
                        FirebaseDatabase.getInstance().reference.child("AdminPanel")
                            .child("QuizContests").child("${list[position]["id"]}")
                            .child("Details").addListenerForSingleValueEvent(object :
                                ValueEventListener {
                                override fun onDataChange(details: DataSnapshot) {
                                    val totalseats = "${details.child("totalseats").value}".toInt()
                                    val leftseats = "${details.child("leftseats").value}".toInt()
                                    val fee = "${details.child("fee").value}".toInt()
                                    val feeReceived = (totalseats - leftseats) * fee
                                    val newPA = (prizePercentage / 100.0) * feeReceived
                                    holder.txtUserPrize.text =
                                        "₹" + NumberFormat.getInstance().format(newPA)
                                }

                                override fun onCancelled(error: DatabaseError) {
                                }

                            })
                    }
                }


            }

        }

        /**
         * The item count follows list, which stays empty until the leaderboard reply fills it.
         */
        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * This orders rows by points from highest to lowest, for the sort in onCreate.
     */
    inner class PointsComparator : Comparator<HashMap<String, String?>> {
        override fun compare(
            a: HashMap<String, String?>,
            b: HashMap<String, String?>
        ): Int {
            // The result is b minus a, so the higher score sorts first. With a = 90 and b = 120
            // the result is 30, which places b before a. A missing points value ("null") makes
            // toInt() throw.
            return b["points"]!!.toInt() - a["points"]!!.toInt()
        }
    }
}
