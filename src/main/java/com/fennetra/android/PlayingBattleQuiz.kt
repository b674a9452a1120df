/*
 * Runs one timed battle quiz from a question list passed in the launching intent, then records the
 * result and returns to the home screen. For each question, readingTimer first hides the options
 * for the reading time. Its onFinish then shows the options and the 50-50 button, and starts cdt
 * for the answer time. When cdt finishes, it sets a flag in CountDownViewModel, and a one-shot
 * observer of that flag either loads the next question and restarts readingTimer, or, after the
 * last one, writes the score to Firebase and schedules a reminder alarm. questionsNumber, status,
 * points, correctAnswers and isLifeLineUsed are shared across these callbacks for the whole quiz.
 */
package com.fennetra.android

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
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
import com.fennetra.android.databinding.ActivityPlayingBattleQuizBinding
import java.util.Locale
import java.util.Random

class PlayingBattleQuiz : AppCompatActivity() {

    lateinit var binding: ActivityPlayingBattleQuizBinding
    private var tts: TextToSpeech? = null
    lateinit var countDownViewModel: CountDownViewModel
    /**
     * Zero-based index into the question list; it drives every lookup and the "Question n/size"
     * label.
     */
    var questionsNumber=0
    /**
     * Label of the option picked for the current question ("Option 1" to "Option 4"), or "none"
     * until a pick is made; it is compared with each question's correctoption.
     */
    var status="none"
    var correctAnswers=0
    /**
     * Sum, over correct answers, of the seconds still left on the timer bar when the answer was
     * picked.
     */
    var points=0
    /**
     * Set once the 50-50 lifeline is used; readingTimer's onFinish then keeps the button hidden
     * for the rest of the quiz.
     */
    var isLifeLineUsed=false
    lateinit var readingTimer: CountDownTimer
    lateinit var cdt: CountDownTimer
    private var ttsReady = false
    /**
     * Holds text requested before the engine finished starting, so the init callback can speak it;
     * only the latest request is kept.
     */
    private var unspokenText: String? = null
    private lateinit var receiver: NetworkDetectorBroadCastReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding= ActivityPlayingBattleQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar!!.hide()
        receiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Engine start is asynchronous; if it fails, ttsReady stays false and speakOut keeps only
        // storing text.
        tts = TextToSpeech(
            this
        ) { status ->
            if (status != TextToSpeech.ERROR) {
                tts!!.language = Locale.UK
                ttsReady = true
                unspokenText?.let { speakOut(it) }
            }
        }
        countDownViewModel = ViewModelProvider(this).get(CountDownViewModel::class.java)
        // Each map is one question, keyed by questiontitle, option1 to option4, correctoption and
        // the hin-prefixed variants; an empty list makes the index-0 lookups below throw.
        val hashmap=intent.getSerializableExtra("hashmap") as ArrayList<HashMap<String, String>>
        binding.sortafsnytime.text = "Question ${questionsNumber+1}" + "/" + hashmap.size
        // The "language" preference picks the hin-prefixed keys, and "sound" decides whether the
        // title is also read aloud; both default to false.
        if (getSharedPreferences("fennetraSharedPreferences" , MODE_PRIVATE).getBoolean("language" , false)){
            if(getSharedPreferences("fennetraSharedPreferences" , MODE_PRIVATE).getBoolean("sound" , false)){
                speakOut(hashmap[questionsNumber]["hinquestiontitle"].toString())
            }
            binding.sortQuizzesAnytime.text = "${hashmap[questionsNumber]["hinquestiontitle"].toString()}"
            binding.radiaId1.text= "${hashmap[questionsNumber]["hinoption1"].toString()}"
            binding.radiaId2.text= "${hashmap[questionsNumber]["hinoption2"].toString()}"
            binding.radiaId3.text= "${hashmap[questionsNumber]["hinoption3"].toString()}"
            binding.radiaId4.text= "${hashmap[questionsNumber]["hinoption4"].toString()}"
        }else{
            if(getSharedPreferences("fennetraSharedPreferences" , MODE_PRIVATE).getBoolean("sound" , false)){
                speakOut(hashmap[questionsNumber]["questiontitle"].toString())
            }
            binding.sortQuizzesAnytime.text = "${hashmap[questionsNumber]["questiontitle"].toString()}"
            binding.radiaId1.text= "${hashmap[questionsNumber]["option1"].toString()}"
            binding.radiaId2.text= "${hashmap[questionsNumber]["option2"].toString()}"
            binding.radiaId3.text= "${hashmap[questionsNumber]["option3"].toString()}"
            binding.radiaId4.text= "${hashmap[questionsNumber]["option4"].toString()}"
        }
        // Both durations are in milliseconds and default to 0 when missing, so a missing reading
        // time lets readingTimer finish almost at once.
        val questionReadingTime=intent.getIntExtra("questionReadingTime" , 0)
        val playingTimeBattleQuiz=intent.getIntExtra("playingTimeBattleQuiz" , 0)
        // The reading phase keeps the options hidden and the button showing "Question Reading
        // Time"; that text also makes lifeline clicks do nothing in this phase.
        readingTimer= object: CountDownTimer(questionReadingTime.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.groupradio.visibility=View.GONE
                binding.btnUseLifeLine.text="Question Reading Time"
            }

            override fun onFinish() {
                binding.groupradio.visibility=View.VISIBLE
                if(!isLifeLineUsed){
                    binding.btnUseLifeLine.visibility=View.VISIBLE
                    binding.btnUseLifeLine.text="Use Life Line 50-50 : 1"
                }
                // The bar counts whole seconds by integer division, e.g. 15500 ms gives max 15; it
                // is reset for every question because the answer phase starts here each time.
                binding.timer.max = playingTimeBattleQuiz/1000
                binding.timer.progress= playingTimeBattleQuiz/1000
                // cdt is recreated for every question, because this onFinish runs once per
                // question.
                cdt=object : CountDownTimer(playingTimeBattleQuiz.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Keeps the flag false while time runs, so the observer registered at the
                        // end only advances when it sees true.
                        countDownViewModel.isCountDownFinished.value=false
                        // Each tick removes one second from the bar; with 20000 ms the bar starts
                        // at 20, and an answer picked after five ticks scores 15.
                        binding.timer.progress=binding.timer.progress-1
                    }

                    override fun onFinish() {
                        // The observer registered just below is added after this value is set, so
                        // LiveData delivers true to it straight away.
                        countDownViewModel.isCountDownFinished.value=true
                        // Unchecks all four options so nothing stays selected when the next
                        // question appears.
                        binding.radiaId1.isChecked=false
                        binding.radiaId2.isChecked=false
                        binding.radiaId3.isChecked=false
                        binding.radiaId4.isChecked=false
                        binding.groupradio.visibility=View.GONE
                        // Moves on to the next question (or submits the results) once the answer time is over
                        var observer: Observer<Boolean>? = null
                        // Removes itself at the end of its run, so each question's registration
                        // advances the quiz exactly once.
                        observer = Observer<Boolean> {
                            if(it){
                                binding.timer.max = playingTimeBattleQuiz/1000
                                binding.timer.progress= playingTimeBattleQuiz/1000
                                questionsNumber++
                                if(questionsNumber==hashmap.size){
                                    // Last question done: the result is written under
                                    // AdminPanel/BattleQuiz/<id>/LeaderBoard/<internalID>/<pushKey>,
                                    // and internalID must be present or the !! throws.
                                    val internalID = intent.getStringExtra("internalID")
                                    val leaderBoard = FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("LeaderBoard")
                                    // push().key makes a unique child key on the client; the entry
                                    // is written under that key below.
                                    val originalKey = leaderBoard.child(internalID!!).push().key.toString()
                                    // This local map shadows the question list for the rest of
                                    // this branch.
                                    val hashmap = HashMap<String,String>()
                                    hashmap.put("gotReward","false")
                                    hashmap.put("phonenumber",FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                    hashmap.put("points",points.toString())
                                    hashmap.put("correctAnswers",correctAnswers.toString())
                                    hashmap.put("key",internalID)
                                    // The field name "orignalKey" is read under that spelling, so
                                    // it must stay as it is.
                                    hashmap.put("orignalKey",originalKey)
                                    FirebaseDatabase.getInstance().reference.child("AdminPanel").child("BattleQuiz").child(intent.getStringExtra("id").toString()).child("LeaderBoard").child(internalID).child(originalKey).setValue(hashmap)


                                    // Adds the contest to the user's list under
                                    // UserContests/<phone number>, keyed by a fresh push key.
                                    val key = FirebaseDatabase.getInstance().reference.child("UserContests").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).push().key.toString()
                                    val hash = HashMap<String,String>()
                                    hash.put("key",key)
                                    hash.put("internalID","$internalID")
                                    hash.put("id", "${intent.getStringExtra("id").toString()}")
                                    hash.put("category", "Battle Quiz")
                                    hash.put("mainCategory", "Battle Quiz")


                                    FirebaseDatabase.getInstance().reference.child("UserContests").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(key).setValue(hash)


                                    var timeinmis = System.currentTimeMillis()
                                    // Request code: the current time cut down to an Int, times a
                                    // random value from 0 to 65535; Int multiplication wraps on
                                    // overflow.
                                    var currentrc = timeinmis.toInt()
                                    currentrc *= Random().nextInt(65536)

                                    // The reminder fires 300000 ms, i.e. five minutes, after the
                                    // quiz ends.
                                    var time = 300000
                                    timeinmis += time

                                    val alarmManager =
                                        getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                    val intent = Intent(this@PlayingBattleQuiz, MyAlarmReceiver::class.java)
                                    // Putting the code into the action makes each alarm intent
                                    // distinct, so a new alarm does not match or replace an
                                    // earlier pending one.
                                    val action = "com.fennetra.android.ALARM_TRIGGERED$currentrc"
                                    intent.action = action
                                    intent.putExtra("code", currentrc)
                                    intent.putExtra("type", "bq")
                                    intent.putExtra("mainCategory", "Battle Quiz")
                                    intent.putExtra("category", "Battle Quiz")

                                    // FLAG_IMMUTABLE stops the receiver side from changing the
                                    // extras set above.
                                    val pendingIntent = PendingIntent.getBroadcast(
                                        this@PlayingBattleQuiz, currentrc, intent, PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // Indexed assignment calls AlarmManager.set with RTC_WAKEUP, a
                                    // wall-clock time that wakes the device.
                                    alarmManager[AlarmManager.RTC_WAKEUP, timeinmis] = pendingIntent


                                    // Stores the same alarm data under
                                    // PushNotifications/<phone>/<code>, with isShowed starting as
                                    // "false".
                                    val hash2 = HashMap<String, String>()
                                    hash2.put("type","bq")
                                    hash2.put("mainCategory", "Battle Quiz")
                                    hash2.put("category", "Battle Quiz")
                                    hash2.put("time",timeinmis.toString())
                                    hash2.put("code",currentrc.toString())
                                    hash2.put("isShowed","false")

                                    FirebaseDatabase.getInstance().reference.child("PushNotifications").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child(currentrc.toString()).setValue(hash2)

                                    val homeIntent= Intent(this@PlayingBattleQuiz , HomeActivity::class.java)
                                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back
                                    // cannot return to the finished quiz.
                                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    homeIntent.putExtra("openFinishDialog", "true")
                                    startActivity(homeIntent)
                                    finish()
                                }else{
                                    // More questions remain: show the next one the same way as in
                                    // onCreate, then restart the reading phase, which later builds
                                    // a new cdt and rebinds both listeners.
                                    binding.sortafsnytime.text = "Question ${questionsNumber+1}" + "/" + hashmap.size
                                    if (getSharedPreferences("fennetraSharedPreferences" , MODE_PRIVATE).getBoolean("language" , false)){
                                        if(getSharedPreferences("fennetraSharedPreferences" , MODE_PRIVATE).getBoolean("sound" , false)){
                                            speakOut(hashmap[questionsNumber]["hinquestiontitle"].toString())
                                        }
                                        binding.sortQuizzesAnytime.text = "${hashmap[questionsNumber]["hinquestiontitle"].toString()}"
                                        binding.radiaId1.text= "${hashmap[questionsNumber]["hinoption1"].toString()}"
                                        binding.radiaId2.text= "${hashmap[questionsNumber]["hinoption2"].toString()}"
                                        binding.radiaId3.text= "${hashmap[questionsNumber]["hinoption3"].toString()}"
                                        binding.radiaId4.text= "${hashmap[questionsNumber]["hinoption4"].toString()}"
                                    }else{
                                        if(getSharedPreferences("fennetraSharedPreferences" , MODE_PRIVATE).getBoolean("sound" , false)){
                                            speakOut(hashmap[questionsNumber]["questiontitle"].toString())
                                        }
                                        binding.sortQuizzesAnytime.text = "${hashmap[questionsNumber]["questiontitle"].toString()}"
                                        binding.radiaId1.text= "${hashmap[questionsNumber]["option1"].toString()}"
                                        binding.radiaId2.text= "${hashmap[questionsNumber]["option2"].toString()}"
                                        binding.radiaId3.text= "${hashmap[questionsNumber]["option3"].toString()}"
                                        binding.radiaId4.text= "${hashmap[questionsNumber]["option4"].toString()}"
                                    }
                                    readingTimer.start()
                                }
                                // Resets the pick for the new question; the observer then removes
                                // itself so later flag changes do not fire it again.
                                status="none"
                                binding.groupradio.visibility=View.VISIBLE
                                countDownViewModel.isCountDownFinished.removeObserver(observer!!)
                            }
                        }
                        countDownViewModel.isCountDownFinished.observe(this@PlayingBattleQuiz,observer )
                    }
                }
                cdt.start()
                // Set again for every question; setOnCheckedChangeListener replaces the previous
                // listener, so only one is active.
                binding.groupradio.setOnCheckedChangeListener { group, checkedId ->
                    val radio: RadioButton = group.findViewById(checkedId)
                    // Each branch records the pick, clears the checks and hides the options so
                    // only one answer is taken per question, and shows "Please Wait" until cdt
                    // ends.
                    if(radio.id==R.id.radia_id1){
                        status="Option 1"
                        binding.radiaId1.isChecked=false
                        binding.radiaId2.isChecked=false
                        binding.radiaId3.isChecked=false
                        binding.radiaId4.isChecked=false
                        binding.groupradio.visibility=View.GONE
                        binding.btnUseLifeLine.text="Please Wait"
                        // A match adds the seconds left on the bar, so faster correct answers
                        // score more; a wrong pick adds nothing.
                        if(hashmap[questionsNumber]["correctoption"]==status){
                            points=points+binding.timer.progress
                            correctAnswers++
                        }
                    }else if(radio.id==R.id.radia_id2){
                        status="Option 2"
                        binding.radiaId1.isChecked=false
                        binding.radiaId2.isChecked=false
                        binding.radiaId3.isChecked=false
                        binding.radiaId4.isChecked=false
                        binding.groupradio.visibility=View.GONE
                        binding.btnUseLifeLine.text="Please Wait"
                        if(hashmap[questionsNumber]["correctoption"]==status){
                            points=points+binding.timer.progress
                            correctAnswers++
                        }
                    }else if(radio.id==R.id.radia_id3){
                        status="Option 3"
                        binding.radiaId1.isChecked=false
                        binding.radiaId2.isChecked=false
                        binding.radiaId3.isChecked=false
                        binding.radiaId4.isChecked=false
                        binding.groupradio.visibility=View.GONE
                        binding.btnUseLifeLine.text="Please Wait"
                        if(hashmap[questionsNumber]["correctoption"]==status){
                            points=points+binding.timer.progress
                            correctAnswers++
                        }
                    }else if(radio.id==R.id.radia_id4){
                        status="Option 4"
                        binding.radiaId1.isChecked=false
                        binding.radiaId2.isChecked=false
                        binding.radiaId3.isChecked=false
                        binding.radiaId4.isChecked=false
                        binding.groupradio.visibility=View.GONE
                        binding.btnUseLifeLine.text="Please Wait"
                        if(hashmap[questionsNumber]["correctoption"]==status){
                            points=points+binding.timer.progress
                            correctAnswers++
                        }
                    }
                }
                // The exact text check means clicks only act in the answer phase; during reading
                // or after an answer the button shows other text.
                binding.btnUseLifeLine.setOnClickListener {
                    if(binding.btnUseLifeLine.text=="Use Life Line 50-50 : 1"){
                        // Blanks two wrong options for each correct one; e.g. with "Option 3"
                        // correct, options 2 and 4 are cleared, leaving 1 and 3.
                        if(hashmap[questionsNumber]["correctoption"].equals("Option 1")){
                            binding.radiaId2.text=""
                            binding.radiaId4.text=""
                        }else if(hashmap[questionsNumber]["correctoption"].equals("Option 2")){
                            binding.radiaId1.text=""
                            binding.radiaId3.text=""
                        }else if(hashmap[questionsNumber]["correctoption"].equals("Option 3")){
                            binding.radiaId2.text=""
                            binding.radiaId4.text=""
                        }else if(hashmap[questionsNumber]["correctoption"].equals("Option 4")){
                            binding.radiaId1.text=""
                            binding.radiaId3.text=""
                        }
                        Toast.makeText(this@PlayingBattleQuiz, "2 Wrong Answers Removed", Toast.LENGTH_SHORT).show()
                        // Hidden for good: isLifeLineUsed stops readingTimer from showing the
                        // button for later questions.
                        binding.btnUseLifeLine.visibility=View.GONE
                        isLifeLineUsed=true
                    }
                }
            }
        }
        // Starts the first question's reading phase; every later phase is started from the
        // observer.
        readingTimer.start()

    }
    /**
     * Speaks at once with QUEUE_FLUSH, which cuts off any current speech; before the engine is
     * ready, it only stores the text for the init callback.
     */
    fun speakOut(text: String) {
        if (ttsReady) tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null) else unspokenText = text
    }

    /**
     * Releases what onCreate took: the connectivity receiver and the speech engine.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        tts!!.shutdown()
    }
}
