/*
 * Shows a bottom sheet listing the prize tiers of one quiz, read once from Firebase Realtime
 * Database. setupDialog inflates the layout and creates a single list that it shares with the
 * inner adapter. It then picks a database path from the type argument. Each read callback clears
 * that list, fills it with maps keyed startRank, endRank and prizeAmount, and notifies the
 * adapter. The adapter turns each map into one row with a rank label and a formatted amount.
 */
package com.fennetra.android.BottomSheetFragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.R

import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * type picks the database path: "contest" reads by id, "anytime" also needs category, and any
 * other value is read as a battle quiz. They are kept in the arguments bundle, so a re-created
 * fragment rebuilds itself.
 */
class WinningsBottomSheetFragment() : BottomSheetDialogFragment() {
    /**
     * Each getter reads the arguments bundle on every access. requireArguments throws if no bundle
     * was set, and !! throws if the key is absent.
     */
    private val id get() = requireArguments().getString("id")!!
    private val type get() = requireArguments().getString("type")!!
    private val category get() = requireArguments().getString("category")!!

    /**
     * Callers use this constructor, while the framework re-creates the fragment through the no-arg
     * primary one, which then depends on the bundle written here.
     */
    constructor(id: String, type: String, category: String) : this() {
        arguments = Bundle().apply { putString("id", id); putString("type", type); putString("category", category) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The sheet's view is built in setupDialog rather than onCreateView. The cast assumes
     * setContentView has already attached contentView to its bottom-sheet container.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.fragment_winnings_bottom_sheet, null)
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))


        contentView.findViewById<RecyclerView>(R.id.rvWBS).layoutManager = LinearLayoutManager(context)
        // The adapter keeps this same list instance, so the callbacks below change what is shown
        // by mutating it and then calling notifyDataSetChanged.
        val list:ArrayList<HashMap<String,String>> = arrayListOf()
        val adapter = WinningsBottomSheetAdapter(requireContext(),list)
        contentView.findViewById<RecyclerView>(R.id.rvWBS).adapter = adapter

        if(type == "contest"){
            // Read once, so nothing stays registered after the sheet closes.
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").child(id).child("Details").child("Prizes").addListenerForSingleValueEvent(object :ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The list is rebuilt from scratch rather than appended to.
                    list.clear()
                    for(sp in snapshot.children){
                        val map:HashMap<String,String> = hashMapOf()
                        map["startRank"] = sp.child("startRank").value.toString()
                        map["endRank"] = sp.child("endRank").value.toString()
                        map["prizeAmount"] = sp.child("prizeAmount").value.toString()
                        list.add(map)
                    }
                    adapter.notifyDataSetChanged()
                }

                // Nothing is added on cancellation, so the sheet stays with no rows.
                override fun onCancelled(error: DatabaseError) {

                }

            })
        }
        else if(type == "anytime"){
            // This path needs both category and id, and it is the only branch that reads the
            // category argument.
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizAnytime").child(category).child(id).child("Details").child("Prizes").addListenerForSingleValueEvent(object :ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    list.clear()
                    for(sp in snapshot.children){
                        val map:HashMap<String,String> = hashMapOf()
                        map["startRank"] = sp.child("startRank").value.toString()
                        map["endRank"] = sp.child("endRank").value.toString()
                        map["prizeAmount"] = sp.child("prizeAmount").value.toString()
                        list.add(map)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onCancelled(error: DatabaseError) {

                }

            })
        }
        else{
            // Battle quizzes only define a first and a second prize
            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(id).child("Details").addListenerForSingleValueEvent(object :ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    list.clear()

                    val map:HashMap<String,String> = hashMapOf()
                    // Equal start and end ranks make the adapter print a single rank, here "#1".
                    map["startRank"] = "1"
                    map["endRank"] = "1"
                    map["prizeAmount"] = snapshot.child("firstprize").value.toString()
                    list.add(map)

                    val map1:HashMap<String,String> = hashMapOf()
                    map1["startRank"] = "2"
                    map1["endRank"] = "2"
                    map1["prizeAmount"] = snapshot.child("secondprize").value.toString()
                    list.add(map1)

                    adapter.notifyDataSetChanged()
                }

                override fun onCancelled(error: DatabaseError) {

                }

            })
        }
    }

    inner class WinningsBottomSheetAdapter(private val context: Context, private val list: ArrayList<HashMap<String,String>>) : RecyclerView.Adapter<WinningsBottomSheetAdapter.CustomViewHolder>() {
        inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                /**
                 * Both views are looked up once per holder and reused on every bind.
                 */
                val userRank = itemView.findViewById<TextView>(R.id.userRank)
                val prizeAmount = itemView.findViewById<TextView>(R.id.userWinningPrize)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            return CustomViewHolder(LayoutInflater.from(context).inflate(R.layout.winnings_bs_layout,parent,false))
        }

        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            // Ranks are compared as text. With "1" and "1" the label is "#1", and with "4" and
            // "10" it is "#4-10".
            if(list[position]["startRank"].toString() == list[position]["endRank"].toString()) {
                holder.userRank.text = "#${list[position]["startRank"]}"
            } else {
                holder.userRank.text = "#${list[position]["startRank"]}" + "-" + "${list[position]["endRank"]}"
            }
            // NumberFormat uses the default locale. For example, "1500" parses to 1500.0 and shows
            // as "₹1,500" with comma grouping. A value that does not parse as a number shows an
            // empty string.
            holder.prizeAmount.text = list[position]["prizeAmount"].toString().toDoubleOrNull()?.let { "\u20B9" + NumberFormat.getInstance().format(it) } ?: ""

        }

        override fun getItemCount(): Int {
            // One row per map, so the battle branch always gives two rows and the other branches
            // give one row per child under Prizes.
            return list.size
        }
    }
}
