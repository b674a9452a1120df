/*
 * Presents the description sheet for one quiz-contest entry: its title, its fee, a playing time
 * fetched from the database, and language and sound toggles. position and list reach the fragment
 * only through its arguments, and every use reads them back from there. The toggles are first set
 * from the stored flags, and their listeners then save each new choice. The start button cancels
 * the sheet and calls QuizContestFragment.openQuizRules with the same entry.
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
import com.fennetra.android.Fragments.QuizContestFragment
import com.fennetra.android.R
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap

class QuizDescriptionBottomSheetFragment() : BottomSheetDialogFragment() {
    /**
     * Evaluated afresh on each read; requireArguments fails with IllegalStateException if the
     * fragment was created without arguments.
     */
    private val position get() = requireArguments().getInt("position")
    private val list get() = requireArguments().getSerializable("list") as ArrayList<HashMap<String, String>>

    /**
     * Stores the entry in the arguments so it outlives recreation of the fragment, which happens
     * through the empty constructor.
     */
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
        // The row at position must exist, and a missing "title" key shows as "null".
        contentView.findViewById<TextView>(R.id.txtQuizName).text = list[position]["title"].toString()

        val mainReference = FirebaseDatabase.getInstance().reference
        // Each update of this node rewrites the time text from "playingTimeQuizContest" for as
        // long as the listener stays attached. A cancelled read leaves the text unchanged.
        mainReference.child("AdminPanel").child("SocialLinks").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                contentView.findViewById<TextView>(R.id.txtQuizPlayingTime).text = "Time : ${snapshot.child("playingTimeQuizContest").value} seconds"
            }
            override fun onCancelled(error: DatabaseError) {}
        })

        // toInt throws NumberFormatException when the fee is absent or not a whole number; for
        // example, "750.5" fails, while "750" shows as "₹750".
        contentView.findViewById<TextView>(R.id.txtQuizEntryFee).text = "Entry Fee : ₹${NumberFormat.getInstance().format(list[position]["fee"].toString().toInt())}"

        val radioButtonLanguageEnglish = contentView.findViewById<RadioButton>(R.id.radia_id11)
        val radioButtonLanguageHindi = contentView.findViewById<RadioButton>(R.id.radia_id12)
        if(requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("language", false)){
            radioButtonLanguageHindi.isChecked = true
        }
        else{
            radioButtonLanguageEnglish.isChecked = true
        }

        val radioButtonSoundOn = contentView.findViewById<RadioButton>(R.id.radia_id21)
        val radioButtonSoundOff = contentView.findViewById<RadioButton>(R.id.radia_id22)
        // Checked before the listeners exist, so restoring the saved state does not trigger a
        // write.
        if(requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("sound", false)){
            radioButtonSoundOn.isChecked = true
        }
        else{
            radioButtonSoundOff.isChecked = true
        }

        val group1 = contentView.findViewById<RadioGroup>(R.id.groupradio1)
        // Only the English button maps to false; any other checked id saves true for the language
        // flag.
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
        // Saves true for the on button and false otherwise, so the next sheet opens with the same
        // choice.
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
        // Closes this sheet first, then hands the same position, list and parent fragment manager
        // to openQuizRules through a fresh QuizContestFragment instance.
        btnStartPlayingQuiz.setOnClickListener{
            dialog.cancel()
            val quizContestFragment = QuizContestFragment()
            quizContestFragment.openQuizRules(requireContext(), requireActivity(), position, list, parentFragmentManager)
        }

    }
}
