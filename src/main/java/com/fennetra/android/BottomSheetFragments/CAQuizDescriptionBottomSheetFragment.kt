/*
 * Builds the bottom sheet that describes one quiz-anytime entry, titled with that entry's
 * category. It shows the entry fee, the playing time from the database, and radio groups for
 * language and sound backed by shared preferences. The selected row is carried as a position and
 * the full list in the arguments Bundle. Pressing start dismisses the sheet and forwards that row
 * to QuizAnytimeFragment.openQuizRules.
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
import com.fennetra.android.Fragments.QuizAnytimeFragment
import com.fennetra.android.R
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap

class CAQuizDescriptionBottomSheetFragment() : BottomSheetDialogFragment() {
    /**
     * Getters, not stored fields, so each use decodes the Bundle again; this is what lets the
     * no-argument constructor work after the system recreates the fragment.
     */
    private val position get() = requireArguments().getInt("position")
    private val list get() = requireArguments().getSerializable("list") as ArrayList<HashMap<String, String>>

    /**
     * Writes both values into a new arguments Bundle. The list is stored with putSerializable, so
     * its maps must hold only serializable values, as String keys and values do.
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
        // position must be inside the list's range, or list[position] throws
        // IndexOutOfBoundsException. A row without "category" shows the literal text "null".
        contentView.findViewById<TextView>(R.id.txtQuizName).text = list[position]["category"].toString()

        val mainReference = FirebaseDatabase.getInstance().reference
        // The node's "playingTimeQuizAnytime" child is shown as-is. An absent child gives "Time :
        // null seconds", and errors are ignored.
        mainReference.child("AdminPanel").child("SocialLinks").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                contentView.findViewById<TextView>(R.id.txtQuizPlayingTime).text = "Time : ${snapshot.child("playingTimeQuizAnytime").value} seconds"
            }
            override fun onCancelled(error: DatabaseError) {}
        })

        // The fee must parse as an Int, and it is formatted with the device locale's grouping; for
        // example, "25000" becomes "₹25,000" in a US locale.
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
        // A missing "sound" key reads as false, so the off button is checked by default.
        if(requireContext().getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("sound", false)){
            radioButtonSoundOn.isChecked = true
        }
        else{
            radioButtonSoundOff.isChecked = true
        }

        val group1 = contentView.findViewById<RadioGroup>(R.id.groupradio1)
        // The English button stores false and every other id stores true, matching how the flag is
        // read above.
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
        // The on button stores true and the other choice stores false.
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
        // The dialog is cancelled before the rules are opened. The QuizAnytimeFragment created
        // here is not added to any manager and serves only to reach openQuizRules.
        btnStartPlayingQuiz.setOnClickListener{
            dialog.cancel()
            val quizAnytimeFragment = QuizAnytimeFragment()
            quizAnytimeFragment.openQuizRules(requireContext(), requireActivity(), position, list, parentFragmentManager)
        }
    }
}
