/*
 * Hosts the signed-in user's main screen. It has a fragment container driven by a chip bottom bar,
 * a side drawer with a profile header and a menu, and a toolbar with avatar and notification
 * buttons. onCreate wires the listeners and starts the remote reads: a one-time version check,
 * push-token sync, and a live profile-image listener that onDestroy removes along with the
 * connectivity receiver. Most handlers that leave for another screen first record the visible tab
 * in the companion fields. onResume replays that tab into the container and then resets the fields
 * to the home tab. onResume also consumes an openFinishDialog intent extra or a moveBackToHome
 * flag, to show a result dialog or to force the home tab.
 */
package com.fennetra.android

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.ismaeldivita.chipnavigation.ChipNavigationBar
import com.fennetra.android.BroadCast.NetworkDetectorBroadCastReceiver
import com.fennetra.android.Fragments.HomeFragment
import com.fennetra.android.Fragments.MoreFragment
import com.fennetra.android.Fragments.MyContestFragment
import com.fennetra.android.Fragments.WalletFragment
import com.fennetra.android.databinding.ActivityHomeBinding
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Must only be started while a user is signed in, because onCreate dereferences currentUser with
 * !! to build the Users path for the profile and name reads.
 */
class HomeActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate before any view lookup below. It is not private, so it is reachable
     * from outside the class.
     */
    lateinit var binding: ActivityHomeBinding
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Kept together with profileListener so onDestroy can detach the live listener from the same
     * reference. The other database reads are single-shot and need no removal.
     */
    private lateinit var profileRef: DatabaseReference
    private lateinit var profileListener: ValueEventListener

    /**
     * Process-wide state shared by every HomeActivity instance and outliving each one. A tab
     * recorded before opening another screen therefore survives until the next onResume, even if
     * this activity is recreated in the same process.
     */
    companion object {
        /**
         * The fragment that onResume puts into the container. Each write stores a fresh instance,
         * and onResume swaps in another fresh HomeFragment right after committing it, so one
         * instance is not committed twice.
         */
        var homeFragment:Fragment = HomeFragment()
        /**
         * Chip id that onResume re-selects. It is kept paired with homeFragment, for example
         * WalletFragment with homeWallet.
         */
        var selectedId:Int = R.id.homeHome
        /**
         * When 1, the next onResume without the finish-dialog extra forces the home tab and resets
         * this to 0. This class only reads it and clears it.
         */
        var moveBackToHome:Int = 0
    }

    /**
     * Order matters at the start: the theme is set before super.onCreate so inflated views use it,
     * and binding is set before any binding access below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Fennetra)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces light mode for the whole app, not just this activity, whatever the system setting
        // is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Built here but only attached to the drawer further down, after the toolbar has become
        // the support action bar.
        actionBarDrawerToggle =
            ActionBarDrawerToggle(this, binding.myDrawerLayout, R.string.open, R.string.close)

        // Read once per onCreate, so a recreated activity checks again. versionName is compared as
        // plain text: an installed 2.0 against a stored 2.1 shows the sheet, and so does 2.0
        // against 2.00.
        FirebaseDatabase.getInstance().getReference().child("AdminPanel")
            .child("SocialLinks").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Ask for an update when the installed version differs from the published one
                    if (packageManager.getPackageInfo(packageName, 0).versionName
                            != snapshot.child("fennetraAppVersion").value.toString()
                    ) {
                        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(
                            this@HomeActivity, R.style.BottomSheetDialogTheme
                        )
                        // Back and outside taps cannot dismiss the sheet, and updateNow does not
                        // dismiss it either, so it is still showing when the user returns.
                        bottomSheetDialog.setCancelable(false);
                        val bottomSheetView = LayoutInflater.from(this@HomeActivity)
                            .inflate(
                                R.layout.fragment_update_bottom_sheet, null
                            )
                        // Opens the app's store page through ACTION_VIEW. No tab is saved here,
                        // unlike the drawer's btnUpdate handler.
                        val updateNow = bottomSheetView.findViewById<Button>(R.id.updatenow)
                        updateNow.setOnClickListener {
                            this@HomeActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fennetra.android")
                                )
                            )
                        }
                        bottomSheetDialog.setContentView(bottomSheetView)
                        bottomSheetDialog.show()
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }

            })
        // The subscription result is ignored; the empty listener only attaches to the task.
        FirebaseMessaging.getInstance().subscribeToTopic(
            "/topics/notifications"
        ).addOnCompleteListener {

        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            // A failed request has no token, and a user who logged out meanwhile has no node.
            val user = FirebaseAuth.getInstance().currentUser
            if (!task.isSuccessful || user == null) return@addOnCompleteListener
            // Users nodes are keyed by the signed-in phone number string, the same key used for
            // the profile and name reads below.
            FirebaseDatabase.getInstance().getReference().child("Users").child(
                user.phoneNumber.toString()
            ).child("token").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Read once, so nothing fires after logout. The token is written only on a
                    // mismatch; a missing node reads as "null" and gets overwritten.
                    if (!snapshot.value.toString().equals(task.result.toString())) {
                        FirebaseDatabase.getInstance().getReference().child("Users").child(
                            user.phoneNumber.toString()
                        ).child("token").setValue(task.result.toString())
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }

            })
        }
        // The title is emptied, then the toolbar becomes this activity's action bar, which the
        // drawer toggle and onOptionsItemSelected work through.
        val toolBar: Toolbar = findViewById<Toolbar>(R.id.tool)
        toolBar.setTitle("")
        setSupportActionBar(toolBar)

        val toolbarHomeTopCornerNotification = findViewById<ImageView>(R.id.toolBarHomeTopCornerNotification)
        // The four-way chain below appears in most handlers that leave this screen. It matches the
        // simple class name of the fragment in mainLayoutHome and stores a fresh fragment of that
        // class plus its chip id. If no name matches, the companion fields keep the home defaults
        // set by the last onResume. A fragment is present here because onResume commits one before
        // the screen takes input.
        toolbarHomeTopCornerNotification.setOnClickListener{
            val intent = Intent(this, NotificationActivity::class.java);
            // Remember the current tab so onResume can restore it
            if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("HomeFragment")
            ) {
                homeFragment = HomeFragment()
                selectedId = R.id.homeHome
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("WalletFragment")
            ) {
                // Example: with WalletFragment shown, simpleName is WalletFragment, so a new
                // WalletFragment and homeWallet are stored, and the next onResume re-selects the
                // wallet chip.
                homeFragment = WalletFragment()
                selectedId = R.id.homeWallet
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("MyContestFragment")
            ) {
                homeFragment = MyContestFragment()
                selectedId = R.id.homeMyContest
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("MoreFragment")
            ) {
                homeFragment = MoreFragment()
                selectedId = R.id.homeMore
            }
            // Started only after the fields are set, so this activity's onResume on return
            // restores the same tab.
            startActivity(intent)
        }
        // Registered in onCreate and unregistered in onDestroy, so the pair spans the whole
        // activity lifetime. The receiver gets this activity as its argument.
        broadcastReceiver = NetworkDetectorBroadCastReceiver(this);
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(broadcastReceiver, intentFilter)
        // Each chip tap builds a new fragment and replaces the container, so a tab's fragment
        // state is not kept between taps.
        binding.bottomNavigation.setOnItemSelectedListener(object :
            ChipNavigationBar.OnItemSelectedListener {
            override fun onItemSelected(id: Int) {
                var fragment: Fragment? = null
                when (id) {
                    R.id.homeHome -> {
                        fragment = HomeFragment()
                    }
                    R.id.homeMore -> {
                        fragment = MoreFragment()
                    }
                    R.id.homeMyContest -> {
                        fragment = MyContestFragment()
                    }
                    R.id.homeWallet -> {
                        fragment = WalletFragment()
                    }
                    else -> {
                        // Unknown ids fall back to HomeFragment, so fragment is non-null at the
                        // replace below.
                        fragment = HomeFragment()
                    }
                }
                // commit is asynchronous, so the replace runs on the main thread shortly after
                // this callback returns, not inside it.
                supportFragmentManager.beginTransaction()
                    .replace(binding.mainLayoutHome.id, fragment!!)
                    .commit()
            }

        })

        // Attaching the toggle and then calling syncState aligns its indicator with the drawer's
        // current open state.
        binding.myDrawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        // Hides the toolbar's home indicator; the drawer is opened from the avatar click handler
        // below instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val toolBarUserProfile = findViewById<CircleImageView>(R.id.toolBarUserProfile)
        toolBarUserProfile.setOnClickListener {
            if (binding.myDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.myDrawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.myDrawerLayout.openDrawer(GravityCompat.START)
            }
        }

        // All three header views come from header 0, the only header read here.
        val txtNavigationName =
            binding.myNav.getHeaderView(0).findViewById<TextView>(R.id.txtNavigationName)
        val txtNavigationPhoneNumber =
            binding.myNav.getHeaderView(0).findViewById<TextView>(R.id.txtNavigationPhoneNumber)
        val photo =
            binding.myNav.getHeaderView(0).findViewById<CircleImageView>(R.id.navigationBarUserProfile)
        // Points at Users/phone/profile. It is kept as a field so onDestroy removes the listener
        // from this same reference.
        profileRef = FirebaseDatabase.getInstance().getReference().child("Users").child(
            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
        ).child("profile")
        // A live listener: it fires now and on every later change, reloading both avatars for as
        // long as it stays attached.
        profileListener = profileRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // toString of an absent value yields the text null, which this check skips. Any
                // other string is passed to Picasso as the image address.
                if (!snapshot.value.toString().equals("null")) {
                    Picasso.get().load(snapshot.value.toString()).into(photo)
                    Picasso.get().load(snapshot.value.toString()).into(toolBarUserProfile)
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }

        })

        // Same tab capture as the notification button, then it opens the profile screen and closes
        // the drawer.
        val openProfileDirectly = binding.myNav.getHeaderView(0).findViewById<ImageView>(R.id.openProfileDirectly)
        openProfileDirectly.setOnClickListener{
            val i = Intent(this, ProfilePageActivity::class.java)

            if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("HomeFragment")
            ) {
                homeFragment = HomeFragment()
                selectedId = R.id.homeHome
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("WalletFragment")
            ) {
                homeFragment = WalletFragment()
                selectedId = R.id.homeWallet
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("MyContestFragment")
            ) {
                homeFragment = MyContestFragment()
                selectedId = R.id.homeMyContest
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("MoreFragment")
            ) {
                homeFragment = MoreFragment()
                selectedId = R.id.homeMore
            }
            startActivity(i)
            binding.myDrawerLayout.close()
        }

        // Shows the installed versionName, the same value the remote version check compares.
        binding.myNav.findViewById<TextView>(R.id.txtAppVersion)
            .setText("App Version: " + packageManager.getPackageInfo(packageName, 0).versionName)
        // Saves the current tab before leaving, so that on return from the store page onResume
        // shows the same tab.
        binding.myNav.findViewById<TextView>(R.id.btnUpdate).setOnClickListener {
            if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("HomeFragment")
            ) {
                homeFragment = HomeFragment()
                selectedId = R.id.homeHome
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("WalletFragment")
            ) {
                homeFragment = WalletFragment()
                selectedId = R.id.homeWallet
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("MyContestFragment")
            ) {
                homeFragment = MyContestFragment()
                selectedId = R.id.homeMyContest
            } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                    .equals("MoreFragment")
            ) {
                homeFragment = MoreFragment()
                selectedId = R.id.homeMore
            }
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fennetra.android")
                )
            )
        }


        // Name and phone are read once, so the header text is not refreshed while the activity is
        // open, unlike the avatar.
        FirebaseDatabase.getInstance().getReference().child("Users").child(
            FirebaseAuth.getInstance().currentUser!!.phoneNumber.toString()
        ).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                txtNavigationName.setText(snapshot.child("fullName").getValue(String::class.java).toString())
                txtNavigationPhoneNumber.setText(
                    snapshot.child("phoneNumber").getValue(
                        String::class.java
                    ).toString()
                )
            }

            override fun onCancelled(error: DatabaseError) {
            }

        })

        // The listener returns true for every id, including ones not matched below, so each tap
        // counts as handled.
        binding.myNav.setNavigationItemSelectedListener { item ->

            when (item.itemId) {
                R.id.nav_wallet -> {
                    // The chip is selected first, then the container is replaced directly. The
                    // drawer closes without leaving the activity, so no tab capture is needed.
                    binding.bottomNavigation.setItemSelected(R.id.homeWallet, true)
                    supportFragmentManager.beginTransaction()
                        .replace(binding.mainLayoutHome.id, WalletFragment()).commit()
                    binding.myDrawerLayout.close()
                }
                // Sign-out happens first. The tab capture still runs, so the companion fields hold
                // that tab for the next HomeActivity to resume in this process.
                R.id.nav_logout -> {
                    FirebaseAuth.getInstance().signOut()
                    val intent = Intent(this, SignInActivity::class.java);
                    if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("HomeFragment")
                    ) {
                        homeFragment = HomeFragment()
                        selectedId = R.id.homeHome
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("WalletFragment")
                    ) {
                        homeFragment = WalletFragment()
                        selectedId = R.id.homeWallet
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MyContestFragment")
                    ) {
                        homeFragment = MyContestFragment()
                        selectedId = R.id.homeMyContest
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MoreFragment")
                    ) {
                        homeFragment = MoreFragment()
                        selectedId = R.id.homeMore
                    }
                    startActivity(intent)
                    // finish removes this activity, so back from the sign-in screen does not
                    // return here. onDestroy then unregisters the receiver and the profile
                    // listener.
                    finish()
                    binding.myDrawerLayout.close()
                }
                // The remaining drawer entries share one shape: capture the current tab, start the
                // target activity, close the drawer.
                R.id.nav_profile -> {
                    val i = Intent(this, ProfilePageActivity::class.java)

                    if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("HomeFragment")
                    ) {
                        homeFragment = HomeFragment()
                        selectedId = R.id.homeHome
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("WalletFragment")
                    ) {
                        homeFragment = WalletFragment()
                        selectedId = R.id.homeWallet
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MyContestFragment")
                    ) {
                        homeFragment = MyContestFragment()
                        selectedId = R.id.homeMyContest
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MoreFragment")
                    ) {
                        homeFragment = MoreFragment()
                        selectedId = R.id.homeMore
                    }
                    startActivity(i)
                    binding.myDrawerLayout.close()
                }
                R.id.nav_help -> {
                    val i = Intent(this, NeedHelpActivity::class.java)

                    if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("HomeFragment")
                    ) {
                        homeFragment = HomeFragment()
                        selectedId = R.id.homeHome
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("WalletFragment")
                    ) {
                        homeFragment = WalletFragment()
                        selectedId = R.id.homeWallet
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MyContestFragment")
                    ) {
                        homeFragment = MyContestFragment()
                        selectedId = R.id.homeMyContest
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MoreFragment")
                    ) {
                        homeFragment = MoreFragment()
                        selectedId = R.id.homeMore
                    }
                    startActivity(i)
                    binding.myDrawerLayout.close()
                }
                R.id.nav_invite -> {
                    val i = Intent(this, InviteShareActivity::class.java)

                    if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("HomeFragment")
                    ) {
                        homeFragment = HomeFragment()
                        selectedId = R.id.homeHome
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("WalletFragment")
                    ) {
                        homeFragment = WalletFragment()
                        selectedId = R.id.homeWallet
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MyContestFragment")
                    ) {
                        homeFragment = MyContestFragment()
                        selectedId = R.id.homeMyContest
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MoreFragment")
                    ) {
                        homeFragment = MoreFragment()
                        selectedId = R.id.homeMore
                    }
                    startActivity(i)
                    binding.myDrawerLayout.close()
                }
                R.id.nav_feedback -> {
                    val i = Intent(this, FeedBackActivity::class.java)

                    if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("HomeFragment")
                    ) {
                        homeFragment = HomeFragment()
                        selectedId = R.id.homeHome
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("WalletFragment")
                    ) {
                        homeFragment = WalletFragment()
                        selectedId = R.id.homeWallet
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MyContestFragment")
                    ) {
                        homeFragment = MyContestFragment()
                        selectedId = R.id.homeMyContest
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MoreFragment")
                    ) {
                        homeFragment = MoreFragment()
                        selectedId = R.id.homeMore
                    }
                    startActivity(i)
                    binding.myDrawerLayout.close()
                }
                R.id.nav_leaderboard -> {
                    val i = Intent(this, LeaderBoardActivity::class.java)

                    if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("HomeFragment")
                    ) {
                        homeFragment = HomeFragment()
                        selectedId = R.id.homeHome
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("WalletFragment")
                    ) {
                        homeFragment = WalletFragment()
                        selectedId = R.id.homeWallet
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MyContestFragment")
                    ) {
                        homeFragment = MyContestFragment()
                        selectedId = R.id.homeMyContest
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MoreFragment")
                    ) {
                        homeFragment = MoreFragment()
                        selectedId = R.id.homeMore
                    }
                    startActivity(i)
                    binding.myDrawerLayout.close()
                }
                R.id.nav_settings -> {
                    val i = Intent(this, SettingPageActivity::class.java)

                    if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("HomeFragment")
                    ) {
                        homeFragment = HomeFragment()
                        selectedId = R.id.homeHome
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("WalletFragment")
                    ) {
                        homeFragment = WalletFragment()
                        selectedId = R.id.homeWallet
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MyContestFragment")
                    ) {
                        homeFragment = MyContestFragment()
                        selectedId = R.id.homeMyContest
                    } else if (supportFragmentManager.findFragmentById(binding.mainLayoutHome.id)!!.javaClass.simpleName.toString()
                            .equals("MoreFragment")
                    ) {
                        homeFragment = MoreFragment()
                        selectedId = R.id.homeMore
                    }
                    startActivity(i)
                    binding.myDrawerLayout.close()
                }
                else -> {

                }
            }
            true
        }
    }

    /**
     * Shows a one-button dialog whose only action cancels it. It is called from onResume when the
     * intent carries openFinishDialog.
     */
    fun openGameFinishDialog() {
        var builder =
            AlertDialog.Builder(this, R.style.AlertDialogTheme);
        var view = LayoutInflater.from(this).inflate(
            R.layout.layou_quiz_finish_dialog,
            findViewById<ViewGroup>(R.id.layoutDialogContainer)
        )
        builder.setView(view)
        val alertDialog = builder.create()
        val buttonAction = view.findViewById<Button>(R.id.buttonAction)
        buttonAction.setOnClickListener {
            alertDialog.cancel()
        }
        if (alertDialog.window != null) {
            // Fully transparent, so only the inflated layout's own background and shape
            // are seen.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.show()
    }

    /**
     * Runs on first start and on every return to this screen. The saved tab is applied first, then
     * the companion fields are reset, so a later resume with nothing saved lands on home.
     */
    override fun onResume() {
        super.onResume()
        // Chip and container are set from the same pair, so the highlighted chip matches the
        // fragment shown.
        binding.bottomNavigation.setItemSelected(selectedId, true)
        var transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.mainLayoutHome.id, homeFragment)
        transaction.commit()
        // Resetting here means a saved tab is used by one resume only. Example: leave from
        // WalletFragment to settings and come back; the wallet is shown once, and the fields are
        // back to HomeFragment and homeHome.
        homeFragment = HomeFragment()
        selectedId = R.id.homeHome
        // The finish dialog takes priority. When the extra is present, moveBackToHome is left as
        // it is for a later resume.
        if(intent.hasExtra("openFinishDialog")){
            openGameFinishDialog()
            // Removed from this activity's intent so later resumes do not show the dialog again.
            intent.removeExtra("openFinishDialog")
        } else if(moveBackToHome == 1){
            // Overrides the tab just restored above, so when the flag is 1 a saved tab is replaced
            // by home.
            binding.bottomNavigation.setItemSelected(R.id.homeHome, true)
            var transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.mainLayoutHome.id, HomeFragment())
            transaction.commit()
            moveBackToHome = 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Lets the drawer toggle handle its own menu events first; anything else goes to the
        // default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(broadcastReceiver)
        // Detaches the live avatar listener so it stops updating the views of a destroyed
        // activity.
        profileRef.removeEventListener(profileListener)
    }
}
