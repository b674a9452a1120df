/*
 * Shows three tab labels that choose which quiz fragment fills mainLayoutQuizContest, with the
 * select view slid under the chosen label. Clicks go through onClick. A tab can also be preset
 * through the shared move value, which is applied once after the first layout and then cleared.
 * onCreateView always places QuizContestFragment first, so a preset replaces it right away.
 */
package com.fennetra.android.Fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fennetra.android.R
import com.fennetra.android.databinding.FragmentHomeBinding

class HomeFragment : Fragment(), View.OnClickListener {
    /**
     * Static and shared by every instance. The values 1, 2 or 3 pick a tab at the first layout
     * after onViewCreated; any other value keeps the first tab.
     */
    companion object {
        var move = 0
    }

    lateinit var binding: FragmentHomeBinding
    lateinit var item1: TextView
    lateinit var item2: TextView
    lateinit var item3: TextView
    lateinit var select: TextView
    /**
     * Taken from item2 before any color change, and used to restore the unselected labels.
     */
    lateinit var def: ColorStateList
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        item1 = binding.root.findViewById(R.id.item1)
        item2 = binding.root.findViewById(R.id.item2)
        item3 = binding.root.findViewById(R.id.item3)
        select = binding.root.findViewById(R.id.select)

        item1.setOnClickListener(this)
        item2.setOnClickListener(this)
        item3.setOnClickListener(this)
        def = item2.textColors
        childFragmentManager.beginTransaction().replace(R.id.mainLayoutQuizContest, QuizContestFragment()).commit()


        return binding.root
    }

    /**
     * A view's width is 0 before layout, so the preset waits for the first global layout to read
     * item2's width.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        item2.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // remove listener or it will be called on every layout pass
                item2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The indicator goes to 0, one or two item2 widths. These line up with the labels
                // only when all three labels share item2's width, both here and in onClick.
                val size: Int = item2.width

                if(move==1){
                    select.animate().x(0f).setDuration(100)
                    item1.setTextColor(Color.WHITE)
                    item2.setTextColor(def)
                    item3.setTextColor(def)
                    childFragmentManager.beginTransaction().replace(R.id.mainLayoutQuizContest, QuizContestFragment()).commit()
                }
                else if(move==2){
                    item1.setTextColor(def)
                    item2.setTextColor(Color.WHITE)
                    item3.setTextColor(def)
                    select.animate().x(size.toFloat()).setDuration(100)
                    childFragmentManager.beginTransaction().replace(R.id.mainLayoutQuizContest, BattleQuizFragment()).commit()
                }
                else if(move==3){
                    item1.setTextColor(def)
                    item2.setTextColor(def)
                    item3.setTextColor(Color.WHITE)
                    select.animate().x(size.toFloat()*2).setDuration(100)
                    childFragmentManager.beginTransaction().replace(R.id.mainLayoutQuizContest, QuizAnytimeFragment()).commit()
                }
                // Reset even when no preset was given, so a later view creation opens on the first
                // tab unless move is set again.
                move=0
            }
        })

    }

    /**
     * Each click recolors the labels, slides select over 100 ms and commits a new child fragment,
     * even if that tab is already showing.
     */
    override fun onClick(v: View?) {
        if(v?.id==R.id.item1){
            select.animate().x(0f).setDuration(100)
            item1.setTextColor(Color.WHITE)
            item2.setTextColor(def)
            item3.setTextColor(def)
            childFragmentManager.beginTransaction().replace(R.id.mainLayoutQuizContest, QuizContestFragment()).commit()
        }
        else if(v?.id==R.id.item2){
            item1.setTextColor(def)
            item2.setTextColor(Color.WHITE)
            item3.setTextColor(def)
            val size: Int = item2.width
            select.animate().x(size.toFloat()).setDuration(100)
            childFragmentManager.beginTransaction().replace(R.id.mainLayoutQuizContest, BattleQuizFragment()).commit()
        }
        else if(v?.id==R.id.item3){
            item1.setTextColor(def)
            item2.setTextColor(def)
            item3.setTextColor(Color.WHITE)
            val size: Int = item2.width
            select.animate().x((size*2).toFloat()).setDuration(100)
            childFragmentManager.beginTransaction().replace(R.id.mainLayoutQuizContest, QuizAnytimeFragment()).commit()
        }
    }
}
