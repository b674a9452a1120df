/*
 * Runs a timed multiple-choice quiz contest screen. onCreate reads the question list from the
 * intent and shows the question at questionsNumber, using one of two key sets chosen by the
 * "language" preference. It can also read the question aloud, and then starts a
 * QuestionReadingTimer. That timer and the QuestionTimer it creates drive every later question by
 * reading and writing this activity's public fields: binding, questionsNumber, points,
 * correctAnswers, the lifeline counters, status, cdt and readingTimer. Text-to-speech starts
 * asynchronously, so speakOut holds back text until the engine is ready. onDestroy stops both
 * timers, the network receiver and the speech engine.
 */
package com.fennetra.android

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.ViewModel.CountDownViewModel
import com.fennetra.android.databinding.ActivityPlayingQuizContestBinding
import java.util.Locale

class PlayingQuizContest() : AppCompatActivity() {
    /**
     * Holds the label of the last chosen option, such as "Option 2". QuestionReadingTimer compares
     * it with the question's "correctoption" value, and QuestionTimer sets it back to "none"
     * before the next question.
     */
    var status: String = "none"
    lateinit var binding: ActivityPlayingQuizContestBinding
    private var tts: TextToSpeech? = null
    private var ttsReady = false
    /**
     * Keeps only the most recent text asked for before the engine was ready, because each early
     * speakOut call overwrites it.
     */
    private var unspokenText: String? = null
    private lateinit var broadcastReceiver: NetworkDetectorBroadCastReceiver
    /**
     * QuestionReadingTimer shows the lifeline button only while this is not 2, and each use adds
     * 1.
     */
    var isLifeLineUsed = 0
    lateinit var countDownViewModel: CountDownViewModel
    /**
     * Grows by the seconds still left on the timer bar at each correct answer. For example, a
     * correct tap with 7 of 10 seconds left adds 7.
     */
    var points=0
    var correctAnswers=0
    /**
     * Shown on the lifeline button label. Each use subtracts 1, so it reads 2, then 1, then 0.
     */
    var lifeLineDeduction=2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding = ActivityPlayingQuizContestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        supportActionBar!!.hide()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        // The receiver gets this activity so it can react to connectivity broadcasts; onDestroy
        // unregisters it.
        registerReceiver(broadcastReceiver, filter)
        // The init callback can arrive after onCreate has already asked to speak the first
        // question. So on success it sets the locale, marks the engine ready and speaks any
        // buffered text.
        tts = TextToSpeech(
            this
        ) { status ->
            if (status != TextToSpeech.ERROR) {
                tts!!.language = Locale.UK
                ttsReady = true
                unspokenText?.let { speakOut(it) }
            }
        }
        // QuestionTimer sets this view model's isCountDownFinished flag and observes it to move to
        // the next question.
        countDownViewModel = ViewModelProvider(this).get(CountDownViewModel::class.java)
        // Each map in the list holds one question: a title, four options, and "correctoption" as
        // "Option 1" to "Option 4".
        val hashmap =
            intent.getSerializableExtra("hashmap") as java.util.ArrayList<java.util.HashMap<String, String>>
        // questionsNumber is still 0 here, so a five-question list shows "Question 1/5".
        binding.sortafsnytime.text = "Question " + (questionsNumber + 1) + "/" + hashmap.size
        // Both preferences default to false when unset, so the plain keys are used and nothing is
        // spoken.
        if (getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE).getBoolean(
                "language", false
            )
        ) {
            if (getSharedPreferences(
                    "fennetraSharedPreferences",
                    MODE_PRIVATE
                ).getBoolean("sound", false)
            ) {
                speakOut(hashmap[questionsNumber]["hinquestiontitle"].toString())
            }
            binding.sortQuizzesAnytime.text = hashmap[questionsNumber]["hinquestiontitle"].toString()
            binding.radiaId1.text = hashmap[questionsNumber]["hinoption1"].toString()
            binding.radiaId2.text = hashmap[questionsNumber]["hinoption2"].toString()
            binding.radiaId3.text = hashmap[questionsNumber]["hinoption3"].toString()
            binding.radiaId4.text = hashmap[questionsNumber]["hinoption4"].toString()
        } else {
            if (getSharedPreferences(
                    "fennetraSharedPreferences",
                    MODE_PRIVATE
                ).getBoolean("sound", false)
            ) {
                speakOut(hashmap[questionsNumber]["questiontitle"].toString())
            }
            binding.sortQuizzesAnytime.text = hashmap[questionsNumber]["questiontitle"].toString()
            binding.radiaId1.text = hashmap[questionsNumber]["option1"].toString()
            binding.radiaId2.text = hashmap[questionsNumber]["option2"].toString()
            binding.radiaId3.text = hashmap[questionsNumber]["option3"].toString()
            binding.radiaId4.text = hashmap[questionsNumber]["option4"].toString()
        }
        // Both values are in milliseconds and go straight to the timers. A missing extra gives 0.
        val questionReadingTime = intent.getIntExtra("questionReadingTime", 0)
        val playingTimeQuizContest = intent.getIntExtra("playingTimeQuizContest", 0)
        readingTimer = QuestionReadingTimer(
            this,
            playingTimeQuizContest,
            hashmap,
            questionReadingTime.toLong()
        )
        // The reading timer hides the options first, and when it finishes it starts the answer
        // countdown.
        readingTimer.start()
    }


    /**
     * QUEUE_FLUSH drops any speech still playing, so a new question's title replaces the previous
     * one.
     */
    internal fun speakOut(text: String) {
        if (ttsReady) tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null) else unspokenText = text
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        readingTimer.cancel()
        // cdt is assigned only when the first reading phase ends, so the check avoids an
        // UninitializedPropertyAccessException if the screen closes during reading.
        if (::cdt.isInitialized) cdt.cancel()
        tts!!.shutdown()
    }


    /**
     * Index into the question list. QuestionTimer advances it once after each answer period.
     */
    var questionsNumber = 0
    /**
     * Assigned by QuestionReadingTimer.onFinish, once per question.
     */
    lateinit var cdt: CountDownTimer
    lateinit var readingTimer: CountDownTimer
}
