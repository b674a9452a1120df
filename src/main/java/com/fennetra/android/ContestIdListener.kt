/*
 * Checks the typed contest ID against the keys of the received snapshot's children. On an exact
 * match it starts the given intent with that ID as "internalID", and with no match it does
 * nothing.
 */
package com.fennetra.android

import android.content.Intent
import android.widget.EditText
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ContestIdListener(
    private val contestIDedt: EditText,
    private val intent: Intent,
    private val activity: LeaderBoardActivity
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        var isAllowed = false
        // The match is exact and case-sensitive. The field is read when the callback fires, so any
        // text typed after the query started is what gets compared.
        for (snap in snapshot.children) {
            if (snap.key.toString() == contestIDedt.getText().toString()) {
                isAllowed = true
            }
        }
        if (isAllowed) {
            intent.putExtra("internalID", contestIDedt.getText().toString())
            activity.startActivity(intent)
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }


}
