/*
 * Shows a five-page introduction on a ViewPager2, or sends an already signed-in Firebase user
 * straight to HomeActivity. SetUpData builds the pages and the adapter. SetUpIndicators adds one
 * dot per page, and SetUpCurrentIndicators highlights the dot for the current page. The
 * page-change callback updates the shared pos and onLastPage fields. The action button reads those
 * fields to move one page ahead or to open SignUpActivity. The network receiver is registered only
 * on the not-signed-in path, and onDestroy unregisters it under the same condition.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
import com.fennetra.android.Adapter.OnBoardingAdapter
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Model.OnBoardingItem
import com.fennetra.android.databinding.ActivityOnBoardingBinding

class OnBoardingActivity : AppCompatActivity() {
    private var onBoardingAdapter: OnBoardingAdapter? = null
    private var linearLayout: LinearLayout? = null
    private lateinit var binding : ActivityOnBoardingBinding
    /**
     * Last page index set by the callback while not on the final page. The action button
     * pre-increments it to advance. On the final page it keeps the previous value; for example, it
     * stays 3 when page 4 of 5 is shown.
     */
    private var pos:Int = 0
    /**
     * Used as a flag: 1 while the final page is shown, 0 otherwise. The action button uses it to
     * choose between advancing and leaving for sign-up.
     */
    private var onLastPage:Int = 0
    private lateinit var broadcastReceiver : BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // A signed-in user skips the introduction, and this activity finishes without registering
        // the receiver.
        if (FirebaseAuth.getInstance().currentUser != null){
            val intent = Intent(this@OnBoardingActivity,HomeActivity::class.java)
            startActivity(intent)
            finish()
        }else{
            //register receiver
            broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
            registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

            // The order matters here. SetUpData must run first, because the adapter it creates
            // sets the indicator count. linearLayout must be assigned before SetUpIndicators and
            // SetUpCurrentIndicators, which dereference it with !!.
            SetUpData()
            linearLayout = binding.layoutOnBoardingIndicators
            val viewPager2 = binding.onBoardingViewPager
            viewPager2.adapter = onBoardingAdapter
            SetUpIndicators()
            SetUpCurrentIndicators(0)
            binding.buttonOnBoardingAction.text = "Next"
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    SetUpCurrentIndicators(position)
                    // With five items, only position 4 counts as the last page. There the button
                    // becomes "Get Started", Skip is hidden and the flag is set. Any other
                    // position restores "Next", shows Skip and records the position.
                    if (onBoardingAdapter != null && position == onBoardingAdapter!!.itemCount - 1) {
                        binding.buttonOnBoardingAction.text = "Get Started"
                        binding.buttonOnBoardingSkip.visibility = View.GONE
                        onLastPage = 1
                    } else {
                        binding.buttonOnBoardingAction.text = "Next"
                        onLastPage = 0
                        binding.buttonOnBoardingSkip.visibility = View.VISIBLE
                        pos = position
                    }
                }
            })
            binding.buttonOnBoardingSkip.setOnClickListener {
                // Jumps to index 4 of the five pages. The page callback then fires for that
                // position and switches the button to "Get Started".
                viewPager2.currentItem = onBoardingAdapter!!.itemCount - 1
            }
            binding.buttonOnBoardingAction.setOnClickListener {
                if (onLastPage == 0){
                    // Pre-increment moves one page ahead of the page recorded in pos; it is
                    // reached only when onLastPage is 0, so it never passes the last page.
                    viewPager2.setCurrentItem(++pos)
                }else{
                    val intent = Intent(this@OnBoardingActivity,SignUpActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }

    }

    /**
     * Builds five pages in display order and wraps them in the adapter that the ViewPager2 and the
     * indicator count both use.
     */
    private fun SetUpData() {
        val onBoardingItems: MutableList<OnBoardingItem> = ArrayList()
        val item1 = OnBoardingItem()
        item1.setImage(R.drawable.contest_illustration)
        item1.setTitle("Select a Contest")
        item1.setDescription("Choose an upcoming or live Quiz that you want to play")
        val item2 = OnBoardingItem()
        item2.setImage(R.drawable.play_quiz_illustration)
        item2.setTitle("Play Quiz")
        item2.setDescription("Take a deep Breath, You're going to win money and your knowledge will also enhance")
        val item3 = OnBoardingItem()
        item3.setImage(R.drawable.score_illustration)
        item3.setTitle("Score")
        item3.setDescription("Participants who give more correct answers in less time will become Champion")
        val item4 = OnBoardingItem()
        item4.setImage(R.drawable.podium_illustration)
        item4.setTitle("Leaderboard")
        item4.setDescription("Lead the leaderboard with your wisdom and brain skills, Glory awaits YOU")
        val item5 = OnBoardingItem()
        item5.setImage(R.drawable.cash_out_illustration)
        item5.setTitle("Withdrawal")
        item5.setDescription("Hurray! You Win, you can withdraw your winning amount directly into your Bank Account")
        onBoardingItems.add(item1)
        onBoardingItems.add(item2)
        onBoardingItems.add(item3)
        onBoardingItems.add(item4)
        onBoardingItems.add(item5)
        onBoardingAdapter = OnBoardingAdapter(this, onBoardingItems)
    }

    /**
     * Adds one ImageView per adapter item, each starting with the inactive drawable. All the views
     * share a single LayoutParams with 8-pixel left and right margins. If the adapter is null, no
     * indicators are added.
     */
    private fun SetUpIndicators() {
        val indicators = onBoardingAdapter?.let {
            arrayOfNulls<ImageView>(it.itemCount)
        }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(8, 0, 8, 0)
        if (indicators != null) {
            for (i in indicators.indices) {
                indicators[i] = ImageView(applicationContext)
                indicators[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext, R.drawable.onboarding_indicator_inactive
                    )
                )
                indicators[i]!!.layoutParams = layoutParams
                linearLayout!!.addView(indicators[i])
            }
        }
    }

    /**
     * Highlights the child at index and resets every other child to inactive. An index outside 0
     * until childCount leaves all dots inactive. Every child of the layout is cast to ImageView.
     */
    private fun SetUpCurrentIndicators(index: Int) {
        val childCount = linearLayout!!.childCount
        for (i in 0 until childCount) {
            val imageView = linearLayout!!.getChildAt(i) as ImageView
            if (i == index) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext, R.drawable.onboarding_indicator_active
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext, R.drawable.onboarding_indicator_inactive
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the onCreate branch: the receiver exists only when no user was signed in at
        // creation, so unregistering is skipped otherwise.
        if (FirebaseAuth.getInstance().currentUser == null){
            unregisterReceiver(broadcastReceiver)
        }
    }
}
