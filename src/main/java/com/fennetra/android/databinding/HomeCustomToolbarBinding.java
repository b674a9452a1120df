/*
 * Inflates R.layout.home_custom_toolbar, whose root is itself a Toolbar, and exposes that root
 * plus an ImageView and a CircleImageView found inside it. The root is reachable twice, through
 * getRoot() and through the toolBarHome field, and both hold the same object. bind checks the two
 * child ids in order and throws a NullPointerException naming the first one absent.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the same Toolbar instance as rootView and getRoot().
   */
  @NonNull
  public final Toolbar toolBarHome;

  @NonNull
  public final ImageView toolBarHomeTopCornerNotification;

  @NonNull
  public final CircleImageView toolBarUserProfile;

  private HomeCustomToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolBarHome,
      @NonNull ImageView toolBarHomeTopCornerNotification,
      @NonNull CircleImageView toolBarUserProfile) {
    this.rootView = rootView;
    this.toolBarHome = toolBarHome;
    this.toolBarHomeTopCornerNotification = toolBarHomeTopCornerNotification;
    this.toolBarUserProfile = toolBarUserProfile;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is the root itself, and findChildViewById only searches below the root, so it
      // is taken by cast instead of lookup. id is not set because this step cannot break out. A
      // root that is not a Toolbar throws ClassCastException here.
      Toolbar toolBarHome = (Toolbar) rootView;

      id = R.id.toolBarHomeTopCornerNotification;
      ImageView toolBarHomeTopCornerNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeTopCornerNotification == null) {
        break missingId;
      }

      id = R.id.toolBarUserProfile;
      CircleImageView toolBarUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolBarUserProfile == null) {
        break missingId;
      }

      return new HomeCustomToolbarBinding((Toolbar) rootView, toolBarHome,
          toolBarHomeTopCornerNotification, toolBarUserProfile);
    }
    // Reached only from the two child lookups, so id is always one of those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
