/*
 * Shows the settings screen, forces light mode, and keeps three stored booleans ("sound",
 * "language" and "time") in step with its controls. onCreate first reads the booleans to set the
 * two switches and the radio group, and only afterwards attaches listeners, so loading the saved
 * state writes nothing back. Each listener then saves its new value with apply(), which writes to
 * disk asynchronously. A network broadcast receiver is registered in onCreate and released in
 * onDestroy.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivitySettingPageBinding

/**
 * Settings screen; each control reads its starting state from the "fennetraSharedPreferences" file
 * and writes every change straight back to it.
 */
class SettingPageActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingPageBinding

    private lateinit var broadcastReceiver: BroadcastReceiver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.Theme_Custom)

        binding = ActivitySettingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setDefaultNightMode is process-wide in AppCompat, so this light-mode choice also holds
        // for the app's other AppCompat activities, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        supportActionBar?.show()
        supportActionBar?.title = "Settings"
        supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))




        // Registered here and unregistered in onDestroy.
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)

        registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        // Empty on and off labels leave the switch drawn without any text.
        binding.soundSwitch.textOn = ""
        binding.soundSwitch.textOff = ""
        binding.soundSwitch.isChecked = getSharedPreferences(
            "fennetraSharedPreferences",
            Context.MODE_PRIVATE
        ).getBoolean("sound", false)

        binding.languageswitch.isChecked = getSharedPreferences(
            "fennetraSharedPreferences",
            Context.MODE_PRIVATE
        ).getBoolean("language", false)

        // A stored true selects the hl button, and false or a missing key selects mdyhmsa, so
        // exactly one radio button is checked when the screen opens.
        if (getSharedPreferences(
                "fennetraSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("time", false)
        ) {
            binding.hl.isChecked = true
        } else {
            binding.mdyhmsa.isChecked = true
        }

        binding.soundSwitch.setOnCheckedChangeListener { _, isChecked ->

            val sh = getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE)
            val shEdit = sh.edit()
            if (isChecked) {
                shEdit.putBoolean("sound", true).apply()
            } else {
                shEdit.putBoolean("sound", false).apply()

            }
        }
        binding.languageswitch.setOnCheckedChangeListener { _, isChecked ->

            val sh = getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE)
            val shEdit = sh.edit()
            if (isChecked) {
                shEdit.putBoolean("language", true).apply()
            } else {
                shEdit.putBoolean("language", false).apply()

            }
        }

        // The checked id is matched against the two known buttons: mdyhmsa stores time=false and
        // hl stores time=true, mirroring the read above, and any other id leaves the preference
        // untouched.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val rb = findViewById<RadioButton>(checkedId)

            val sh = getSharedPreferences("fennetraSharedPreferences", MODE_PRIVATE)
            val shEdit = sh.edit()

            if (rb.id == R.id.mdyhmsa) {
                shEdit.putBoolean("time", false).apply()
            } else if (rb.id == R.id.hl) {
                shEdit.putBoolean("time", true).apply()
            }
        }
    }

    /**
     * Pairs with the registerReceiver call in onCreate; skipping it would leak the receiver that
     * was registered against this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }
}
