/*
 * Binds the toast_layout view tree, exposing its image view, its text view and its root
 * LinearLayout through final fields. Both inflate overloads hand their result to bind, which finds
 * the two children by id and throws on the first one missing.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoAA;

  @NonNull
  public final LinearLayout layoutToastContainer;

  @NonNull
  public final TextView toastText;

  private ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoAA,
      @NonNull LinearLayout layoutToastContainer, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.infoAA = infoAA;
    this.layoutToastContainer = layoutToastContainer;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the view handed to bind is the layout root
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.infoAA;
      ImageView infoAA = ViewBindings.findChildViewById(rootView, id);
      if (infoAA == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast instead of a lookup because
      // findChildViewById searches only below the root; layoutToastContainer and getRoot therefore
      // return the same view.
      LinearLayout layoutToastContainer = (LinearLayout) rootView;

      id = R.id.toastText;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ToastLayoutBinding((LinearLayout) rootView, infoAA, layoutToastContainer,
          toastText);
    }
    // Reached only through a break, with id holding the missing view's id, for example
    // R.id.toastText when infoAA was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
