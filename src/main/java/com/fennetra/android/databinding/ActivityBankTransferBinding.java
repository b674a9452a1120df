/*
 * Binds the bank-transfer layout, whose root is a NestedScrollView, to three typed view
 * references. inflate builds the activity_bank_transfer layout and hands its root to bind. bind
 * finds the button, the amount field and its input layout by id, and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fennetra.android.R;

public final class ActivityBankTransferBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton SignInButton;

  @NonNull
  public final EditText bankWithdrawalAmount;

  @NonNull
  public final TextInputLayout bwa;

  /**
   * Reached only from bind, after all three views have been found, so every field holds a non-null
   * view.
   */
  private ActivityBankTransferBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton SignInButton, @NonNull EditText bankWithdrawalAmount,
      @NonNull TextInputLayout bwa) {
    this.rootView = rootView;
    this.SignInButton = SignInButton;
    this.bankWithdrawalAmount = bankWithdrawalAmount;
    this.bwa = bwa;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attaching is done by hand so that bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bank_transfer, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if bwa is missing the error names R.id.bwa even though the
    // first two views were found.
    missingId: {
      id = R.id.SignInButton;
      MaterialButton SignInButton = ViewBindings.findChildViewById(rootView, id);
      if (SignInButton == null) {
        break missingId;
      }

      id = R.id.bankWithdrawalAmount;
      EditText bankWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (bankWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.bwa;
      TextInputLayout bwa = ViewBindings.findChildViewById(rootView, id);
      if (bwa == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed in is not a NestedScrollView.
      return new ActivityBankTransferBinding((NestedScrollView) rootView, SignInButton,
          bankWithdrawalAmount, bwa);
    }
    // Converts the stored numeric id to its resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
