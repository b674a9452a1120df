/*
 * Counts down four seconds in a TextView while a dialog is open, then closes the dialog and calls
 * QuizAnytimeFragment.letsPlay with the quiz list and position.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.FragmentManager

class QuizCountDownTimer(private val txt: TextView, private val alertDialog: androidx.appcompat.app.AlertDialog, private val fragment: QuizAnytimeFragment, private val context: Context, private val activity: Activity, private val list: ArrayList<HashMap<String, String>>, private val position: Int, private val support: FragmentManager) : CountDownTimer(4000,1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so a tick with 3999 ms left shows 3.
        txt.text=(millisUntilFinished/1000).toString()
    }
    override fun onFinish() {
        txt.text="0"
        alertDialog.cancel()
        fragment.letsPlay(context,activity,list,position,support)
    }
}
