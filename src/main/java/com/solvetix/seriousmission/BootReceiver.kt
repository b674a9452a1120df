/*
 * On a boot-completed broadcast, re-arms the signed-in user's reminder alarms from the Firebase
 * Realtime Database entries stored under PushNotifications, keyed by the user's phone number. Each
 * entry of type qa or qc, and each bq entry whose isShowed is "false", gets an AlarmManager alarm
 * aimed at MyAlarmReceiver, carrying the entry's code, type, mainCategory and category as extras.
 * Times still ahead are kept; times already passed fire three seconds after the read. The database
 * read is a one-shot asynchronous listener, so scheduling happens only after onReceive has
 * returned.
 */
package com.solvetix.seriousmission

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.Notification.MyAlarmReceiver
import java.util.Calendar

/**
 * Any action other than Intent.ACTION_BOOT_COMPLETED is ignored, and intent is dereferenced with
 * !! before the action check.
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Alarms are lost on reboot, so reschedule the stored notifications of the current user
        if(intent!!.action.equals(Intent.ACTION_BOOT_COMPLETED)){
            val dbref= FirebaseDatabase.getInstance().reference.child("PushNotifications")
            // The entries belong to the signed-in user; with none there is nothing to re-arm.
            val user=FirebaseAuth.getInstance().currentUser ?: return

            // A single-value read fetches the user's entries once, with no ongoing listener, and
            // its callbacks run after the lookup completes.
            dbref.child(user.phoneNumber.toString()).addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Each child is one stored notification; its code, type and time fields are
                    // read as strings and then parsed.
                    for (sp in snapshot.children){
                        val calendar = Calendar.getInstance()

                        // The qa and qc entries are re-armed whatever their isShowed value, unlike
                        // bq entries below.
                        if(sp.child("type").value.toString()=="qa"||sp.child("type").value.toString()=="qc") {
                            val alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            // Appending the code to the action, together with the code as request
                            // code, keeps each entry's PendingIntent distinct, so one entry's
                            // alarm does not overwrite another's.
                            val alarmIntent = Intent(context, MyAlarmReceiver::class.java).also { intent ->
                                intent.action = "com.fennetra.android.ALARM_TRIGGERED"+sp.child("code").value
                                // The code must parse as an Int, or toInt throws
                                // NumberFormatException.
                                intent.putExtra("code", sp.child("code").value.toString().toInt())
                                intent.putExtra("type", sp.child("type").value.toString())
                                intent.putExtra("mainCategory", sp.child("mainCategory").value.toString())
                                intent.putExtra("category", sp.child("category").value.toString())
                            }

                            // An existing PendingIntent with the same request code and an equal
                            // intent is matched, so setting it again replaces that entry's earlier
                            // alarm rather than adding a second one.
                            val pendingIntent = PendingIntent.getBroadcast(context,
                                sp.child("code").value.toString().toInt(),
                                alarmIntent,
                                PendingIntent.FLAG_IMMUTABLE)

                            val systemTime = calendar.timeInMillis
                            // The time is compared with Calendar.timeInMillis, so it is read as
                            // epoch milliseconds.
                            val pendingTime = sp.child("time").value.toString().toLong()
                            if(systemTime<pendingTime){
                                val diff = pendingTime - systemTime
                                // systemTime + diff equals pendingTime: with now 1000 and time
                                // 6000, diff is 5000 and the alarm is set for 6000.
                                alarmManager.set(AlarmManager.RTC_WAKEUP, systemTime+diff, pendingIntent)
                            }else{
                                // A time already passed fires shortly after boot instead: with now
                                // 10000 and time 4000, the alarm is set for 13000.
                                alarmManager.set(AlarmManager.RTC_WAKEUP, systemTime+3000, pendingIntent)
                            }
                        }else if(sp.child("type").value.toString()=="bq"&&sp.child("isShowed").value.toString()=="false"){
                            val systemTime = calendar.timeInMillis
                            val pendingTime = sp.child("time").value.toString().toLong()
                            // A bq entry is re-armed only while isShowed is "false"; its time then
                            // picks the branch, as for qa and qc.
                            if(systemTime<pendingTime){
                                val alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                val alarmIntent = Intent(context, MyAlarmReceiver::class.java).also { intent ->
                                    intent.action = "com.fennetra.android.ALARM_TRIGGERED"+sp.child("code").value
                                    intent.putExtra("code", sp.child("code").value.toString().toInt())
                                    intent.putExtra("type", sp.child("type").value.toString())
                                    intent.putExtra("mainCategory", sp.child("mainCategory").value.toString())
                                    intent.putExtra("category", sp.child("category").value.toString())
                                }

                                val pendingIntent = PendingIntent.getBroadcast(context,
                                    sp.child("code").value.toString().toInt(),
                                    alarmIntent,
                                    PendingIntent.FLAG_IMMUTABLE)
                                val diff = pendingTime - systemTime
                                alarmManager.set(AlarmManager.RTC_WAKEUP, systemTime + diff, pendingIntent)
                            }else {
                                val alarmManager =
                                    context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                val alarmIntent =
                                    Intent(context, MyAlarmReceiver::class.java).also { intent ->
                                        intent.action = "com.fennetra.android.ALARM_TRIGGERED"+sp.child("code").value
                                        intent.putExtra("code", sp.child("code").value.toString().toInt())
                                        intent.putExtra("type", sp.child("type").value.toString())
                                        intent.putExtra("mainCategory", sp.child("mainCategory").value.toString())
                                        intent.putExtra("category", sp.child("category").value.toString())
                                    }

                                val pendingIntent = PendingIntent.getBroadcast(context,
                                    sp.child("code").value.toString().toInt(),
                                    alarmIntent,
                                    PendingIntent.FLAG_IMMUTABLE)
                                // A bq entry that is overdue but still unshown fires three seconds
                                // after the read.
                                alarmManager.set(AlarmManager.RTC_WAKEUP, systemTime + 3000, pendingIntent)
                            }
                        }
                    }
                }

                // If the read fails or is denied, nothing is scheduled and nothing is retried.
                override fun onCancelled(error: DatabaseError) {

                }
            })

        }


    }
}
