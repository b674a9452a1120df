/*
 * Captures a dialog, its fragment, a context, an activity, a list position, the list and a
 * fragment manager. On click, it hands all of them plus the clicked view to
 * QuizAnytimeFragment.onDialogClick.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

class QuizRulesClickListener(
    private val dialog: AlertDialog,
    private val quizAnytimeFragment: QuizAnytimeFragment,
    private val context: Context,
    private val activity: Activity,
    private val position: Int,
    private val list: ArrayList<HashMap<String, String>>,
    private val fragmentManager: FragmentManager
) : View.OnClickListener {
    override fun onClick(v: View?) {
        QuizAnytimeFragment.onDialogClick(
            dialog, quizAnytimeFragment, context, activity, position, list, fragmentManager, v
        )
    }
}
