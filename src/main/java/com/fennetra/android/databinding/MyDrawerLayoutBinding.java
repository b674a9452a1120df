/*
 * Binds the drawer layout, exposing a circular profile image, a second image and two text views
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind, which finds each
 * child by id in field order and throws on the first absent one. Callers can therefore use every
 * field without null checks.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView navigationBarUserProfile;

  @NonNull
  public final ImageView openProfileDirectly;

  @NonNull
  public final TextView txtNavigationName;

  @NonNull
  public final TextView txtNavigationPhoneNumber;

  private MyDrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView navigationBarUserProfile, @NonNull ImageView openProfileDirectly,
      @NonNull TextView txtNavigationName, @NonNull TextView txtNavigationPhoneNumber) {
    this.rootView = rootView;
    this.navigationBarUserProfile = navigationBarUserProfile;
    this.openProfileDirectly = openProfileDirectly;
    this.txtNavigationName = txtNavigationName;
    this.txtNavigationPhoneNumber = txtNavigationPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps a single attach path; a
    // true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.my_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDrawerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found. With txtNavigationName absent, the exception reads that name, and the two image
    // views found earlier are discarded.
    missingId: {
      id = R.id.navigationBarUserProfile;
      CircleImageView navigationBarUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarUserProfile == null) {
        break missingId;
      }

      id = R.id.openProfileDirectly;
      ImageView openProfileDirectly = ViewBindings.findChildViewById(rootView, id);
      if (openProfileDirectly == null) {
        break missingId;
      }

      id = R.id.txtNavigationName;
      TextView txtNavigationName = ViewBindings.findChildViewById(rootView, id);
      if (txtNavigationName == null) {
        break missingId;
      }

      id = R.id.txtNavigationPhoneNumber;
      TextView txtNavigationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNavigationPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast unchecked, so a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new MyDrawerLayoutBinding((ConstraintLayout) rootView, navigationBarUserProfile,
          openProfileDirectly, txtNavigationName, txtNavigationPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
