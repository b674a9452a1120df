/*
 * Runs the answer phase of a question. Each second it lowers the timer bar by one and keeps the
 * view model's finish flag false. When it finishes, it sets the flag true and adds an observer
 * that moves to the next question. For a middle question, the observer shows the next question and
 * restarts the shared reading timer. After the last question, it writes leaderboard and
 * user-contest records to Firebase Realtime Database, sets an alarm broadcast five minutes after
 * the contest end, saves that notification and opens HomeActivity. The observer removes itself
 * after running, so each QuestionTimer advances questionsNumber once.
 */
package com.fennetra.android

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.fennetra.android.Notification.MyAlarmReceiver
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

class QuestionTimer(
    private val quiz: PlayingQuizContest,
    private val playingTimeQuizContest: Int,
    private val hashmap: ArrayList<HashMap<String, String>>,
    millisInFuture: Long
) : CountDownTimer(
    millisInFuture,
    1000
) {
    /**
     * lateinit because the lambda has to refer to itself to unregister after it runs.
     */
    lateinit var observer: Observer<Boolean>
    override fun onTick(millisUntilFinished: Long) {
        // Keeping the flag false on every tick means the observer's check passes only after
        // onFinish sets it true.
        quiz.countDownViewModel.isCountDownFinished.value = false
        // The remaining progress is the seconds left, which QuestionReadingTimer adds as points
        // for a correct tap.
        quiz.binding.timer.progress-=1
    }

    override fun onFinish() {
        // The value is already true when the observer is added below, so LiveData passes it on
        // once the activity is at least started, and that starts the advance.
        quiz.countDownViewModel.isCountDownFinished.value = true
        // Clearing the checks and hiding the group stops any answer after time has run out.
        quiz.binding.radiaId1.isChecked = false
        quiz.binding.radiaId2.isChecked = false
        quiz.binding.radiaId3.isChecked = false
        quiz.binding.radiaId4.isChecked = false
        quiz.binding.groupradio.visibility = View.GONE
        observer = Observer { isFinished ->
            if (isFinished) {
                quiz.binding.timer.max = playingTimeQuizContest / 1000
                quiz.binding.timer.progress = playingTimeQuizContest / 1000
                // With five questions, finishing the fifth makes this 5, which equals the list
                // size and takes the final branch.
                quiz.questionsNumber++
                if (quiz.questionsNumber == hashmap.size) {
                    // Cancelling both timers stops any further callbacks on a screen that is about
                    // to finish.
                    quiz.cdt.cancel()
                    quiz.readingTimer.cancel()
                    // push().key makes a new unique child under this contest's LeaderBoard, found
                    // by the "id" extra. The same key is also stored inside the record under
                    // "key".
                    val leaderBoardKey=FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").child(quiz.intent.getStringExtra("id").toString()).child("LeaderBoard").push().key.toString()
                    val hash=HashMap<String,String>()
                    hash["gotReward"]="false"
                    // The entry identifies the user by the signed-in account's phone number. All
                    // values are stored as strings.
                    hash["phonenumber"]=FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                    hash["points"]=quiz.points.toString()
                    hash["correctAnswers"]=quiz.correctAnswers.toString()
                    hash["key"]=leaderBoardKey
                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("QuizContests").child(quiz.intent.getStringExtra("id").toString()).child("LeaderBoard").child(leaderBoardKey).setValue(hash)

                    //AddingToUserLIst
                    val newkey =
                        FirebaseDatabase.getInstance().reference.child("UserContests").child(
                            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                        ).push().key.toString()
                    // Lists this contest under the user's phone number, using the "title" extra as
                    // its category.
                    val h = HashMap<String, String>()
                    h["key"] =
                        newkey
                    h["id"] = quiz.intent.getStringExtra("id").toString()
                    h["category"] = quiz.intent.getStringExtra("title").toString()
                    h["mainCategory"] = "Quiz Contest"
                    val category=quiz.intent.getStringExtra("title").toString()
                    FirebaseDatabase.getInstance().reference.child("UserContests").child(
                        FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                    ).child(newkey ).setValue(h)


                    //Notification
                    val dateFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                    // The "enddate" and "endtime" extras, joined by a space, must match the
                    // pattern above; otherwise parse throws ParseException.
                    val endtime =
                        dateFormat.parse(quiz.intent.getStringExtra("enddate") + " " + quiz.intent.getStringExtra("endtime"))
                    val fiveMinsCalendar = java.util.Calendar.getInstance()
                    fiveMinsCalendar.time = endtime
                    // The alarm fires five minutes after the contest's end time.
                    fiveMinsCalendar.add(java.util.Calendar.MINUTE, 5)
                    // toInt keeps only the low 32 bits of the epoch milliseconds. The product with
                    // a random value from 0 to 65535 wraps on Int overflow. The result serves as
                    // the request code, the action suffix and the database key.
                    var currentrc = fiveMinsCalendar.time.getTime().toInt()
                    currentrc=currentrc*Random().nextInt(65536)
                    val triggerTime = fiveMinsCalendar.time.time
                    val alarmManager = quiz.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = Intent(quiz, MyAlarmReceiver::class.java)
                    // Intent matching compares actions, so a different action per code keeps these
                    // PendingIntents apart.
                    intent.action = "com.fennetra.android.ALARM_TRIGGERED"+currentrc
                    intent.putExtra("code", currentrc)
                    intent.putExtra("type","qc")
                    intent.putExtra("mainCategory","Quiz Contest")
                    intent.putExtra("category","$category")
                        val pendingIntent = PendingIntent.getBroadcast(
                            quiz,
                            currentrc,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        // RTC_WAKEUP uses wall-clock time and wakes the device when it triggers.
                        alarmManager[AlarmManager.RTC_WAKEUP, triggerTime] = pendingIntent
                    //Saved to list
                    val notificationhash = HashMap<String, String>()
                    notificationhash["type"] = "qc"
                    notificationhash["mainCategory"] = "Quiz Contest"
                    notificationhash["category"] = category
                    notificationhash["time"] = "$triggerTime"
                    notificationhash["code"] = "$currentrc"
                    FirebaseDatabase.getInstance().reference.child("PushNotifications").child(
                        FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                    ).child("$currentrc").setValue(notificationhash)



                val homeIntent = Intent(quiz, HomeActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes the quiz and the activities below it
                // from the task, so Back cannot return to the contest.
                homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                homeIntent.putExtra("openFinishDialog","true")
                quiz.startActivity(homeIntent)
                quiz.finish()
                } else {
                    // The middle-question branch repeats onCreate's display logic for the new
                    // index.
                    quiz.binding.sortafsnytime.setText("Question " + (quiz.questionsNumber + 1) + "/" + hashmap.size)
                    if (quiz.getSharedPreferences(
                            "fennetraSharedPreferences",
                            Context.MODE_PRIVATE
                        ).getBoolean("language", false)
                    ) {
                        if (quiz.getSharedPreferences(
                                "fennetraSharedPreferences",
                                Context.MODE_PRIVATE
                            ).getBoolean("sound", false)
                        ) {
                            quiz.speakOut(hashmap[quiz.questionsNumber]["hinquestiontitle"].toString())
                        }
                        quiz.binding.sortQuizzesAnytime.setText(hashmap[quiz.questionsNumber]["hinquestiontitle"].toString())
                        quiz.binding.radiaId1.setText(hashmap[quiz.questionsNumber]["hinoption1"].toString())
                        quiz.binding.radiaId2.setText(hashmap[quiz.questionsNumber]["hinoption2"].toString())
                        quiz.binding.radiaId3.setText(hashmap[quiz.questionsNumber]["hinoption3"].toString())
                        quiz.binding.radiaId4.setText(hashmap[quiz.questionsNumber]["hinoption4"].toString())
                    } else {
                        if (quiz.getSharedPreferences(
                                "fennetraSharedPreferences",
                                Context.MODE_PRIVATE
                            ).getBoolean("sound", false)
                        ) {
                            quiz.speakOut(hashmap[quiz.questionsNumber]["questiontitle"].toString())
                        }
                        quiz.binding.sortQuizzesAnytime.setText(hashmap[quiz.questionsNumber]["questiontitle"].toString())
                        quiz.binding.radiaId1.setText(hashmap[quiz.questionsNumber]["option1"].toString())
                        quiz.binding.radiaId2.setText(hashmap[quiz.questionsNumber]["option2"].toString())
                        quiz.binding.radiaId3.setText(hashmap[quiz.questionsNumber]["option3"].toString())
                        quiz.binding.radiaId4.setText(hashmap[quiz.questionsNumber]["option4"].toString())
                    }
                    // Restarting the same reading timer hides the options again and, when it ends,
                    // creates the next QuestionTimer.
                    quiz.readingTimer.start()
                }
                quiz.status = "none"
                // The reading timer's first tick hides the group again.
                quiz.binding.groupradio.visibility = View.VISIBLE
                // Removing the observer stops later flag changes from advancing twice; the next
                // QuestionTimer adds its own observer.
                quiz.countDownViewModel.isCountDownFinished.removeObserver(observer)
            }
        }
        // The activity is the lifecycle owner, so the observer gets updates only while the quiz
        // screen is started.
        quiz.countDownViewModel.isCountDownFinished.observe(quiz, observer)
    }

}
