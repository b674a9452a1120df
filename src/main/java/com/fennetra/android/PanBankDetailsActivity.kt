/*
 * Collects bank account details and a bank document image, then uploads that image together with a
 * PAN card image passed in the launching intent to Firebase Storage and writes the combined record
 * to Firebase Realtime Database under the signed-in user's phone number. onActivityResult stores
 * the picked image's Uri and sets isBank, which the submit handler checks before anything else. On
 * submit, the work runs as a chain: PAN upload, its download URL, bank upload, its download URL,
 * then the database writes, each step started only from the success callback of the one before. A
 * connectivity receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.fennetra.android

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityPanBankDetailsBinding
import java.util.HashMap

class PanBankDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPanBankDetailsBinding
    /**
     * Held in a field so the same instance registered in onCreate is the one passed to
     * unregisterReceiver in onDestroy.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Set only after a successful pick; it guards bankUri, which is lateinit and would throw if
     * read before that pick assigns it.
     */
    private var isBank: Boolean = false
    /**
     * Content Uri of the picked bank image, read by the submit handler only once isBank is true.
     */
    private lateinit var bankUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom);
        binding = ActivityPanBankDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.show()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
        // Unlike the ?. calls above, the !! here requires the theme to supply an action bar, or
        // onCreate throws.
        supportActionBar!!.title = "Bank Details"
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))


        // Pick the bank document image; the result arrives with request code 500
        binding.bankAcIfsc.setOnClickListener {
            // GET_CONTENT with an image MIME type lets any picker app return an image Uri;
            // onActivityResult matches it by the request code 500.
            val intent = Intent("android.intent.action.GET_CONTENT")
            intent.type = "image/*"
            startActivityForResult(intent, 500)
        }

        // Checks run in order and stop at the first failure: the bank image, then six text fields,
        // each trimmed so all-space input counts as empty, then the account number match.
        binding.SignInButton.setOnClickListener {
            if (!isBank) {
                Toast.makeText(this@PanBankDetailsActivity, "Enter All Details", Toast.LENGTH_SHORT)
                    .show()
            } else if (!(binding.edtAccountHolderName.text.toString().trim().length > 0)) {
                Toast.makeText(this@PanBankDetailsActivity, "Enter All Details", Toast.LENGTH_SHORT)
                    .show()
            } else if (!(binding.edtAccountNumber.text.toString().trim().length > 0)) {
                Toast.makeText(this@PanBankDetailsActivity, "Enter All Details", Toast.LENGTH_SHORT)
                    .show()
            } else if (!(binding.edtReAccountNumber.text.toString().trim().length > 0)) {
                Toast.makeText(this@PanBankDetailsActivity, "Enter All Details", Toast.LENGTH_SHORT)
                    .show()
            } else if (!(binding.edtIFSC.text.toString().trim().length > 0)) {
                Toast.makeText(this@PanBankDetailsActivity, "Enter All Details", Toast.LENGTH_SHORT)
                    .show()
            } else if (!(binding.edtBankName.text.toString().trim().length > 0)) {
                Toast.makeText(this@PanBankDetailsActivity, "Enter All Details", Toast.LENGTH_SHORT)
                    .show()
            } else if (!(binding.edtBankBranchName.text.toString().trim().length > 0)) {
                Toast.makeText(this@PanBankDetailsActivity, "Enter All Details", Toast.LENGTH_SHORT)
                    .show()
            } else if (binding.edtAccountNumber.text.toString() != binding.edtReAccountNumber.text.toString()) {
                Toast.makeText(
                    this@PanBankDetailsActivity,
                    "Account Number Doesn't Match",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val pd = ProgressDialog(this@PanBankDetailsActivity)
                pd.setCancelable(false)
                pd.setTitle("Please Wait")
                pd.setMessage("Uploading")
                pd.show()
                // Any failed step closes the dialog and says why, so the user can submit again
                val failed = OnFailureListener { pd.cancel(); Toast.makeText(this@PanBankDetailsActivity, it.message, Toast.LENGTH_SHORT).show() }
                // The PAN image Uri comes from the launching intent; the !! throws if that extra
                // is absent, before any upload begins.
                val pancardphoto = intent.getParcelableExtra<Uri>("pancardphoto")!!
                val bankcardphoto = bankUri
                // Storage path is keyed by the signed-in user's phone number, and currentUser!!
                // requires a signed-in user; the download URL is then asked for on the same path
                // only after putFile succeeds.
                FirebaseStorage.getInstance().getReference()
                    .child("UserDocuments/${FirebaseAuth.getInstance().currentUser!!.phoneNumber}/panCard")
                    .putFile(pancardphoto).addOnSuccessListener {
                        FirebaseStorage.getInstance().getReference()
                            .child("UserDocuments/${FirebaseAuth.getInstance().currentUser!!.phoneNumber}/panCard")
                            .getDownloadUrl().addOnSuccessListener { uri ->
                                val hasmap = HashMap<String, String>()
                                // The map is captured by the nested callbacks and filled in two
                                // stages: the PAN URL here, and the bank URL plus all text fields
                                // once the bank upload's URL is known.
                                hasmap["panCard"] = uri.toString()
                                // The bank image goes to a sibling path, so each user keeps one
                                // panCard and one bankDetails object, and a second submission
                                // writes over both.
                                FirebaseStorage.getInstance().getReference()
                                    .child("UserDocuments/${FirebaseAuth.getInstance().currentUser!!.phoneNumber}/bankDetails")
                                    .putFile(bankcardphoto).addOnSuccessListener {
                                        FirebaseStorage.getInstance().getReference()
                                            .child("UserDocuments/${FirebaseAuth.getInstance().currentUser!!.phoneNumber}/bankDetails")
                                            .getDownloadUrl().addOnSuccessListener { uri ->
                                                hasmap["bankDetails"] = uri.toString()
                                                // getStringExtra gives null for a missing extra, and
                                                // Kotlin's toString() on null yields the text
                                                // "null", so a missing PAN field is stored as that
                                                // string instead of failing.
                                                hasmap["panHolderName"] =
                                                    intent.getStringExtra("panHolderName").toString()
                                                hasmap["panNumber"] =
                                                    intent.getStringExtra("panNumber").toString()
                                                hasmap["holderDOB"] =
                                                    intent.getStringExtra("holderDOB").toString()
                                                hasmap["holderState"] =
                                                    intent.getStringExtra("holderState").toString()
                                                hasmap["accountHolderName"] =
                                                    binding.edtAccountHolderName.text.toString()
                                                hasmap["accountNumber"] =
                                                    binding.edtAccountNumber.text.toString()
                                                hasmap["reAccountNumber"] =
                                                    binding.edtReAccountNumber.text.toString()
                                                hasmap["ifscCode"] = binding.edtIFSC.text.toString()
                                                hasmap["bankName"] = binding.edtBankName.text.toString()
                                                hasmap["bankBranchName"] =
                                                    binding.edtBankBranchName.text.toString()
                                                // The whole record goes under
                                                // AdminPanel/UserDocuments/<phone>; setValue
                                                // replaces any earlier record at that key. No
                                                // listener is attached, so the dialog closes without
                                                // waiting for this write to finish.
                                                FirebaseDatabase.getInstance()
                                                    .getReference()
                                                    .child("AdminPanel").child("UserDocuments")
                                                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                                    .setValue(hasmap)
                                                // A separate write marks the user's status as
                                                // "submitted"; it is not grouped with the record
                                                // write above, so each completes or fails on its
                                                // own.
                                                FirebaseDatabase.getInstance().reference
                                                    .child("Users")
                                                    .child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
                                                    .child("isVerifiedTransactionDetails")
                                                    .setValue("submitted")
                                                // The dialog is not cancelable, so it is dismissed
                                                // only here and by the failure listeners.
                                                pd.cancel()
                                                Toast.makeText(
                                                    this@PanBankDetailsActivity,
                                                    "Submitted for Verification\nIt will get Verified Soon\nThanks",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                                // Opens the profile page, and finish() removes this
                                                // screen so Back does not return to the filled form.
                                                val intent = Intent(
                                                    this@PanBankDetailsActivity,
                                                    ProfilePageActivity::class.java
                                                )
                                                startActivity(intent)
                                                finish()
                                            }.addOnFailureListener(failed)
                                    }.addOnFailureListener(failed)
                            }.addOnFailureListener(failed)
                    }.addOnFailureListener(failed)

            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; a cancelled pick returns RESULT_CANCELED and leaves
        // isBank and any earlier bankUri unchanged, while a second successful pick replaces
        // bankUri.
        if (requestCode == 500 && data != null && resultCode == Activity.RESULT_OK) {
            isBank = true
            // The !! throws if the returned intent carries no Uri.
            bankUri = data.data!!
            binding.bankIMGCard.visibility = View.VISIBLE
            binding.bankDetailImage.setImageURI(bankUri)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate, using the same stored instance.
        unregisterReceiver(broadcastReceiver)
    }
}
