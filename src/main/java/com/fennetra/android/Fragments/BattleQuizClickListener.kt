/*
 * Forwards a click on a view to BattleQuizFragment.handleClick, passing the context, activity,
 * list position, list, fragment manager and dialog captured at construction, plus the clicked
 * view.
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

class BattleQuizClickListener(private val fragment: BattleQuizFragment, private val context: Context, private val activity: Activity, private val position: Int, private val list: ArrayList<HashMap<String, String>>, private val manager: FragmentManager, private val dialog:AlertDialog): View.OnClickListener {
    override fun onClick(v: View) {
        fragment.handleClick(context, activity, position, list, manager, dialog, v)
    }

}
