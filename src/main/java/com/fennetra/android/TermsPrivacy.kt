/*
 * Shows one of several text screens picked by the "type" extra: most are PDF assets loaded into
 * the PDF view, while "about" hides the viewer and shows cards with collapsible sections. A
 * connectivity receiver is registered in onCreate and unregistered in onDestroy, so the two calls
 * must stay paired. The up button opens a screen picked by the "from" extra. The openclose
 * counters hold each about-page section's open state between clicks.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityTermsPrivacyBinding

class TermsPrivacy : AppCompatActivity() {
    private lateinit var binding: ActivityTermsPrivacyBinding
    /**
     * Each counter is 0 while its section is collapsed and 1 while it is expanded, and it flips on
     * every click of the matching button.
     */
    private var openclose1: Int = 0
    private var openclose2: Int = 0
    private var openclose3: Int = 0
    private var openclose4: Int = 0
    private var openclose5: Int = 0
    /**
     * Set in onCreate before registration; onDestroy reads it, so it must be set on every path
     * through onCreate.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding = ActivityTermsPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The default night mode is a process-wide AppCompat setting, so forcing light mode here
        // also affects every other AppCompat activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // declare variable as broadcast receiver so we can register and
        // unregister as context.registerReceiver(broadcastReceiver, intentFilter)
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)

        // create a intent filter with a connectivity change listener
        val intentFilter = IntentFilter(CONNECTIVITY_ACTION)

        // register our broadcast receiver with intent filter context.registerReceiver(broadcastReceiver, intentFilter)
        this.registerReceiver(broadcastReceiver, intentFilter)

        // getStringExtra returns null when the extra is absent, and Kotlin's nullable equals then
        // gives false, so a missing or unknown type falls through every branch to the privacy
        // policy at the end.
        if (intent.getStringExtra("type").equals("terms")) {
            supportActionBar?.title = "Terms & Conditions"
            supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
            // The asset name must match the bundled file exactly. The builder opens at page 0,
            // renders annotations, adds a draggable scroll handle and puts 5 units of space
            // between pages.
            binding.pdfView.fromAsset("terms_and_conditions.pdf").defaultPage(0).enableAnnotationRendering(true)
                .scrollHandle(DefaultScrollHandle(this)).spacing(5).load()
        } else if (intent.getStringExtra("type").equals("legalities")) {
            supportActionBar?.title = "Legalities"
            supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
            binding.pdfView.fromAsset("Legality.pdf").defaultPage(0).enableAnnotationRendering(true)
                .scrollHandle(DefaultScrollHandle(this)).spacing(5).load()
        } else if (intent.getStringExtra("type").equals("about")) {
            supportActionBar?.title = "About Us"
            supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
            // The about page uses no PDF, so the viewer is removed from layout with GONE and the
            // cards and back button are shown instead.
            binding.pdfView.visibility = View.GONE
            binding.cardAboutUs.visibility = View.VISIBLE
            binding.cardSLFR.visibility = View.VISIBLE
            binding.cardWhoareWe.visibility = View.VISIBLE
            binding.btnSPN.visibility = View.VISIBLE
            binding.logo.visibility = View.VISIBLE

            // Expanding gives the divider a fixed height of 10 pixels and lets the description
            // size to its text; collapsing sets both heights to 0 and flips the arrow back.
            // requestLayout only schedules a layout pass, so the height changes made right after
            // it in the same handler are still applied.
            binding.button1.setOnClickListener {
                if (openclose1 == 0) {
                    openclose1 = 1
                    binding.d1.requestLayout()
                    binding.d1.layoutParams.height = 10

                    binding.description1.requestLayout()
                    binding.description1.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    binding.button1.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)

                } else {
                    openclose1 = 0
                    binding.d1.requestLayout()
                    binding.d1.layoutParams.height = 0

                    binding.description1.requestLayout()
                    binding.description1.layoutParams.height = 0
                    binding.button1.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                }
            }
            // Works the same as section 1, using its own counter, divider and description.
            binding.button2.setOnClickListener {
                if (openclose2 == 0) {
                    openclose2 = 1
                    binding.d2.requestLayout()
                    binding.d2.layoutParams.height = 10

                    binding.description2.requestLayout()
                    binding.description2.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    binding.button2.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)

                } else {
                    openclose2 = 0
                    binding.d2.requestLayout()
                    binding.d2.layoutParams.height = 0

                    binding.description2.requestLayout()
                    binding.description2.layoutParams.height = 0
                    binding.button2.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                }
            }
            // Works the same as section 1 for the fifth section.
            binding.button5.setOnClickListener {
                if (openclose5 == 0) {
                    openclose5 = 1
                    binding.d5.requestLayout()
                    binding.d5.layoutParams.height = 10

                    binding.description5.requestLayout()
                    binding.description5.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    binding.button5.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)

                } else {
                    openclose5 = 0
                    binding.d5.requestLayout()
                    binding.d5.layoutParams.height = 0

                    binding.description5.requestLayout()
                    binding.description5.layoutParams.height = 0
                    binding.button5.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                }
            }
            // finish does not stop the handler, so the static flag on HomeActivity is still set
            // after the call.
            binding.btnSPN.setOnClickListener {
                finish()
                HomeActivity.moveBackToHome = 1
            }
        } else if (intent.getStringExtra("type").equals("point")) {
            supportActionBar?.title = "Quiz Point System"
            supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
            // This asset name contains a space, which must match the bundled file as written.
            binding.pdfView.fromAsset("point system.pdf").defaultPage(0).enableAnnotationRendering(true)
                .scrollHandle(DefaultScrollHandle(this)).spacing(5).load()
        } else if (intent.getStringExtra("type").equals("guide")) {
            supportActionBar?.title = "Community Guidelines"
            supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
            binding.pdfView.fromAsset("Supporting Guidelines.pdf").defaultPage(0).enableAnnotationRendering(true)
                .scrollHandle(DefaultScrollHandle(this)).spacing(5).load()
        } else if (intent.getStringExtra("type").equals("play")) {
            supportActionBar?.title = "How To Play"
            supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
            binding.pdfView.fromAsset("play.pdf").defaultPage(0).enableAnnotationRendering(true)
                .scrollHandle(DefaultScrollHandle(this)).spacing(5).load()
        } else {
            supportActionBar?.title = "Privacy Policy"
            supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
            binding.pdfView.fromAsset("privacy_policy.pdf").defaultPage(0).enableAnnotationRendering(true)
                .scrollHandle(DefaultScrollHandle(this)).spacing(5).load()
        }
    }

    /**
     * Starts a new instance of the chosen screen instead of returning through the back stack. A
     * missing or unknown "from" value falls to the sign-in screen. Returning true reports that the
     * up action was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (intent.getStringExtra("from").equals("home")) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else if (intent.getStringExtra("from").equals("signup")) {
            startActivity(Intent(this, SignUpActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, SignInActivity::class.java))
            finish()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate, so the receiver is not kept after the activity
        // is destroyed.
        unregisterReceiver(broadcastReceiver);
    }
}
