/*
 * Shows a list of CoinHistory entries in a RecyclerView, one notification_view row per list
 * element. onCreateViewHolder inflates a row and keeps its three TextViews in CustomViewHolder.
 * onBindViewHolder then copies the date, amount and description of the entry at the row's position
 * into those views.
 */
package com.fennetra.android.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.R

import java.util.ArrayList

class NotificationAdapter(private val context: Context,private val list:ArrayList<CoinHistory>): RecyclerView.Adapter<NotificationAdapter.CustomViewHolder>() {
    inner class CustomViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val date: TextView =itemView.findViewById(R.id.notificationDate)
        val amount: TextView =itemView.findViewById(R.id.notificationAmount)
        val title: TextView =itemView.findViewById(R.id.notificationTitle)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationAdapter.CustomViewHolder {
        val itemView =LayoutInflater.from(context).inflate(R.layout.notification_view,parent,false)
        return CustomViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
         holder.date.setText(list[position].date)
         holder.amount.setText(list[position].amount)
         // The title view is filled from the description field, not from a title field.
         holder.title.setText(list[position].description)
    }

    /**
     * The row count is read from the same list used by index in onBindViewHolder, so changes to it
     * need an adapter notification.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
