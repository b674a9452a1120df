/*
 * Connects the add-money screen's layout to typed references for its views. inflate builds the
 * activity_add_money layout and passes the root to bind. bind looks up every required child view
 * by id in a fixed order and keeps each one in a final field. If any view is missing, bind throws
 * a NullPointerException naming the first missing id, so a binding is never returned with only
 * some of its views.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fennetra.android.R;

/**
 * Every public field is non-null once an instance exists, because the private constructor is only
 * reached after bind has found all 21 child views.
 */
public final class ActivityAddMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six amount cards, like every other field, are each bound from their own id, and the
   * absence of any one of them makes bind fail.
   */
  @NonNull
  public final CardView amount10;

  @NonNull
  public final CardView amount100;

  @NonNull
  public final CardView amount1000;

  @NonNull
  public final CardView amount2000;

  @NonNull
  public final CardView amount50;

  @NonNull
  public final CardView amount500;

  @NonNull
  public final MaterialButton btnPaymentGateway;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final TextInputLayout idAmount;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView imgPan;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtAmountAdded;

  @NonNull
  public final TextView txtAmountBonus;

  @NonNull
  public final TextView txtAmountWinnings;

  @NonNull
  public final TextView txtTotalBalance;

  @NonNull
  public final CardView userWalletDetails;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling here.
   */
  private ActivityAddMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView amount10,
      @NonNull CardView amount100, @NonNull CardView amount1000, @NonNull CardView amount2000,
      @NonNull CardView amount50, @NonNull CardView amount500,
      @NonNull MaterialButton btnPaymentGateway, @NonNull CardView cardView4,
      @NonNull EditText edtAmount, @NonNull TextInputLayout idAmount,
      @NonNull ImageView imageView8, @NonNull ImageView imgBank, @NonNull ImageView imgPan,
      @NonNull ImageView imgPhone, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView txtAmountAdded,
      @NonNull TextView txtAmountBonus, @NonNull TextView txtAmountWinnings,
      @NonNull TextView txtTotalBalance, @NonNull CardView userWalletDetails) {
    this.rootView = rootView;
    this.amount10 = amount10;
    this.amount100 = amount100;
    this.amount1000 = amount1000;
    this.amount2000 = amount2000;
    this.amount50 = amount50;
    this.amount500 = amount500;
    this.btnPaymentGateway = btnPaymentGateway;
    this.cardView4 = cardView4;
    this.edtAmount = edtAmount;
    this.idAmount = idAmount;
    this.imageView8 = imageView8;
    this.imgBank = imgBank;
    this.imgPan = imgPan;
    this.imgPhone = imgPhone;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.txtAmountAdded = txtAmountAdded;
    this.txtAmountBonus = txtAmountBonus;
    this.txtAmountWinnings = txtAmountWinnings;
    this.txtTotalBalance = txtTotalBalance;
    this.userWalletDetails = userWalletDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout parameters against a container,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and then added by hand. Inflating with
    // attach set returns the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_add_money, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ActivityAddMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that
    // failed. For example, if amount100 is absent, id is R.id.amount100, and the amount10 already
    // found is discarded.
    missingId: {
      id = R.id.amount10;
      // The lookup searches beneath rootView, and a null result means the layout in use lacks this
      // id.
      CardView amount10 = ViewBindings.findChildViewById(rootView, id);
      if (amount10 == null) {
        break missingId;
      }

      id = R.id.amount100;
      CardView amount100 = ViewBindings.findChildViewById(rootView, id);
      if (amount100 == null) {
        break missingId;
      }

      id = R.id.amount1000;
      CardView amount1000 = ViewBindings.findChildViewById(rootView, id);
      if (amount1000 == null) {
        break missingId;
      }

      id = R.id.amount2000;
      CardView amount2000 = ViewBindings.findChildViewById(rootView, id);
      if (amount2000 == null) {
        break missingId;
      }

      id = R.id.amount50;
      CardView amount50 = ViewBindings.findChildViewById(rootView, id);
      if (amount50 == null) {
        break missingId;
      }

      id = R.id.amount500;
      CardView amount500 = ViewBindings.findChildViewById(rootView, id);
      if (amount500 == null) {
        break missingId;
      }

      id = R.id.btnPaymentGateway;
      MaterialButton btnPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentGateway == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.idAmount;
      TextInputLayout idAmount = ViewBindings.findChildViewById(rootView, id);
      if (idAmount == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.imgPan;
      ImageView imgPan = ViewBindings.findChildViewById(rootView, id);
      if (imgPan == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.txtAmountAdded;
      TextView txtAmountAdded = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountAdded == null) {
        break missingId;
      }

      id = R.id.txtAmountBonus;
      TextView txtAmountBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountBonus == null) {
        break missingId;
      }

      id = R.id.txtAmountWinnings;
      TextView txtAmountWinnings = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountWinnings == null) {
        break missingId;
      }

      id = R.id.txtTotalBalance;
      TextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }

      id = R.id.userWalletDetails;
      CardView userWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (userWalletDetails == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout, or this cast throws a ClassCastException
      // instead of the missing-view error.
      return new ActivityAddMoneyBinding((ConstraintLayout) rootView, amount10, amount100,
          amount1000, amount2000, amount50, amount500, btnPaymentGateway, cardView4, edtAmount,
          idAmount, imageView8, imgBank, imgPan, imgPhone, linearLayout2, linearLayout3,
          txtAmountAdded, txtAmountBonus, txtAmountWinnings, txtTotalBalance, userWalletDetails);
    }
    // Reached only through a break. The numeric id becomes its full resource name so the message
    // names the view, and this call throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown here instead of returning null, so callers never have to null-check
    // the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
