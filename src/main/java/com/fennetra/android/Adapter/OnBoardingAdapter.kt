/*
 * Turns a list of onboarding items into pager pages. Each holder keeps one inflated item_slider
 * binding, and binding a position copies that item's image, title and description into the page.
 * The page count is the list size, so an empty list shows no pages.
 */
package com.fennetra.android.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennetra.android.Model.OnBoardingItem
import com.fennetra.android.databinding.ItemSliderBinding

/**
 * Pages of the onboarding ViewPager2, one item_slider page per item.
 */
class OnBoardingAdapter(private val context: Context, private val items: List<OnBoardingItem>) : RecyclerView.Adapter<OnBoardingAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemSliderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates against the parent without attaching, so the page gets the parent's layout
         * params and the RecyclerView adds the view itself.
         */
        return ViewHolder(ItemSliderBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.imageOnBoarding.setImageResource(items[position].getImage())
        holder.binding.textTitle.text = items[position].getTitle()
        holder.binding.textDescription.text = items[position].getDescription()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
