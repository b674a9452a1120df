/*
 * Lets a signed-in user view and edit their basic profile (address, state, city, date of birth,
 * gender, pin code, e-mail) held under Users/<phone number> in Firebase Realtime Database. A value
 * listener attached in onCreate fills the form and two spinners each time that node changes, and
 * the save button writes each field back as a separate child. Two local variables carry the
 * spinner choices and are shared by the spinner listeners, the database listener and the save
 * handler. The network receiver and the database listener are both attached in onCreate and must
 * be detached in onDestroy.
 */
package com.fennetra.android

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.databinding.ActivityEditBasicInformationBinding
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Every view, listener and callback is set up inside onCreate, so the selected gender and state
 * live only as locals captured by those closures.
 */
class EditBasicInformationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditBasicInformationBinding
    /**
     * Nullable because it is only created in onCreate; it is unregistered in onDestroy, which
     * pairs with the registerReceiver call.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Kept as a field, together with userListener, so that onDestroy can detach the same listener
     * from the same node.
     */
    private lateinit var userReference: DatabaseReference
    private lateinit var userListener: ValueEventListener

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Custom)
        binding = ActivityEditBasicInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setDefaultNightMode applies process-wide, so this forces light mode on every activity,
        // not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.show()
        supportActionBar?.title = "Edit Basic Information"
        supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.terms))
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this)
        // Listens for the connectivity-change broadcast for as long as the activity lives;
        // onDestroy unregisters it.
        registerReceiver(broadcastReceiver, IntentFilter(CONNECTIVITY_ACTION))
        val gender = arrayOf("Select Gender", "Male", "Female")
        // Stays null until the spinner reports a selection or the database listener sets it; the
        // save handler reads it.
        var selectedGender : String? = null
        binding.txtEditGender.onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int, id: Long
                ) {
                    // The position indexes straight into gender because the adapter below is built
                    // from that same array, so the two must keep the same order.
                    selectedGender = gender[position]
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        val genderAdapter = ArrayAdapter(
            this@EditBasicInformationActivity,
            android.R.layout.simple_spinner_item, gender
        )
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.txtEditGender.adapter = genderAdapter
        // Index 0 is a placeholder that the save check rejects; the order must match stateAdapter
        // because positions are used as indexes.
        val states = arrayOf(
            "Select State", "Andaman and Nicobar Islands", "Arunachal Pradesh", "Bihar", "Chandigarh",
            "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana",
            "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep",
            "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Puducherry", "Punjab",
            "Rajasthan", "Tamil Nadu", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal", "Ladakh")
        var selectedStates : String? = null
        binding.txtEditState.onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int, id: Long
                ) {
                    selectedStates = states[position]
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        val stateAdapter = ArrayAdapter(
            this@EditBasicInformationActivity,
            android.R.layout.simple_spinner_item, states
        )
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.txtEditState.adapter = stateAdapter
        // The listener stays attached until onDestroy and fires again on every change to this user's node. A
        // remote update therefore overwrites unsaved edits in the form. Records are keyed by the
        // signed-in phone number, so this needs a current user.
        userReference = FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}")
        // addValueEventListener returns the listener it was given, which is stored so it can be
        // removed later.
        userListener = userReference.addValueEventListener(object : ValueEventListener {
                // A cancelled read is ignored, so the form keeps its layout defaults.
                override fun onCancelled(error: DatabaseError) {}

                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing child yields null, which the elvis turns into an empty field
                    // rather than the text "null".
                    binding.txtEditAddress.text = Editable.Factory.getInstance().newEditable("${snapshot.child("address").getValue(String::class.java) ?: ""}")
                    // Scans for the stored state name, so "Goa" selects index 9. If nothing
                    // matches, the spinner and selectedStates keep their current values.
                    for (i in states.indices){
                        // The value is not defaulted here, so a missing state becomes the string
                        // "null", which matches no entry.
                        if ("${snapshot.child("state").getValue(String::class.java)}" == states[i]){
                            binding.txtEditState.setSelection(i)
                            selectedStates = states[i]
                        }
                    }
                    binding.txtEditCity.text = Editable.Factory.getInstance().newEditable("${snapshot.child("city").getValue(String::class.java) ?: ""}")
                    binding.txtEditDOB.text = Editable.Factory.getInstance().newEditable("${snapshot.child("dob").getValue(String::class.java) ?: ""}")
                    // Maps the stored gender to a fixed spinner position; a missing or unknown
                    // value, which also renders as "null", falls to the placeholder at 0.
                    if ("${snapshot.child("gender").getValue(String::class.java)}" == "Male"){
                        binding.txtEditGender.setSelection(1)
                        selectedGender = gender[1]
                    } else if ("${snapshot.child("gender").getValue(String::class.java)}" == "Female"){
                        binding.txtEditGender.setSelection(2)
                        selectedGender = gender[2]
                    }
                    else{
                        binding.txtEditGender.setSelection(0)
                        selectedGender = gender[0]
                    }
                    binding.txtEditPinCode.text = Editable.Factory.getInstance().newEditable("${snapshot.child("pincode").getValue(String::class.java) ?: ""}")
                    binding.txtEditEmail.text = Editable.Factory.getInstance().newEditable("${snapshot.child("eMail").getValue(String::class.java) ?: ""}")
                    // Hide these fields once transaction details are verified and any of them is filled in
                    if("${snapshot.child("isVerifiedTransactionDetails").value ?: "false"}" != "false" && ("${snapshot.child("dob").getValue(String::class.java) ?: ""}" != "" ||
                                "${snapshot.child("gender").getValue(String::class.java) ?: ""}" != "" || "${snapshot.child("pincode").getValue(String::class.java) ?: ""}" != "" ||
                                "${snapshot.child("state").getValue(String::class.java) ?: ""}" != "")){
                        // No branch ever sets these cards back to VISIBLE, so once hidden they
                        // stay hidden for this activity instance.
                        binding.cardDOB.visibility = View.GONE
                        binding.cardGender.visibility = View.GONE
                        binding.cardPinCode.visibility = View.GONE
                        binding.cardState.visibility = View.GONE

                    }
                }
            })
        // Reads text fields directly but takes state and gender from the captured selections,
        // because spinners have no editable text.
        binding.btnEditBasic.setOnClickListener {
            val address = binding.txtEditAddress.text.toString()
            val state = selectedStates
            val city = binding.txtEditCity.text.toString()
            val eMail = binding.txtEditEmail.text.toString()
            val pincode = binding.txtEditPinCode.text.toString()
            // Strips a "DOB : " prefix if the field carries one; dates set by the picker below
            // have no prefix.
            val selectedDOB = binding.txtEditDOB.text.toString().replace("DOB : ","")
            val selectedEditGender = selectedGender
            // Every text field must be non-blank after trimming, and neither spinner may be left
            // on its placeholder; otherwise nothing is written.
            if (address.trim().isNotEmpty() && state != "Select State" && city.trim().isNotEmpty() && pincode.trim().isNotEmpty()
                && selectedDOB.trim().isNotEmpty() && selectedEditGender != "Select Gender" && eMail.trim().isNotEmpty()){
                // Seven separate setValue calls, each on its own child, so the writes are not
                // atomic. Because the listener watches the parent node, each write can fire
                // onDataChange again. The toast and finish follow immediately without waiting for
                // the writes to complete.
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}").child("address").setValue(address)
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}").child("state").setValue(state)
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}").child("city").setValue(city)
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}").child("pincode").setValue(pincode)
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}").child("dob").setValue(selectedDOB)
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}").child("gender").setValue(selectedEditGender)
                FirebaseDatabase.getInstance().reference.child("Users").child("${FirebaseAuth.getInstance().currentUser!!.phoneNumber}").child("eMail").setValue(eMail)
                Toast.makeText(this@EditBasicInformationActivity,"Saved",Toast.LENGTH_SHORT).show()
                // Finishing leads to onDestroy, which detaches the receiver and the database
                // listener.
                finish()
            }
            else{
                Toast.makeText(this@EditBasicInformationActivity,"Can not Save",Toast.LENGTH_SHORT).show()
            }
        }

        // The picker always opens on today's date, not on the date already in the field.
        binding.txtEditDOB.setOnClickListener {
            DatePickerDialog(
                this,
                { _, year, monthOfYear, dayOfMonth ->
                    val dateformat = SimpleDateFormat("dd/MM/yyyy")
                    val calendar = Calendar.getInstance()
                    calendar.set(year, monthOfYear, dayOfMonth)
                    // Overwrites the field directly; saving takes this text as the dob value.
                    binding.txtEditDOB.setText(dateformat.format(calendar.timeInMillis))
                },
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Undoes the two registrations made in onCreate, so that no broadcast or database callback
     * reaches this activity's binding after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        userReference.removeEventListener(userListener)
    }
}
