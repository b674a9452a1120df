/*
 * Gives typed access to the views of the activity_need_help layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up fourteen child views by
 * ID and keeps them in final fields, and getRoot returns that same root. An instance is created
 * only after every lookup has succeeded, so none of the fields is ever null.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityNeedHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView email;

  @NonNull
  public final CircleImageView facebook;

  @NonNull
  public final CardView faqs;

  @NonNull
  public final ConstraintLayout fb;

  @NonNull
  public final ConstraintLayout ins;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final ConstraintLayout link;

  @NonNull
  public final ImageView linkedin;

  @NonNull
  public final ConstraintLayout tel;

  @NonNull
  public final ImageView telegram;

  @NonNull
  public final ConstraintLayout twi;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView youtube;

  @NonNull
  public final ConstraintLayout yt;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them and relies on bind having already rejected nulls.
   */
  private ActivityNeedHelpBinding(@NonNull ConstraintLayout rootView, @NonNull CardView email,
      @NonNull CircleImageView facebook, @NonNull CardView faqs, @NonNull ConstraintLayout fb,
      @NonNull ConstraintLayout ins, @NonNull ImageView insta, @NonNull ConstraintLayout link,
      @NonNull ImageView linkedin, @NonNull ConstraintLayout tel, @NonNull ImageView telegram,
      @NonNull ConstraintLayout twi, @NonNull ImageView twitter, @NonNull ImageView youtube,
      @NonNull ConstraintLayout yt) {
    this.rootView = rootView;
    this.email = email;
    this.facebook = facebook;
    this.faqs = faqs;
    this.fb = fb;
    this.ins = ins;
    this.insta = insta;
    this.link = link;
    this.linkedin = linkedin;
    this.tel = tel;
    this.telegram = telegram;
    this.twi = twi;
    this.twitter = twitter;
    this.youtube = youtube;
    this.yt = yt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place it.
   */
  @NonNull
  public static ActivityNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater even when attaching is wanted. Parent only supplies layout
    // params, and adding the root by hand below means bind always gets the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_need_help, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeedHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // view not found, in the order listed here.
    missingId: {
      id = R.id.email;
      // findChildViewById searches below rootView, so the root itself is never matched. Null means
      // the layout has no descendant with this ID.
      CardView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      CircleImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.faqs;
      CardView faqs = ViewBindings.findChildViewById(rootView, id);
      if (faqs == null) {
        break missingId;
      }

      id = R.id.fb;
      ConstraintLayout fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.ins;
      ConstraintLayout ins = ViewBindings.findChildViewById(rootView, id);
      if (ins == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.link;
      ConstraintLayout link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linkedin;
      ImageView linkedin = ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
        break missingId;
      }

      id = R.id.tel;
      ConstraintLayout tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.twi;
      ConstraintLayout twi = ViewBindings.findChildViewById(rootView, id);
      if (twi == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      id = R.id.yt;
      ConstraintLayout yt = ViewBindings.findChildViewById(rootView, id);
      if (yt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityNeedHelpBinding((ConstraintLayout) rootView, email, facebook, faqs, fb,
          ins, insta, link, linkedin, tel, telegram, twi, twitter, youtube, yt);
    }
    // getResourceName gives the package:type/entry form. If only facebook were absent, the message
    // would end in :id/facebook after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
