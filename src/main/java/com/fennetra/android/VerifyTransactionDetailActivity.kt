/*
 * Collects a PAN card image and holder details (name, number, birth date, state) and forwards them
 * to PanBankDetailsActivity. Picking an image goes through startActivityForResult with request
 * code 1000, and onActivityResult stores the returned Uri in panUri and sets isPAN. The submit
 * button checks isPAN and the four fields before building the intent. A network-change receiver is
 * registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.fennetra.android

import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityVerifyTransactionDetailBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class VerifyTransactionDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVerifyTransactionDetailBinding
    /**
     * Guards panUri, which is lateinit: submit reads panUri only after this is true, because
     * reading it before a pick would throw.
     */
    private var isPAN = false
    private var broadcastReceiver: BroadcastReceiver? = null
    private lateinit var panUri: Uri
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding = ActivityVerifyTransactionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        supportActionBar?.show()
        supportActionBar?.title = "Verify Documents"
        supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        binding.panNumber.setOnClickListener {
            // The request code 1000 passed below must match the check in onActivityResult.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            @Suppress("DEPRECATION")
            startActivityForResult(intent, 1000)
        }
        binding.edtDOB.setOnClickListener {

            // The picker opens on today's date, and each of the three Calendar.getInstance() calls
            // reads the current time on its own.
            DatePickerDialog(
                this,
                { _, year, monthOfYear, dayOfMonth ->
                    val dateformat = SimpleDateFormat("dd/MM/yyyy")
                    val calander = Calendar.getInstance()
                    // monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged;
                    // dayOfMonth 5 with monthOfYear 2 formats as "05/03/" followed by the year.
                    calander.set(year, monthOfYear, dayOfMonth)
                    val setDate = dateformat.format(calander.timeInMillis)
                    binding.edtDOB.setText(setDate)
                },
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)


            ).show()
        }

        binding.sendImagesVerify.setOnClickListener {
            // The fields must be non-blank after trimming, but the extras below send the untrimmed
            // text.
            if (isPAN && binding.edtPanHolderName.text.toString().trim()
                    .isNotEmpty() && binding.edtPanNumber.text.toString().trim()
                    .isNotEmpty() && binding.edtDOB.text.toString().trim().isNotEmpty() && binding.edtState.text.toString().trim().isNotEmpty()
            ) {
                val intent = Intent(this, PanBankDetailsActivity::class.java)
                // Uri is Parcelable, so it goes in directly; these extra keys are what the next
                // screen receives.
                intent.putExtra("pancardphoto", panUri)
                intent.putExtra("panHolderName", binding.edtPanHolderName.text.toString())
                intent.putExtra("panNumber", binding.edtPanNumber.text.toString())
                intent.putExtra("holderDOB", binding.edtDOB.text.toString())
                intent.putExtra("holderState", binding.edtState.text.toString())
                startActivity(intent)


            } else {
                Toast.makeText(this, "Please Upload PAN Image & Details", Toast.LENGTH_SHORT).show()
            }
        }

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code leaves isPAN and panUri as they were, so an
        // earlier pick stays in place.
        if (requestCode == 1000 && data != null && resultCode == RESULT_OK) {
            isPAN = true
            // This throws if the result intent carries no Uri.
            panUri = data.data!!
            binding.panIMGCard.visibility = View.VISIBLE
            binding.panDetailsImage.setImageURI(panUri)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

}
