/*
 * Gathers the feedback screen's root ConstraintLayout and five child views (a button, two text
 * fields, a card and a spinner) into one object, so callers reach them through typed fields.
 * Either inflate overload builds the view tree from the layout resource and passes it to bind.
 * bind resolves every id in a fixed order and either returns a complete instance or throws.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fennetra.android.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTranslate;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final CardView email;

  @NonNull
  public final Spinner idFromSpinner;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTranslate, @NonNull EditText edtDescription,
      @NonNull EditText edtText, @NonNull CardView email, @NonNull Spinner idFromSpinner) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.edtDescription = edtDescription;
    this.edtText = edtText;
    this.email = email;
    this.idFromSpinner = idFromSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself, while a
    // non-null parent still supplies its layout params; the addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below. Since id is set before each
    // lookup, the message names the first missing view and later ids are never checked; e.g. if
    // edtText is absent, btnTranslate and edtDescription are found and the exception names
    // edtText.
    missingId: {
      id = R.id.btnTranslate;
      MaterialButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtText;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.email;
      CardView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.idFromSpinner;
      Spinner idFromSpinner = ViewBindings.findChildViewById(rootView, id);
      if (idFromSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnTranslate, edtDescription,
          edtText, email, idFromSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
