/*
 * Binds the views of the countdowntimer layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and passes it to bind, which
 * finds each required child by id and only then calls the private constructor, so every public
 * field on an instance is set and non-null. A missing child ends in a NullPointerException that
 * names its id, and the root must be a RelativeLayout.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class CountdowntimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvCountdown;

  private CountdowntimerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ConstraintLayout layoutDialog, @NonNull TextView textTitle,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.layoutDialog = layoutDialog;
    this.textTitle = textTitle;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdowntimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false yields a detached tree that gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdowntimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.countdowntimer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdowntimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first absent
    // child; the lookups after it never run.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // This cast throws a ClassCastException when the root view is not a RelativeLayout.
      return new CountdowntimerBinding((RelativeLayout) rootView, ivCircle, layoutDialog, textTitle,
          tvCountdown);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
