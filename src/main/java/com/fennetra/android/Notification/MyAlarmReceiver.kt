/*
 * When an alarm broadcast arrives, it fetches this device's messaging token, builds a result
 * notification from the intent's "type" extra and posts it through the Retrofit interface. It then
 * deletes the signed-in user's stored entry and cancels the alarm. The intent's "code" extra links
 * these steps: it is the database child key, the suffix of the intent action and the PendingIntent
 * request code. The token lookup completes asynchronously, so the cleanup below usually runs
 * before the notification is sent.
 */
package com.fennetra.android.Notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, receivedIntent: Intent?) {
        // Send the result notification to this device's own token
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val notification: Notification? = if(receivedIntent!!.getStringExtra("type") == "qa"){
                // The "qa" and "qc" branches build identical text from the "category" and
                // "mainCategory" extras.
                Notification(
                    task.result.toString(),
                    NotificationData(receivedIntent.getStringExtra("category").toString()+"(" +receivedIntent.getStringExtra("mainCategory")+ ") Result declared \uD83E\uDD73", "Check out your Rank and Winnings \uD83D\uDCB8\uD83D\uDCB8")
                )
            } else if(receivedIntent.getStringExtra("type") == "qc"){
                Notification(
                    task.result.toString(),
                    NotificationData(receivedIntent.getStringExtra("category").toString()+"(" +receivedIntent.getStringExtra("mainCategory")+ ") Result declared \uD83E\uDD73", "Check out your Rank and Winnings \uD83D\uDCB8\uD83D\uDCB8")
                )
            } else if(receivedIntent.getStringExtra("type") == "bq"){
                // The "bq" branch reads neither category extra.
                Notification(
                    task.result.toString(),
                    NotificationData("Battle Quiz Result declared \uD83E\uDD73", "Check out your Rank and Winnings \uD83D\uDCB8\uD83D\uDCB8")
                )
            } else {
                // Any other type, including a missing one, leaves notification null, and that null
                // is still passed to sendNotification.
                null
            }

            // The ?. skips enqueue when sendNotification returns null, and both callbacks ignore
            // the outcome.
            RetrofitInstance.getInterface().sendNotification(notification)?.enqueue(object :
                Callback<Notification> {
                override fun onResponse(call: Call<Notification>?, response: Response<Notification>) {
                }

                override fun onFailure(call: Call<Notification>?, t: Throwable?) {
                }

            })
        }
        // Remove the stored notification entry and cancel its alarm
        val firebaseReference = FirebaseDatabase.getInstance().reference.child("PushNotifications")
        val fbAuth = FirebaseAuth.getInstance()
        // A missing "code" extra falls back to 0, which would remove the entry under key "0".
        // Signed out, there is no user's entry to remove, but the alarm is still cancelled
        fbAuth.currentUser?.let { firebaseReference.child(it.phoneNumber.toString()).child(receivedIntent!!.getIntExtra("code", 0).toString()).removeValue() }
        val alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, MyAlarmReceiver::class.java)
        // The cancel only matches if the action and request code equal those used when scheduling.
        // For example, code 7 gives action "com.fennetra.android.ALARM_TRIGGERED7" and request
        // code 7.
        intent.action = "com.fennetra.android.ALARM_TRIGGERED"+receivedIntent!!.getIntExtra("code", 0)
        val pendingIntent = PendingIntent.getBroadcast(context, receivedIntent.getIntExtra("code", 0), intent, PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pendingIntent)
    }
}
