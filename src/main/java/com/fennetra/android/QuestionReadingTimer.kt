/*
 * Runs the reading phase of a question. While it counts down, the answer group stays hidden. When
 * it ends, it shows the options, sets the timer bar to whole seconds and starts a QuestionTimer
 * for the answer phase. Each finish also sets up the answer and lifeline listeners again; they
 * write scores straight into the shared PlayingQuizContest fields. QuestionTimer restarts this
 * same instance for every following question, so these steps repeat per question.
 */
package com.fennetra.android

import android.os.CountDownTimer
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

class QuestionReadingTimer(
    private val quiz: PlayingQuizContest,
    private val playingTimeQuizContest: Int,
    private val hashmap: ArrayList<HashMap<String, String>>,
    millisInFuture: Long
) : CountDownTimer(
    millisInFuture,
    1000
) {
    /**
     * Runs every second. Hiding again on each tick matters because QuestionTimer makes the group
     * visible right after it restarts this timer.
     */
    override fun onTick(millisUntilFinished: Long) {
        quiz.binding.groupradio.visibility = View.GONE
        quiz.binding.btnUseLifeLine.text = ("Question Reading Time")
    }

    override fun onFinish() {
        quiz.binding.groupradio.visibility = View.VISIBLE
        if (quiz.isLifeLineUsed != 2) {
            quiz.binding.btnUseLifeLine.visibility = View.VISIBLE
            quiz.binding.btnUseLifeLine.text = ("Use Life Line 50-50 : " + quiz.lifeLineDeduction)
        }
        // The bar counts whole seconds: 30000 ms gives a max and progress of 30, and QuestionTimer
        // lowers it by 1 each second.
        quiz.binding.timer.max = playingTimeQuizContest / 1000
        quiz.binding.timer.progress = playingTimeQuizContest / 1000
        // A new answer timer is made for each question and kept in quiz.cdt, so onDestroy and the
        // last question can cancel it.
        quiz.cdt = QuestionTimer(
            quiz,
            playingTimeQuizContest,
            hashmap,
            playingTimeQuizContest.toLong()
        )
        quiz.cdt.start()
        // Set again after every reading phase. Each branch records the option label, clears all
        // checks and hides the group so one tap counts per question. A wrong answer changes no
        // score; the next question still waits for QuestionTimer to finish.
        quiz.binding.groupradio.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val checked: RadioButton = group.findViewById(checkedId)
            if (checked.id == R.id.radia_id1) {
                quiz.status = "Option 1"
                quiz.binding.radiaId1.isChecked = false
                quiz.binding.radiaId2.isChecked = false
                quiz.binding.radiaId3.isChecked = false
                quiz.binding.radiaId4.isChecked = false
                quiz.binding.groupradio.visibility = View.GONE
                    quiz.binding.btnUseLifeLine.text = ("Please Wait")
                // Points are the bar's progress at tap time. For example, with "correctoption"
                // equal to "Option 1" and progress at 12, points rise by 12 and correctAnswers by
                // 1.
                if (hashmap[quiz.questionsNumber]["correctoption"] == quiz.status) {
                    quiz.points+=quiz.binding.timer.progress
                    quiz.correctAnswers+=1
                }
            } else if (checked.id == R.id.radia_id2) {
                quiz.status = "Option 2"
                quiz.binding.radiaId1.isChecked = false
                quiz.binding.radiaId2.isChecked = false
                quiz.binding.radiaId3.isChecked = false
                quiz.binding.radiaId4.isChecked = false
                quiz.binding.groupradio.visibility = View.GONE
                    quiz.binding.btnUseLifeLine.text = ("Please Wait")
                if (hashmap[quiz.questionsNumber]["correctoption"] == quiz.status) {
                    quiz.points+=quiz.binding.timer.progress
                    quiz.correctAnswers+=1
                }
            } else if (checked.id == R.id.radia_id3) {
                quiz.status = "Option 3"
                quiz.binding.radiaId1.isChecked = false
                quiz.binding.radiaId2.isChecked = false
                quiz.binding.radiaId3.isChecked = false
                quiz.binding.radiaId4.isChecked = false
                quiz.binding.groupradio.visibility = View.GONE
                    quiz.binding.btnUseLifeLine.text = ("Please Wait")
                if (hashmap[quiz.questionsNumber]["correctoption"] == quiz.status) {
                    quiz.points+=quiz.binding.timer.progress
                    quiz.correctAnswers+=1
                }
            } else if (checked.id == R.id.radia_id4) {
                quiz.status = "Option 4"
                quiz.binding.radiaId1.isChecked = false
                quiz.binding.radiaId2.isChecked = false
                quiz.binding.radiaId3.isChecked = false
                quiz.binding.radiaId4.isChecked = false
                quiz.binding.groupradio.visibility = View.GONE
                    quiz.binding.btnUseLifeLine.text = ("Please Wait")
                if (hashmap[quiz.questionsNumber]["correctoption"] == quiz.status) {
                    quiz.points+=quiz.binding.timer.progress
                    quiz.correctAnswers+=1
                }
            }
        }
        // The label check lets the click work only while the button shows the lifeline label, not
        // "Question Reading Time" or "Please Wait".
        quiz.binding.btnUseLifeLine.setOnClickListener {
            if (quiz.binding.btnUseLifeLine.text.startsWith("Use Life Line 50-50 : ")) {
                // Blanks the texts of two options that are not the correct one. For example, a
                // correct "Option 3" clears options 2 and 4. QuestionTimer puts in new texts for
                // the next question.
                if (hashmap[quiz.questionsNumber]["correctoption"] == "Option 1") {
                    quiz.binding.radiaId2.text = ("")
                    quiz.binding.radiaId4.text = ("")
                } else if (hashmap[quiz.questionsNumber]["correctoption"] == "Option 2") {
                    quiz.binding.radiaId1.text = ("")
                    quiz.binding.radiaId3.text = ("")
                } else if (hashmap[quiz.questionsNumber]["correctoption"] == "Option 3") {
                    quiz.binding.radiaId2.text = ("")
                    quiz.binding.radiaId4.text = ("")
                } else if (hashmap[quiz.questionsNumber]["correctoption"] == "Option 4") {
                    quiz.binding.radiaId1.text = ("")
                    quiz.binding.radiaId3.text = ("")
                }
                Toast.makeText(quiz, "2 Wrong Answers Removed", Toast.LENGTH_SHORT).show()
                quiz.binding.btnUseLifeLine.visibility = View.GONE
                // Both counters are read again the next time the reading phase finishes, which
                // decides whether the button comes back and what it shows.
                quiz.isLifeLineUsed += 1
                quiz.lifeLineDeduction-=1
            }
        }
    }
}
