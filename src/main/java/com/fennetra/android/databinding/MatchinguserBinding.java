/*
 * Binds the matching-user layout: inflate creates the view tree, and bind resolves the circular
 * image, a nested ConstraintLayout and two text views by id into final fields. A missing child
 * aborts binding with an exception naming that child, so a binding never holds a null view.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MatchinguserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  /**
   * This is a separate child found by id under the root, not the root itself, unlike the rootView
   * field.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView userID;

  @NonNull
  public final TextView userNameMatching;

  private MatchinguserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull ConstraintLayout cl,
      @NonNull TextView userID, @NonNull TextView userNameMatching) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.cl = cl;
    this.userID = userID;
    this.userNameMatching = userNameMatching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchinguserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchinguserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.matchinguser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchinguserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is updated before each
    // search, the error after the block names exactly that view, for example userID when only it
    // is absent.
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.userID;
      TextView userID = ViewBindings.findChildViewById(rootView, id);
      if (userID == null) {
        break missingId;
      }

      id = R.id.userNameMatching;
      TextView userNameMatching = ViewBindings.findChildViewById(rootView, id);
      if (userNameMatching == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException.
      return new MatchinguserBinding((ConstraintLayout) rootView, circleImageView, cl, userID,
          userNameMatching);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
