/*
 * Builds a menu screen whose tappable images each open another screen. Most handlers start
 * TermsPrivacy with "from" set to "home" and a "type" extra naming the page to show. One handler
 * starts InviteShareActivity. Another reads a link once from Firebase Realtime Database and opens
 * it with a view intent. Before each launch, every handler stores a new MoreFragment and
 * R.id.homeMore in HomeActivity's shared fields.
 */
package com.fennetra.android.Fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fennetra.android.HomeActivity
import com.fennetra.android.InviteShareActivity
import com.fennetra.android.R
import com.fennetra.android.TermsPrivacy
import com.fennetra.android.databinding.FragmentMoreBinding

class MoreFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMoreBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself; container is used only for layout parameters.
      binding= FragmentMoreBinding.inflate(inflater,container,false)
        binding.imageViewnulllllllll.setOnClickListener {
        val intent = Intent(context, InviteShareActivity::class.java)
            // A fresh instance is stored, not this one, along with the homeMore menu id.
            HomeActivity.homeFragment = MoreFragment()
            HomeActivity.selectedId = R.id.homeMore
        startActivity(intent)
        }
        binding.imageViewnull.setOnClickListener {
            val intent = Intent(context, TermsPrivacy::class.java)
            // Every TermsPrivacy launch below differs only in the "type" value: terms, privacy,
            // legalities, about, point, guide or play.
            intent.putExtra("from", "home")
            intent.putExtra("type", "terms")
            HomeActivity.homeFragment = MoreFragment()
            HomeActivity.selectedId = R.id.homeMore
            startActivity(intent)
        }
        binding.imageView450.setOnClickListener {
            val intent = Intent(context, TermsPrivacy::class.java)
            intent.putExtra("from", "home")
            intent.putExtra("type", "privacy")
            HomeActivity.homeFragment = MoreFragment()
            HomeActivity.selectedId = R.id.homeMore
            startActivity(intent)
        }
        binding.imageView220.setOnClickListener {
            val intent = Intent(context, TermsPrivacy::class.java)
            intent.putExtra("from", "home")
            intent.putExtra("type", "legalities")
            HomeActivity.homeFragment = MoreFragment()
            HomeActivity.selectedId = R.id.homeMore
            startActivity(intent)
        }
        binding.imageView2.setOnClickListener {
            val intent = Intent(context, TermsPrivacy::class.java)
            intent.putExtra("from", "home")
            intent.putExtra("type", "about")
            HomeActivity.homeFragment = MoreFragment()
            HomeActivity.selectedId = R.id.homeMore
            startActivity(intent)
        }
        binding.imageView45.setOnClickListener {
            val intent = Intent(context, TermsPrivacy::class.java)
            intent.putExtra("from", "home")
            intent.putExtra("type", "point")
            HomeActivity.homeFragment = MoreFragment()
            HomeActivity.selectedId = R.id.homeMore
            startActivity(intent)
        }
        binding.imageView5.setOnClickListener {
            val intent = Intent(context, TermsPrivacy::class.java)
            intent.putExtra("from", "home")
            intent.putExtra("type", "guide")
            HomeActivity.homeFragment = MoreFragment()
            HomeActivity.selectedId = R.id.homeMore
            startActivity(intent)
        }
        binding.imageView7.setOnClickListener {
            val intent = Intent(context, TermsPrivacy::class.java)
            intent.putExtra("from", "home")
            intent.putExtra("type", "play")
            HomeActivity.homeFragment = MoreFragment()
            HomeActivity.selectedId = R.id.homeMore
            startActivity(intent)
        }
        binding.imageView22.setOnClickListener {
            // A single-value listener delivers the current data at AdminPanel/SocialLinks once and
            // then detaches, so later changes to the link are not seen by this tap.
            FirebaseDatabase.getInstance().reference
                .child("AdminPanel").child("SocialLinks")
                .addListenerForSingleValueEvent(object : ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot) {
                    // The user left the tab (or it was recreated) before the read returned.
                    if (!isAdded) return
                    // If the youtube child is absent, value is null and toString() yields the text
                    // "null", which is parsed as it is.
                    val webpage = Uri.parse(snapshot.child("youtube").value.toString())
                    // ACTION_VIEW leaves it to the system to choose an app that can handle the
                    // parsed URI.
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                        HomeActivity.homeFragment = MoreFragment()
                        HomeActivity.selectedId = R.id.homeMore
                        // This runs asynchronously after the read returns, so it is skipped above
                        // once the fragment is detached (startActivity would throw).
                        startActivity(intent)
                    }

                    // A failed or denied read is ignored, so the tap has no visible effect.
                    override fun onCancelled(error: DatabaseError) {
                    }
                })
        }
     // The inflated root becomes the fragment's view, and the click listeners set above stay
     // attached to it.
     return binding.root   }

}
