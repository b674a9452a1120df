/*
 * Gathers the invite and share screen's root ConstraintLayout and five child views into typed
 * fields, among them a copy button, the referral code text and a circular profile image. Inflating
 * the layout resource hands the new tree to bind. bind looks the five ids up in order and either
 * builds the instance or throws naming the first missing one.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInviteShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCopyReferralCode;

  @NonNull
  public final CardView description;

  @NonNull
  public final CardView mainPanelShareInvite;

  /**
   * Comes from the CircleImageView library, so the view under this id must be that class or the
   * typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView navigationBarUserProfile;

  @NonNull
  public final TextView referralCode;

  private ActivityInviteShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCopyReferralCode, @NonNull CardView description,
      @NonNull CardView mainPanelShareInvite, @NonNull CircleImageView navigationBarUserProfile,
      @NonNull TextView referralCode) {
    this.rootView = rootView;
    this.btnCopyReferralCode = btnCopyReferralCode;
    this.description = description;
    this.mainPanelShareInvite = mainPanelShareInvite;
    this.navigationBarUserProfile = navigationBarUserProfile;
    this.referralCode = referralCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; the parent, when given,
    // only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteShareBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw below with id holding the id just tried; e.g. with
    // navigationBarUserProfile absent, three lookups succeed, the fourth breaks, and referralCode
    // is never checked.
    missingId: {
      id = R.id.btnCopyReferralCode;
      ImageView btnCopyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReferralCode == null) {
        break missingId;
      }

      id = R.id.description;
      CardView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mainPanelShareInvite;
      CardView mainPanelShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (mainPanelShareInvite == null) {
        break missingId;
      }

      id = R.id.navigationBarUserProfile;
      CircleImageView navigationBarUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarUserProfile == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the bound root to be a
      // ConstraintLayout, else ClassCastException.
      return new ActivityInviteShareBinding((ConstraintLayout) rootView, btnCopyReferralCode,
          description, mainPanelShareInvite, navigationBarUserProfile, referralCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
