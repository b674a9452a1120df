/*
 * Fills one row holder from a battle contest snapshot. The details text shows the date and the
 * entry fee. The status card turns green with "Results Declared" once the LeaderBoard node has any
 * child, and red with "In Review" otherwise. The status depends only on whether results exist,
 * never on the clock.
 */
package com.fennetra.android

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class BattleStatusListener(private val holder: LeaderBoardActivity.LeaderBoardAdapter.CustomViewHolder) : ValueEventListener {
    override fun onDataChange(sp: DataSnapshot) {
        // The fee is joined through string conversion, so a missing fee shows as "null".
        var time = sp.child("Details").child("date").value.toString() + "\n"+"Entry: "+sp.child("Details").child("fee").value
        holder.contestDetailsTxt.setText(time)
        // Both branches set the tint, both texts and the visibility, so whatever the holder showed
        // before is fully overwritten.
        if(sp.child("LeaderBoard").childrenCount != 0L){
            holder.contestStatusCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#a2f183")))
            holder.contestStatusTxt.setText("Results Declared")
            holder.dividerStatus.setText("Completed")
            holder.contestStatusCard.setVisibility(View.VISIBLE)
        } else{
            holder.contestStatusCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ED3F3E")))
            holder.contestStatusTxt.setText("In Review")
            holder.dividerStatus.setText("Running")
            holder.contestStatusCard.setVisibility(View.VISIBLE)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }


}
