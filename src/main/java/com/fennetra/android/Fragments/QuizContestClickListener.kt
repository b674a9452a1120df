/*
 * Holds everything a contest-dialog click needs and forwards each click, together with the clicked
 * view, to the top-level onDialogClick function.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

class QuizContestClickListener(
    val dialog: AlertDialog,
    val fragment: QuizContestFragment,
    val context: Context,
    val activity: Activity,
    val position: Int,
    val list: ArrayList<HashMap<String, String>>,
    val manager: FragmentManager
) : View.OnClickListener {
    /**
     * view may be null and is passed on unchanged.
     */
    override fun onClick(view: View?) {
        onDialogClick(
            dialog,
            fragment,
            context,
            activity,
            position,
            list,
            manager,
            view
        )
    }
}
