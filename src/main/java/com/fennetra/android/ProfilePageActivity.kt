/*
 * Shows the signed-in user's profile from the Realtime Database node under Users keyed by their
 * phone number, and lets them edit basic details, start transaction verification and replace their
 * profile picture. onCreate attaches two live listeners: one on the user node fills the text views
 * and keeps selectedGender in step, and one on its profile child loads the picture URL. The verify
 * button does a one-shot read of the same node and uses selectedGender before opening the
 * verification screen. A picked image is uploaded to Storage by onActivityResult, and its download
 * URL is written to the profile child, which the second listener then loads. onDestroy detaches
 * the receiver and both listeners that onCreate set up.
 */
package com.fennetra.android

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityProfilePageBinding
import com.squareup.picasso.Picasso

class ProfilePageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfilePageBinding
    /**
     * Holds only "Male", "Female" or "Select Gender"; the user listener writes it and the verify
     * button reads it, with "Select Gender" meaning no usable gender is stored.
     */
    internal var selectedGender = "Select Gender"
    private var broadcastReceiver: BroadcastReceiver? = null
    private lateinit var databaseReference: DatabaseReference
    /**
     * Kept so onDestroy can pass the same listener objects to removeEventListener.
     */
    private lateinit var userListener: ValueEventListener
    private lateinit var profileListener: ValueEventListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding = ActivityProfilePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces light mode for the whole app process, not just this screen, whatever the system
        // setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.show()
        supportActionBar?.title = "My Profile"

        supportActionBar?.setBackgroundDrawable(this.getDrawable(R.drawable.terms))

        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // The user node is keyed by the auth phone number; currentUser!! throws if nobody is
        // signed in, so this screen assumes a signed-in user.
        databaseReference =
            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
        // addValueEventListener keeps firing on every later change, so edits made elsewhere show
        // up here while the activity lives; onDestroy removes it.
        userListener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                binding.txtWishing.text = "${snapshot.child("fullName").getValue(String::class.java)}"
                binding.textView2.text = "${snapshot.child("phoneNumber").getValue(String::class.java)}"
                binding.txtEdtPhoneNumber.text = Editable.Factory.getInstance().newEditable("Mobile : ${snapshot.child("phoneNumber").getValue(String::class.java)}\nEmail : ${snapshot.child("eMail").getValue(String::class.java)}")
                // Uses raw values in the template, so a missing child is shown as the text "null"
                // rather than left blank.
                binding.txtEdtBasicInformation.text =
                    "DOB : ${snapshot.child("dob").value}\nEmail : ${snapshot.child("eMail").value}\nGender : ${snapshot.child("gender").value}\nAddress : ${snapshot.child("address").value}\nCity : ${snapshot.child("city").value}\nState : ${snapshot.child("state").value}\nPin Code : ${snapshot.child("pincode").value}"
                binding.txtTransactionDetail.gravity = Gravity.CENTER
                // A missing gender becomes the string "null" through the template, so it falls
                // through to "Select Gender", the same as any value other than the two exact
                // matches.
                if ("${snapshot.child("gender").getValue(String::class.java)}" == "Male"){
                    selectedGender = "Male"
                }else if ("${snapshot.child("gender").getValue(String::class.java)}" == "Female"){
                    selectedGender = "Female"
                }else{
                    selectedGender = "Select Gender"
                }

                // Only "submitted" and "true" change the views; any other value or a missing child
                // leaves the borders, button and message as they were.
                if (snapshot.child("isVerifiedTransactionDetails").getValue(String::class.java) == "submitted"){
                    binding.imgPan.borderWidth = 10
                    binding.imgPan.setBorderColor(Color.parseColor("#FFFFEB3B"))
                    binding.imgBank.borderWidth = 10
                    binding.imgBank.setBorderColor(Color.parseColor("#FFFFEB3B"))
                    binding.btnVerifyDetailsTransaction.visibility= View.GONE
                    binding.txtTransactionDetail.text = "Details are Submitted, You will get the Positive Feedback within 3 Business Days"
                }else if (snapshot.child("isVerifiedTransactionDetails").getValue(String::class.java) == "true"){
                    binding.imgPan.borderWidth = 10
                    binding.imgPan.setBorderColor(Color.parseColor("#4CAF50"))
                    binding.imgBank.borderWidth = 10
                    binding.imgBank.setBorderColor(Color.parseColor("#4CAF50"))
                    binding.btnVerifyDetailsTransaction.visibility= View.GONE
                    binding.txtTransactionDetail.text = "Details are Verified, Now you can Enjoy Seamless Withdraw!"
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
        binding.btnEditBasic.setOnClickListener{
            startActivity(Intent(this,EditBasicInformationActivity::class.java))
        }


        binding.btnVerifyDetailsTransaction.setOnClickListener {

            // Reads the node once at click time instead of relying on the text views, so the check
            // sees the stored fields, not what the live listener last formatted.
            val databaseReference1 =
                FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString())
            databaseReference1.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // getValue returns null for a missing child, which counts as empty here, so an
                    // absent field blocks it as an empty string does. Gender is
                    // checked through selectedGender, which the live listener above keeps in step
                    // with the stored value.
                    if ((snapshot.child("dob").getValue(String::class.java) ?: "") != "" && selectedGender != "Select Gender" &&
                        (snapshot.child("address").getValue(String::class.java) ?: "") != "" && (snapshot.child("city").getValue(String::class.java) ?: "") != "" &&
                        (snapshot.child("state").getValue(String::class.java) ?: "") != "" && (snapshot.child("pincode").getValue(String::class.java) ?: "") != ""){
                        val intent = Intent(this@ProfilePageActivity, VerifyTransactionDetailActivity::class.java)
                        startActivity(intent)
                        // The profile screen finishes after handing off, so returning from
                        // verification does not land back here.
                        finish()
                    }else{
                        Toast.makeText(this@ProfilePageActivity,"Please fill your Basic Information then Try Again!",Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })



        }

        // Listens on the profile child only, so a new picture URL reloads the image without
        // redrawing the other fields.
        profileListener = FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("profile").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing child gives a null value whose toString is "null", so Picasso is only
                // called once a URL has been stored.
                if (snapshot.value.toString() !="null") {
                    Picasso.get().load(snapshot.value.toString()).into(binding.changeProfileImage)
                }
            }
            override fun onCancelled(error: DatabaseError) {
            }
        })
        binding.changeProfileImage.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            // The result comes back through onActivityResult below.
            startActivityForResult(intent, 500)
        }
    }



    /**
     * Any result carrying a non-null Intent starts the upload, whatever the request or result
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // The dialog cannot be dismissed, so it stays up until the upload fails or the download
            // URL arrives, and cancel() runs below.
            val progressDialog = ProgressDialog(this)
            progressDialog.setCancelable(false)
            progressDialog.setTitle("Please Wait")
            progressDialog.setMessage("Uploading")
            progressDialog.show()
            // Shows the picked image at once, before the upload finishes, so the user sees the
            // choice while the dialog is up.
            binding.changeProfileImage.setImageURI(data.data)
            val uri = data.data
            if (uri != null) {
                // Each upload goes to the same Storage path per phone number, so a new picture
                // replaces the previous file.
                FirebaseStorage.getInstance().reference.child("UserProfile/${FirebaseAuth.getInstance().currentUser!!.phoneNumber}/profile").putFile(uri)
                    .addOnCompleteListener { taskSnapshot ->
                        if (!taskSnapshot.isSuccessful) {
                            progressDialog.cancel()
                            Toast.makeText(this@ProfilePageActivity, "Upload Failed", Toast.LENGTH_SHORT).show()
                            return@addOnCompleteListener
                        }
                        // The download URL is fetched from the same path only after putFile
                        // succeeds, since the object must exist before a URL can be issued.
                        FirebaseStorage.getInstance().reference.child("UserProfile/${FirebaseAuth.getInstance().currentUser!!.phoneNumber}/profile").downloadUrl.addOnSuccessListener {
                            // Writing this child also fires profileListener, which loads the new
                            // URL into the image view while the activity is still alive.
                            FirebaseDatabase.getInstance().reference.child("Users").child(FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()).child("profile")
                                .setValue(it.toString())
                            progressDialog.cancel()
                            Toast.makeText(this@ProfilePageActivity, "Profile Updated", Toast.LENGTH_SHORT).show()
                            val intent = Intent(this@ProfilePageActivity, HomeActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }
            }
        }
    }


    override fun onBackPressed() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity in the task and starts HomeActivity as its
        // only entry, so back from Home does not return to this profile.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
    /**
     * Mirrors onBackPressed so the action bar up arrow and the system back key lead to the same
     * place.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        databaseReference.removeEventListener(userListener)
        // The profile child is the same path profileListener was attached to in onCreate, so
        // removing it there detaches that listener.
        databaseReference.child("profile").removeEventListener(profileListener)
    }



}
