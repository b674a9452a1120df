/*
 * Displays CoinHistory entries as expandable transaction rows in a RecyclerView, using the
 * transaction_view layout. Each row shows the date, amount and title, plus a detail text built
 * from the ID, date and description. A button on the row toggles the detail text and divider
 * between visible and gone. The open or closed flag for that toggle is kept on the view holder.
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

import com.fennetra.android.Model.CoinHistory
import com.fennetra.android.R

import java.util.ArrayList

class RecentTransactionAdapter(private val context:Context, private var arrayList: ArrayList<CoinHistory>):RecyclerView.Adapter<RecentTransactionAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val divider: LinearLayout =itemView.findViewById(R.id.divider)
        val transactionDate: TextView =itemView.findViewById(R.id.transactionDate)
        val transactionAmount: TextView =itemView.findViewById(R.id.transactionAmount)
        val transactionTitle: TextView =itemView.findViewById(R.id.transactionTitle)
        val txtTransactionDetail: TextView =itemView.findViewById(R.id.txtTransactionDetail)
        val btnCollapseExpand: ImageButton =itemView.findViewById(R.id.btnCollapseExpand)
        /**
         * Toggle flag: 0 means the next click hides the divider and detail, and 1 means the next
         * click shows them again. It belongs to the holder, so a recycled holder keeps its value
         * when bound to another position.
         */
        var openclose:Int=0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentTransactionAdapter.ViewHolder {
        val itemView= LayoutInflater.from(context).inflate(R.layout.transaction_view,parent,false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.transactionDate.text=arrayList.get(position).date
        holder.transactionAmount.text=arrayList.get(position).amount
        holder.transactionTitle.text=arrayList.get(position).title
        holder.txtTransactionDetail.text = "Transaction ID : "+arrayList.get(position).ID+"\n"+"Transaction Date : "+arrayList.get(position).date+"\n"+"Description : "+arrayList.get(position).description
        // A new listener is set on every bind and replaces the one from the holder's previous
        // position. The lambda reads holder, not position, so it acts on whichever item the holder
        // shows at click time.
        holder.btnCollapseExpand.setOnClickListener(){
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
        return arrayList.size
    }
}
