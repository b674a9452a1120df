/*
 * Binds WithdrawHistory entries to rows of the same transaction_view layout used for coin
 * transactions, one row per list element. Each row shows the date, amount and title. Its detail
 * text is the entry's details followed by a status line. The collapse button hides or shows the
 * divider and detail text, and an openclose flag on CustomViewHolder tracks which it will do next.
 */
package com.fennetra.android.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennetra.android.Model.WithdrawHistory
import com.fennetra.android.R

import java.util.ArrayList

class WithdrawalAdapter(val context: Context, val list: ArrayList<WithdrawHistory>):RecyclerView.Adapter<WithdrawalAdapter.CustomViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawalAdapter.CustomViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.transaction_view, parent,false)
        return CustomViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
       holder.transactionDate.setText(list[position].date)
       holder.transactionAmount.setText(list[position].amount)
       holder.transactionTitle.setText(list[position].title)
        // Example: details "Bank transfer" with status "Pending" shows as two lines, "Bank
        // transfer" and then "Status:- Pending".
        holder.txtTransactionDetail.text=list[position].details+"\nStatus:- "+list[position].status
        holder.btnCollapseExpand.setOnClickListener(){
            // Visibility is not reset in onBindViewHolder, so a reused holder keeps the collapsed
            // or expanded state left by its previous item.
            if(holder.openclose==0){
                holder.openclose=1
                holder.divider.visibility=View.GONE
                holder.txtTransactionDetail.visibility=View.GONE
                holder.btnCollapseExpand.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            }
            else{
                holder.openclose=0
                holder.divider.visibility=View.VISIBLE
                holder.txtTransactionDetail.visibility=View.VISIBLE
                holder.btnCollapseExpand.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            }
        }
    }

    override fun getItemCount(): Int {
       return list.size
    }
    inner class CustomViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val divider: LinearLayout =itemView.findViewById(R.id.divider)
        val transactionDate: TextView =itemView.findViewById(R.id.transactionDate)
        val transactionAmount: TextView =itemView.findViewById(R.id.transactionAmount)
        val transactionTitle: TextView =itemView.findViewById(R.id.transactionTitle)
        val txtTransactionDetail: TextView =itemView.findViewById(R.id.txtTransactionDetail)
        val btnCollapseExpand: ImageButton =itemView.findViewById(R.id.btnCollapseExpand)

        /**
         * A value of 0 means the next click collapses the row and 1 means it expands it. The value
         * starts at 0 each time a holder is created.
         */
        var openclose=0
    }
}
