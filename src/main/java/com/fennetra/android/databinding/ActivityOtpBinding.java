/*
 * Binds the activity_otp layout. inflate builds the view tree and hands its root to bind, which
 * finds seven child views by ID and builds the binding, or throws with the first missing ID. The
 * fields are final and set only by the private constructor, so a binding always holds the views
 * found at bind time.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityOtpBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the ID's capitalisation, so it is referenced as SignInButton, unlike the
   * other fields.
   */
  @NonNull
  public final Button SignInButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText logInPhoneNumber;

  @NonNull
  public final TextView resendOTP;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtWishing;

  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button SignInButton,
      @NonNull LinearLayout linearLayout, @NonNull EditText logInPhoneNumber,
      @NonNull TextView resendOTP, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView txtWishing) {
    this.rootView = rootView;
    this.SignInButton = SignInButton;
    this.linearLayout = linearLayout;
    this.logInPhoneNumber = logInPhoneNumber;
    this.resendOTP = resendOTP;
    this.textView = textView;
    this.textView2 = textView2;
    this.txtWishing = txtWishing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lends layout params to the inflated root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from SignInButton to txtWishing. The first null breaks out
    // with id still set to that view's ID.
    missingId: {
      id = R.id.SignInButton;
      Button SignInButton = ViewBindings.findChildViewById(rootView, id);
      if (SignInButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logInPhoneNumber;
      // Typed as EditText. findChildViewById is generic, so a view of another type under this ID
      // would fail with ClassCastException at this assignment.
      EditText logInPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (logInPhoneNumber == null) {
        break missingId;
      }

      id = R.id.resendOTP;
      TextView resendOTP = ViewBindings.findChildViewById(rootView, id);
      if (resendOTP == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtWishing;
      TextView txtWishing = ViewBindings.findChildViewById(rootView, id);
      if (txtWishing == null) {
        break missingId;
      }

      return new ActivityOtpBinding((ConstraintLayout) rootView, SignInButton, linearLayout,
          logInPhoneNumber, resendOTP, textView, textView2, txtWishing);
    }
    // If resendOTP were missing, for example, the message would be the fixed prefix followed by
    // the package-qualified name ending in :id/resendOTP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
