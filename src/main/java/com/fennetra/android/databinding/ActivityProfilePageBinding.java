/*
 * Binds the activity_profile_page layout, whose root is a ConstraintLayout, to thirteen typed
 * fields: two buttons, four CircleImageView images, two linear layouts and five text views.
 * inflate creates the view tree and passes its root to bind. bind looks up each child by id in a
 * fixed order before the private constructor stores them. If any lookup fails, bind throws an
 * exception naming the first absent id, so a returned binding never has a null field. getRoot
 * returns the ConstraintLayout for the caller to display.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfilePageBinding implements ViewBinding {
  /**
   * Reached through getRoot only. bind casts the incoming root to ConstraintLayout before it is
   * stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBasic;

  @NonNull
  public final Button btnVerifyDetailsTransaction;

  /**
   * These image fields use the de.hdodenhof CircleImageView class. The generic lookup result is
   * assigned to this type without a check, so a different view class under the same id fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final CircleImageView changeProfileImage;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final CircleImageView imgBank;

  @NonNull
  public final CircleImageView imgPan;

  @NonNull
  public final CircleImageView imgPhone;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtEdtBasicInformation;

  @NonNull
  public final TextView txtEdtPhoneNumber;

  @NonNull
  public final TextView txtTransactionDetail;

  @NonNull
  public final TextView txtWishing;

  /**
   * Private, so the only way to get an instance is through bind, which has verified that none of
   * the thirteen views is null.
   */
  private ActivityProfilePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBasic, @NonNull Button btnVerifyDetailsTransaction,
      @NonNull CircleImageView changeProfileImage, @NonNull LinearLayout divider,
      @NonNull CircleImageView imgBank, @NonNull CircleImageView imgPan,
      @NonNull CircleImageView imgPhone, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView2, @NonNull TextView txtEdtBasicInformation,
      @NonNull TextView txtEdtPhoneNumber, @NonNull TextView txtTransactionDetail,
      @NonNull TextView txtWishing) {
    this.rootView = rootView;
    this.btnEditBasic = btnEditBasic;
    this.btnVerifyDetailsTransaction = btnVerifyDetailsTransaction;
    this.changeProfileImage = changeProfileImage;
    this.divider = divider;
    this.imgBank = imgBank;
    this.imgPan = imgPan;
    this.imgPhone = imgPhone;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.txtEdtBasicInformation = txtEdtBasicInformation;
    this.txtEdtPhoneNumber = txtEdtPhoneNumber;
    this.txtTransactionDetail = txtTransactionDetail;
    this.txtWishing = txtWishing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityProfilePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView below handles that and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first missing
    // view. If both buttons are found but changeProfileImage is not, id equals
    // R.id.changeProfileImage when control leaves the block.
    missingId: {
      id = R.id.btnEditBasic;
      // findChildViewById searches below rootView and returns null, not an exception, when the id
      // is absent.
      Button btnEditBasic = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBasic == null) {
        break missingId;
      }

      id = R.id.btnVerifyDetailsTransaction;
      Button btnVerifyDetailsTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyDetailsTransaction == null) {
        break missingId;
      }

      id = R.id.changeProfileImage;
      CircleImageView changeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileImage == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgBank;
      CircleImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.imgPan;
      CircleImageView imgPan = ViewBindings.findChildViewById(rootView, id);
      if (imgPan == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      CircleImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtEdtBasicInformation;
      TextView txtEdtBasicInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtEdtBasicInformation == null) {
        break missingId;
      }

      id = R.id.txtEdtPhoneNumber;
      TextView txtEdtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEdtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtTransactionDetail;
      TextView txtTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDetail == null) {
        break missingId;
      }

      id = R.id.txtWishing;
      TextView txtWishing = ViewBindings.findChildViewById(rootView, id);
      if (txtWishing == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point. The cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityProfilePageBinding((ConstraintLayout) rootView, btnEditBasic,
          btnVerifyDetailsTransaction, changeProfileImage, divider, imgBank, imgPan, imgPhone,
          linearLayout, textView2, txtEdtBasicInformation, txtEdtPhoneNumber, txtTransactionDetail,
          txtWishing);
    }
    // Reached only after a break. getResourceName converts the stored id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
