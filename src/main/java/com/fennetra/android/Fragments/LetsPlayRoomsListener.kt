/*
 * Puts the current user into a battle quiz room for the quiz at list[position]. If the snapshot
 * holds a child whose "userCount" is "1", the quiz's "Matching" node is read again, and the first
 * room with one player is passed to RoomDetailsListener. If that second read finds no such room,
 * RefundListener is attached to the user's record and a "no rooms" dialog is shown. If the
 * snapshot holds no such child, the user opens a new room: the room is written, up to ten shuffled
 * questions are stored in it, and MatchingBattleQuizActivity is started with the quiz details and
 * timing settings from "SocialLinks".
 */
package com.fennetra.android.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.HomeActivity
import com.fennetra.android.MatchingBattleQuizActivity
import com.fennetra.android.R

/**
 * position indexes list, and its "id" entry names the quiz under AdminPanel/BattleQuiz. refundType
 * is passed to RefundListener and, as a string, to the started activity.
 */
class LetsPlayRoomsListener(private  var list: ArrayList<HashMap<String,String>>, private  var position: Int,
                            private var context: Context, private var activity: Activity, private  var refundType : Int) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {

    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // flag records whether the snapshot held a room with exactly one player. It decides
        // between joining a room and creating one.
        var flag = false
        for (snap in snapshot.children){

            if (snap.child("userCount").value.toString() == "1"){
                flag = true
                // This second read goes to the quiz's "Matching" node rather than relying on the
                // outer snapshot, so the room is chosen from that node's current state.
                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(
                    list[position].get("id").toString()).child("Matching").addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {

                    }
                    override fun onDataChange(snapshot: DataSnapshot) {
                        var flagi = false
                        for (roomSnapshot in snapshot.children){

                            if (roomSnapshot.child("userCount").value.toString() == "1"){
                                flagi = true
                                FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(
                                    list[position].get("id").toString()).child("Matching").child(roomSnapshot.key.toString()).addListenerForSingleValueEvent(
                                    RoomDetailsListener(list,position,
                                        roomSnapshot,context,activity
                                    )
                                )
                                // Only the first one-player room found is handed to
                                // RoomDetailsListener.
                                break
                            }

                        }
                        // Reached when the fresh read shows no one-player room, even though the
                        // outer snapshot had one.
                        if (!flagi){
                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).addListenerForSingleValueEvent(
                                RefundListener(list,position,refundType)
                            )
                            // The dialog reuses the quiz-finish layout with a custom message, and
                            // the image view is hidden.
                            val builder = AlertDialog.Builder(context,R.style.AlertDialogTheme)
                            val view = LayoutInflater.from(context).inflate(
                                R.layout.layou_quiz_finish_dialog,
                                activity.findViewById(R.id.layoutDialogContainer)
                            )
                            view.findViewById<TextView>(R.id.textMessage).text = "No Rooms were found to Join!"
                            view.findViewById<ImageView>(R.id.cl).visibility = View.GONE

                            builder.setView(view)
                            val alertDialog = builder.create()
                            if (alertDialog.window != null) {
                                // A transparent window background leaves only the inflated layout
                                // visible.
                                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            view.findViewById<Button>(R.id.buttonAction).setOnClickListener {
                                alertDialog.cancel()
                            }

                            alertDialog.show()
                        }
                    }

                })

                // Stopping after the first match ensures that only one fresh read of "Matching" is
                // started.
                break
            }

        }
        // No one-player room was found, so the user's record is read for their full name and a new
        // room is created.
        if (!flag){
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {

                }
                override fun onDataChange(snapshot: DataSnapshot) {
                    // push().key only generates a unique child key locally. The room is written
                    // under that key by the setValue calls below.
                    val internalID   = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(
                        list[position].get("id").toString()).child("Matching").push().key.toString()

                    val details = HashMap<String,Any>()
                    // userCount 1 is the same value that later callers test for, so this room
                    // becomes joinable by the next player.
                    details.put("userCount",1)
                    details.put("createdBy",FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                    details.put("internalID",internalID)
                    // These writes are not awaited, and the question read below starts straight
                    // away.
                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(
                        list[position].get("id").toString()).child("Matching").child(internalID).setValue(details)

                    val room = HashMap<String,String>()
                    room.put("name",snapshot.child("fullName").value.toString())
                    room.put("phoneNumber",FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(
                        list[position].get("id").toString()).child("Matching").child(internalID).child("User1").setValue(room)


                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(
                        list[position].get("id").toString()).child("Questions").addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onCancelled(error: DatabaseError) {

                        }
                        override fun onDataChange(snapshot: DataSnapshot) {

                            FirebaseDatabase.getInstance().reference.child("AdminPanel").child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onCancelled(error: DatabaseError) {

                                }
                                // The question snapshot from the enclosing read and these settings
                                // are both needed before the activity can be started.
                                override fun onDataChange(settingsSnapshot: DataSnapshot) {
                                    val intent = Intent(context,MatchingBattleQuizActivity::class.java)
                                    intent.putExtra("id",list[position].get("id").toString())
                                    intent.putExtra("title",list[position].get("title").toString())
                                    intent.putExtra("status",list[position].get("status").toString())
                                    intent.putExtra("time",list[position].get("time").toString())
                                    intent.putExtra("endtime",list[position].get("endtime").toString())
                                    intent.putExtra("fee",list[position].get("fee").toString())
                                    intent.putExtra("firstprize",list[position].get("firstprize").toString())
                                    intent.putExtra("secondprize",list[position].get("secondprize").toString())
                                    intent.putExtra("date",list[position].get("date").toString())
                                    // Any key absent from the quiz's map is sent as the text
                                    // "null".
                                    intent.putExtra("addedPart",list[position].get("addedPart").toString())
                                    val list = ArrayList<HashMap<String,String>>()
                                    for (sp in snapshot.children){
                                        val hashMap = HashMap<String,String>()
                                        hashMap.put("key",sp.child("key").value.toString())
                                        hashMap.put("id",sp.child("id").value.toString())
                                        hashMap.put("category",sp.child("category").value.toString())
                                        hashMap.put("hinquestiontitle",sp.child("hinquestiontitle").value.toString())
                                        hashMap.put("hinoption1",sp.child("hinoption1").value.toString())
                                        hashMap.put("hinoption2",sp.child("hinoption2").value.toString())
                                        hashMap.put("hinoption3",sp.child("hinoption3").value.toString())
                                        hashMap.put("hinoption4",sp.child("hinoption4").value.toString())
                                        hashMap.put("questiontitle",sp.child("questiontitle").value.toString())
                                        hashMap.put("option1",sp.child("option1").value.toString())
                                        hashMap.put("option2",sp.child("option2").value.toString())
                                        hashMap.put("option3",sp.child("option3").value.toString())
                                        hashMap.put("option4",sp.child("option4").value.toString())
                                        hashMap.put("correctoption",sp.child("correctoption").value.toString())
                                        list.add(hashMap)
                                    }
                                    val randomizedList = ArrayList<HashMap<String,String>>()
                                    // take(10) returns every question when fewer than ten exist;
                                    // for example, 25 questions give 10 random ones, and 6 give
                                    // all 6 in shuffled order.
                                    randomizedList.addAll(list.shuffled().take(10))

                                    // The chosen questions are stored in the room, so the
                                    // selection is recorded under the room's internalID.
                                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(
                                        this@LetsPlayRoomsListener.list[position].get("id").toString()).child("Matching").child(internalID).child("Questions").setValue(randomizedList)
                                    // The ArrayList of HashMaps is passed as a Serializable extra.
                                    intent.putExtra("hashmap", randomizedList)
                                    intent.putExtra("refundType", refundType.toString())
                                    intent.putExtra("internalID", internalID)
                                    // Settings are stored in seconds and passed in milliseconds,
                                    // so 5 becomes 5000. A missing or non-numeric value makes
                                    // toInt throw.
                                    intent.putExtra("questionReadingTime", settingsSnapshot.child("questionReadingTime").value.toString().toInt()  * 1000)
                                    intent.putExtra("playingTimeBattleQuiz", settingsSnapshot.child("playingTimeBattleQuiz").value.toString().toInt()  * 1000)
                                    // These static fields are set before startActivity is called.
                                    HomeActivity.selectedId = R.id.homeHome
                                    HomeFragment.move = 2
                                    HomeActivity.homeFragment = HomeFragment()
                                    context.startActivity(intent)

                                }

                            })
                        }

                    })

                }

            })
        }
    }

}
