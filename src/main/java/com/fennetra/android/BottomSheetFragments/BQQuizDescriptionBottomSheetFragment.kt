/*
 * Shows a bottom sheet describing one battle-quiz entry before play starts: a fixed title, the
 * entry fee, a playing time read live from the Realtime Database, and language and sound choices.
 * The entry travels as an index plus the whole list inside the fragment arguments. setupDialog
 * first sets the radio buttons from shared preferences, then attaches listeners that write later
 * changes back. The start button closes the sheet and passes the same index and list to
 * BattleQuizFragment.openQuizRules.
 */
package com.fennetra.android.BottomSheetFragments

import android.app.Dialog
import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.Fragments.BattleQuizFragment
import com.fennetra.android.R
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap

class BQQuizDescriptionBottomSheetFragment() : BottomSheetDialogFragment() {
    /**
     * Read from the arguments on every access, so the values survive recreation through the
     * no-argument constructor; requireArguments throws if no Bundle was ever set.
     */
    private val position get() = requireArguments().getInt("position")
    private val list get() = requireArguments().getSerializable("list") as ArrayList<HashMap<String, String>>

    constructor(position: Int, list: ArrayList<HashMap<String, String>>, support: FragmentManager) : this() {
        arguments = Bundle().apply { putInt("position", position); putSerializable("list", list) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.fragment_quiz_description_bottom_sheet, null)
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        contentView.findViewById<TextView>(R.id.txtQuizName).text = "Battle Quiz"

        val mainReference = FirebaseDatabase.getInstance().reference
        // The listener stays registered and fires again on each change under this node, so the
        // time text updates while the sheet is open; on cancellation the text keeps the layout's
        // default.
        mainReference.child("AdminPanel").child("SocialLinks").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                contentView.findViewById<TextView>(R.id.txtQuizPlayingTime).text = "Time : ${snapshot.child("playingTimeBattleQuiz").value} seconds"
            }
            override fun onCancelled(error: DatabaseError) {}
        })

        // A missing fee turns into the string "null", and toInt then throws NumberFormatException.
        // Grouping follows the default locale, so "1500" shows as "₹1,500" under a US locale.
        contentView.findViewById<TextView>(R.id.txtQuizEntryFee).text = "Entry Fee : ₹${NumberFormat.getInstance().format(list[position]["fee"].toString().toInt())}"

        val radioButtonLanguageEnglish = contentView.findViewById<RadioButton>(R.id.radia_id11)
        val radioButtonLanguageHindi = contentView.findViewById<RadioButton>(R.id.radia_id12)
        // A stored true means Hindi, and an absent key falls back to English. These checks run
        // before the listeners are attached, so they write nothing back.
        if(requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("language", false)){
            radioButtonLanguageHindi.isChecked = true
        }
        else{
            radioButtonLanguageEnglish.isChecked = true
        }

        val radioButtonSoundOn = contentView.findViewById<RadioButton>(R.id.radia_id21)
        val radioButtonSoundOff = contentView.findViewById<RadioButton>(R.id.radia_id22)
        if(requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("sound", false)){
            radioButtonSoundOn.isChecked = true
        }
        else{
            radioButtonSoundOff.isChecked = true
        }

        val group1 = contentView.findViewById<RadioGroup>(R.id.groupradio1)
        // Any checked id other than the English button stores true. apply saves asynchronously.
        group1.setOnCheckedChangeListener { group, checkedId ->
            val radio: RadioButton = group.findViewById(checkedId)
            if(radio.id == R.id.radia_id11){
                val sh = requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE)
                val shEdit = sh.edit()
                shEdit.putBoolean("language", false)
                shEdit.apply()
            }
            else{
                val sh = requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE)
                val shEdit = sh.edit()
                shEdit.putBoolean("language", true)
                shEdit.apply()
            }
        }

        val group2 = contentView.findViewById<RadioGroup>(R.id.groupradio2)
        group2.setOnCheckedChangeListener { group, checkedId ->
            val radio: RadioButton = group.findViewById(checkedId)
            if(radio.id == R.id.radia_id21){
                val sh = requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE)
                val shEdit = sh.edit()
                shEdit.putBoolean("sound", true)
                shEdit.apply()
            }
            else{
                val sh = requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE)
                val shEdit = sh.edit()
                shEdit.putBoolean("sound", false)
                shEdit.apply()
            }
        }

        val btnStartPlayingQuiz = contentView.findViewById<Button>(R.id.btnStartPlayingQuiz)
        // The sheet is cancelled first. A new BattleQuizFragment instance is then used only to
        // call openQuizRules, with the same position and list and this fragment's parent manager.
        btnStartPlayingQuiz.setOnClickListener{
            dialog.cancel()
            val battleQuizFragment = BattleQuizFragment()
            battleQuizFragment.openQuizRules(requireContext(), requireActivity(), position, list, parentFragmentManager)
        }
    }
}
