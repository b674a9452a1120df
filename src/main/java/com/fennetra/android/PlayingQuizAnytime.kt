/*
 * Runs a timed multiple-choice quiz from a list of question maps passed in the launching intent,
 * then records the result in Firebase Realtime Database and schedules a reminder alarm. Each
 * question has two phases. First, readingTimer hides the options for the reading time. Its
 * onFinish then shows them and starts cdt, which counts down the answer time and drains the
 * progress bar that doubles as the score for a correct answer. When cdt finishes it sets a
 * LiveData flag in CountDownViewModel and registers an observer that advances questionsNumber,
 * refills the views and restarts readingTimer. After the last question the observer writes the
 * leaderboard, contest and notification entries, sets the alarm and returns to HomeActivity.
 */
package com.fennetra.android

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Notification.MyAlarmReceiver
import com.fennetra.android.ViewModel.CountDownViewModel
import com.fennetra.android.databinding.ActivityPlayingQuizAnytimeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

class PlayingQuizAnytime : AppCompatActivity() {
    lateinit var binding: ActivityPlayingQuizAnytimeBinding
    /**
     * Running score. Each correct answer adds the number of seconds still shown on the timer bar,
     * so with a 20-second answer time, a correct pick while the bar reads 14 adds 14.
     */
    var points = 0;
    var correctAnswers = 0;
    /**
     * Zero-based index into the question list. The header shows it plus one, and reaching the list
     * size ends the quiz.
     */
    var questionsNumber = 0;
    /**
     * Set once the 50-50 lifeline is spent and never cleared, so the lifeline is available once
     * per quiz rather than once per question.
     */
    var isLifeLineUsed: Boolean = false;
    lateinit var readingTimer: CountDownTimer;
    /**
     * Answer-phase timer, rebuilt each time readingTimer finishes, so it always belongs to the
     * current question.
     */
    lateinit var cdt: CountDownTimer;
    lateinit var countDownViewModel: CountDownViewModel
    /**
     * Last option picked for the current question, as "Option 1" to "Option 4", matching the
     * correctoption values. It is reset to "none" when the next question is shown.
     */
    var status = "none";

    private var alarmId: Int = 0;

    private var time: Long = 0;

    private lateinit var tts: TextToSpeech
    private var ttsReady = false
    /**
     * Holds only the latest text requested before the speech engine is ready; a later request
     * overwrites it.
     */
    private var unspokenText: String? = null
    private lateinit var broadcastReceiver: NetworkDetectorBroadCastReceiver


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated so the inflated views pick up this theme.
        this.setTheme(R.style.Theme_Custom)
        binding = ActivityPlayingQuizAnytimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces light mode as the default for the whole app process, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Throws if the theme provides no action bar.
        supportActionBar!!.hide()
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        // Paired with unregisterReceiver in onDestroy; without that call the receiver would stay
        // registered after the activity is gone.
        this.registerReceiver(
            broadcastReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        // Initialisation is asynchronous. Until the listener runs, speakOut parks text in
        // unspokenText, and the listener speaks it once the engine reports success. On error
        // ttsReady stays false, so speech is skipped without any message.
        tts = TextToSpeech(this, TextToSpeech.OnInitListener {
            if (it != TextToSpeech.ERROR) {
                tts.language = Locale.UK
                ttsReady = true
                unspokenText?.let { speakOut(it) }
            }
        })
        countDownViewModel = ViewModelProvider(this).get(CountDownViewModel::class.java)
        // Each map is one question with keys questiontitle, option1 to option4, their hin-prefixed
        // counterparts, and correctoption. A missing extra makes this cast throw, and an empty
        // list makes the first lookup below throw.
        val hashmap = intent.getSerializableExtra("hashmap") as ArrayList<HashMap<String, String>>

        binding.sortafsnytime.text = "Question ${questionsNumber+1}/${hashmap.size}";
        // The language preference picks the hin-prefixed fields, and the sound preference decides
        // whether the title is read aloud. The observer repeats this branch for later questions,
        // so both places must change together. toString on a missing key yields the text "null".
        if (this.getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("language", false)) {
            if (this.getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("sound", false)) {
                speakOut(hashmap[questionsNumber]["hinquestiontitle"].toString());
            }
            binding.sortQuizzesAnytime.text = hashmap[questionsNumber]["hinquestiontitle"].toString();
            binding.radiaId1.text = hashmap[questionsNumber]["hinoption1"].toString();
            binding.radiaId2.text = hashmap[questionsNumber]["hinoption2"].toString();
            binding.radiaId3.text = hashmap[questionsNumber]["hinoption3"].toString();
            binding.radiaId4.text = hashmap[questionsNumber]["hinoption4"].toString();
        } else {
            if (this.getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean("sound", false)) {
                speakOut(hashmap[questionsNumber]["questiontitle"].toString());
            }
            binding.sortQuizzesAnytime.text = hashmap[questionsNumber]["questiontitle"].toString();
            binding.radiaId1.text = hashmap[questionsNumber]["option1"].toString();
            binding.radiaId2.text = hashmap[questionsNumber]["option2"].toString();
            binding.radiaId3.text = hashmap[questionsNumber]["option3"].toString();
            binding.radiaId4.text = hashmap[questionsNumber]["option4"].toString();
        }

        // Both durations are in milliseconds and default to 0 when absent.
        val questionReadingTime: Int = intent.getIntExtra("questionReadingTime", 0);

        val playingTimeQuizAnytime: Int = intent.getIntExtra("playingTimeQuizAnytime", 0);


        // Reading phase. Options are hidden on each tick, and the lifeline button gets a label its
        // click handler does not accept, so the lifeline cannot be used while reading. This same
        // object is restarted for every later question.
        readingTimer = object : CountDownTimer(questionReadingTime.toLong(), 1000) {
            override fun onTick(p0: Long) {
                binding.groupradio.visibility = View.GONE;
                binding.btnUseLifeLine.text = "Question Reading Time";

            }

            // The answer phase starts here. Options reappear, the lifeline button returns only if
            // it is unused, and a fresh answer timer plus both listeners are installed, replacing
            // the ones from the previous question.
            override fun onFinish() {
                binding.groupradio.visibility = View.VISIBLE;
                if (!isLifeLineUsed) {
                    binding.btnUseLifeLine.visibility = View.VISIBLE;
                    binding.btnUseLifeLine.text = "Use Life Line 50-50 : 1";
                }
                // The bar counts whole seconds and integer division drops the remainder, so 15500
                // ms gives a bar of 15.
                binding.timer.max = playingTimeQuizAnytime / 1000
                binding.timer.progress = playingTimeQuizAnytime / 1000
                cdt = object : CountDownTimer(playingTimeQuizAnytime.toLong(), 1000) {
                    // Runs when the answer time is up. It is registered in onFinish after the flag
                    // is set to true, and LiveData delivers that latest value once the activity is
                    // at least started, so moving on is deferred while the screen is in the
                    // background. It removes itself at the end, so no stale observer remains for
                    // the next question.
                    val observer: Observer<Boolean> = Observer<Boolean> {
                        if (it == true) {
                            binding.timer.max = playingTimeQuizAnytime / 1000
                            binding.timer.progress = playingTimeQuizAnytime / 1000
                            // The quiz moves on only here, whether or not the user answered, so
                            // every question lasts its full answer time.
                            questionsNumber += 1
                            // After the last question the results are written and the screen is
                            // left, so readingTimer is not restarted.
                            if (questionsNumber == hashmap.size) {
                                // push().key generates a unique key on the client, which is also
                                // stored inside the entry under "key". A missing category or id
                                // extra becomes the path segment "null".
                                val leaderBoardKey = FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                    .child("QuizAnytime")
                                    .child(intent.getStringExtra("category").toString())
                                    .child(intent.getStringExtra("id").toString())
                                    .child("LeaderBoard").push().key.toString()
                                val h: HashMap<String, String> = HashMap()

                                h["gotReward"] = "false"

                                // Throws if no user is signed in. The phone number is the per-user
                                // key in every path written below.
                                h["phonenumber"] = FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                                h["points"] = points.toString();
                                h["correctAnswers"] = correctAnswers.toString()
                                h["key"] = leaderBoardKey
                                FirebaseDatabase.getInstance().reference.child("AdminPanel")
                                    .child("QuizAnytime")
                                    .child(intent.getStringExtra("category").toString())
                                    .child(intent.getStringExtra("id").toString())
                                    .child("LeaderBoard").child(leaderBoardKey).setValue(h)
                                // Records this quiz under UserContests, keyed by the user's phone
                                // number and a fresh pushed key.
                                val reference = FirebaseDatabase.getInstance().reference.child("UserContests");
                                val newkey = reference.child(
                                    FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
                                ).push().key.toString();
                                val h1: HashMap<String, String> = HashMap()
                                h1["key"] = newkey
                                h1["id"] = intent.getStringExtra("id").toString()
                                h1["category"] = intent.getStringExtra("category").toString()
                                h1["mainCategory"] = "Quiz Anytime"
                                // Read into a local first because the Intent declared below
                                // shadows the activity's intent, so after that declaration intent
                                // refers to the alarm Intent.
                                val category = intent.getStringExtra("category").toString()
                                FirebaseDatabase.getInstance().reference.child("UserContests")
                                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    .child(newkey).setValue(h1)

                                // Notification logic: alarm five minutes after the quiz ends


                                val dateFormat = SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.ENGLISH)
                                // The pattern expects a full English month name, a two-digit day,
                                // a four-digit year, 24-hour time and an AM/PM marker. Input that
                                // does not match makes parse throw ParseException.
                                val endtime = dateFormat.parse(
                                    intent.getStringExtra("enddate").toString() + " " + intent.getStringExtra("endtime").toString()
                                );
                                val fiveMinsCalendar = Calendar.getInstance()
                                fiveMinsCalendar.time = endtime
                                fiveMinsCalendar.add(Calendar.MINUTE, 5)
                                // Request code for the alarm. The trigger time in milliseconds is
                                // narrowed to Int, keeping only its low 32 bits, then multiplied
                                // by a random value from 0 to 65535 with Int wrap-around, so the
                                // result can be negative or zero.
                                var currentrc = fiveMinsCalendar.time.time.toInt()

                                val r = Random()
                                val randomNumber = r.nextInt(65536)
                                currentrc *= randomNumber

                                val triggerTime = fiveMinsCalendar.time.time
                                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                                val intent = Intent(this@PlayingQuizAnytime, MyAlarmReceiver::class.java)
                                // The code also goes into the action, so each alarm's Intent
                                // differs by action and getBroadcast creates a separate pending
                                // intent rather than matching an earlier one.
                                intent.action = "com.fennetra.android.ALARM_TRIGGERED${currentrc}";
                                intent.putExtra("code", currentrc)
                                intent.putExtra("type", "qa")
                                intent.putExtra("mainCategory", "Quiz Anytime")
                                intent.putExtra("category", category)
                                val pendingIntent = PendingIntent.getBroadcast(
                                    this@PlayingQuizAnytime,
                                    currentrc, intent, PendingIntent.FLAG_IMMUTABLE
                                )
                                // RTC_WAKEUP uses wall-clock time and wakes the device. set is
                                // inexact on recent Android versions, so delivery may come later
                                // than triggerTime.
                                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)


                                // Put these into realtime Database under the user's phone number.


                                val notificationHash = HashMap<String, String>()
                                // Mirrors the alarm's extras plus its trigger time, stored under
                                // the same code used as the PendingIntent request code.
                                notificationHash["type"] = "qa"
                                notificationHash["mainCategory"] = "Quiz Anytime"
                                notificationHash["category"] = category
                                notificationHash["time"] = triggerTime.toString()
                                notificationHash["code"] = currentrc.toString()
                                FirebaseDatabase.getInstance().reference.child("PushNotifications")
                                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    .child(currentrc.toString())
                                    .setValue(notificationHash)


                                // Clearing the task removes this quiz screen and everything
                                // beneath it. None of the database writes above are awaited before
                                // leaving.
                                val homeIntent = Intent(this@PlayingQuizAnytime, HomeActivity::class.java);
                                homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
                                homeIntent.putExtra("openFinishDialog", "true");
                                this@PlayingQuizAnytime.startActivity(homeIntent);
                                finish();



                            } else {
                                // Shows the next question with the same language and sound rules
                                // as onCreate, then restarts the reading phase, whose onFinish
                                // builds the next answer timer.
                                binding.sortafsnytime.text =
                                    "Question ${questionsNumber + 1}/${hashmap.size}";
                                if (this@PlayingQuizAnytime.getSharedPreferences(
                                        "fennetraSharedPreferences", MODE_PRIVATE
                                    ).getBoolean("language", false)
                                ) {
                                    if (this@PlayingQuizAnytime.getSharedPreferences(
                                            "fennetraSharedPreferences", MODE_PRIVATE
                                        ).getBoolean("sound", false)
                                    ) {
                                        speakOut(hashmap[questionsNumber]["hinquestiontitle"].toString());
                                    }
                                    binding.sortQuizzesAnytime.text =
                                        hashmap[questionsNumber]["hinquestiontitle"].toString();
                                    binding.radiaId1.text = hashmap[questionsNumber]["hinoption1"].toString();
                                    binding.radiaId2.text = hashmap[questionsNumber]["hinoption2"].toString();
                                    binding.radiaId3.text = hashmap[questionsNumber]["hinoption3"].toString();
                                    binding.radiaId4.text = hashmap[questionsNumber]["hinoption4"].toString();
                                } else {
                                    if (this@PlayingQuizAnytime.getSharedPreferences(
                                            "fennetraSharedPreferences", MODE_PRIVATE
                                        ).getBoolean("sound", false)
                                    ) {
                                        speakOut(hashmap[questionsNumber]["questiontitle"].toString());
                                    }
                                    binding.sortQuizzesAnytime.text =
                                        hashmap[questionsNumber]["questiontitle"].toString();
                                    binding.radiaId1.text = hashmap[questionsNumber]["option1"].toString();
                                    binding.radiaId2.text = hashmap[questionsNumber]["option2"].toString();
                                    binding.radiaId3.text = hashmap[questionsNumber]["option3"].toString();
                                    binding.radiaId4.text = hashmap[questionsNumber]["option4"].toString();
                                }
                                readingTimer.start()
                            }
                            // Clears the previous pick and re-shows the group. On the path that
                            // continues the quiz, the reading timer's ticks hide it again.
                            status = "none";
                            binding.groupradio.visibility = View.VISIBLE;

                            countDownViewModel.isCountDownFinished.removeObserver(observer)
                        }
                    }

                    override fun onTick(p0: Long) {
                        // Keeps the flag false during the answer phase, so the value set in
                        // onFinish is a fresh change to true.
                        countDownViewModel.isCountDownFinished.value = false;
                        // Each one-second tick shrinks the bar, which lowers the points a correct
                        // answer is worth.
                        binding.timer.progress--;
                    }

                    // Unchecks and hides all options so no answer is taken after time runs out,
                    // then hands control to the observer.
                    override fun onFinish() {
                        countDownViewModel.isCountDownFinished.value = true

                        binding.radiaId1.isChecked = false;
                        binding.radiaId2.isChecked = false;
                        binding.radiaId3.isChecked = false;
                        binding.radiaId4.isChecked = false;
                        binding.groupradio.visibility = View.GONE;

                        countDownViewModel.isCountDownFinished.observe(this@PlayingQuizAnytime, observer)

                    }
                }
                cdt.start()


                // One branch per option. Each stores the pick in status, unchecks every button and
                // hides the group, so only the first pick per question counts. A correct pick adds
                // the bar's current value to points. The "Please Wait" label also stops the
                // lifeline handler from acting.
                binding.groupradio.setOnCheckedChangeListener { group, checkedId ->
                    val radio: RadioButton = group.findViewById(checkedId)
                    if (radio.id == binding.radiaId1.id) {
                        status = "Option 1";
                        binding.radiaId1.isChecked = false;
                        binding.radiaId2.isChecked = false;
                        binding.radiaId3.isChecked = false;
                        binding.radiaId4.isChecked = false;
                        binding.groupradio.visibility = View.GONE;
                        binding.btnUseLifeLine.text = "Please Wait";
                        if (hashmap[questionsNumber]["correctoption"] == status) {
                            points += binding.timer.progress;
                            correctAnswers += 1;
                        }
                    } else if (radio.id == binding.radiaId2.id) {
                        status = "Option 2";
                        binding.radiaId1.isChecked = false;
                        binding.radiaId2.isChecked = false;
                        binding.radiaId3.isChecked = false;
                        binding.radiaId4.isChecked = false;
                        binding.groupradio.visibility = View.GONE;
                        binding.btnUseLifeLine.text = "Please Wait";
                        if (hashmap[questionsNumber]["correctoption"] == status) {
                            points += binding.timer.progress;
                            correctAnswers += 1;
                        }
                    } else if (radio.id == binding.radiaId3.id) {
                        status = "Option 3";
                        binding.radiaId1.isChecked = false;
                        binding.radiaId2.isChecked = false;
                        binding.radiaId3.isChecked = false;
                        binding.radiaId4.isChecked = false;
                        binding.groupradio.visibility = View.GONE;
                        binding.btnUseLifeLine.text = "Please Wait";
                        if (hashmap[questionsNumber]["correctoption"] == status) {
                            points += binding.timer.progress;
                            correctAnswers += 1;
                        }
                    } else if (radio.id == binding.radiaId4.id) {
                        status = "Option 4";
                        binding.radiaId1.isChecked = false;
                        binding.radiaId2.isChecked = false;
                        binding.radiaId3.isChecked = false;
                        binding.radiaId4.isChecked = false;
                        binding.groupradio.visibility = View.GONE;
                        binding.btnUseLifeLine.text = "Please Wait";
                        if (hashmap[questionsNumber]["correctoption"] == status) {
                            points += binding.timer.progress;
                            correctAnswers += 1;
                        }
                    }
                }
                // The button's label serves as the state check. Only the exact label set when the
                // answer phase starts lets the lifeline run, so clicks during reading or after
                // answering do nothing.
                binding.btnUseLifeLine.setOnClickListener {
                    // Blank out 2 wrong options
                    if (binding.btnUseLifeLine.text == "Use Life Line 50-50 : 1") {
                        // Two options other than the correct one are blanked: 2 and 4 when the
                        // answer is Option 1 or 3, and 1 and 3 when it is Option 2 or 4. The
                        // buttons only lose their text and stay in the group. An unrecognised
                        // correctoption blanks nothing but still spends the lifeline.
                        if (hashmap[questionsNumber]["correctoption"].equals("Option 1")) {
                            binding.radiaId2.text = "";
                            binding.radiaId4.text = "";
                        } else if (hashmap[questionsNumber]["correctoption"].equals("Option 2")) {
                            binding.radiaId1.text = "";
                            binding.radiaId3.text = "";
                        } else if (hashmap[questionsNumber]["correctoption"].equals("Option 3")) {
                            binding.radiaId2.text = "";
                            binding.radiaId4.text = "";
                        } else if (hashmap[questionsNumber]["correctoption"].equals("Option 4")) {
                            binding.radiaId1.text = "";
                            binding.radiaId3.text = "";
                        }
                        Toast.makeText(this@PlayingQuizAnytime, "2 Wrong Answers Removed", Toast.LENGTH_SHORT)
                            .show();
                        binding.btnUseLifeLine.visibility = View.GONE;
                        isLifeLineUsed = true;
                    }
                }
            }

        }.start()


    }

    /**
     * QUEUE_FLUSH drops any speech in progress, so a new question interrupts the reading of the
     * previous one.
     */
    fun speakOut(text: String) {
        if (ttsReady) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null) else unspokenText = text
    }

    /**
     * Undoes the receiver registration and releases the speech engine set up in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        tts.shutdown()
    }


}
