/*
 * Gives typed access to the activity_pan_bank_details layout, whose root is a ScrollView. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves twelve child
 * views by ID in a fixed order and builds the binding only when all are present; a missing one
 * aborts with an exception naming its ID. getRoot returns the root as a ScrollView, matching the
 * cast in bind.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityPanBankDetailsBinding implements ViewBinding {
  /**
   * Typed ScrollView rather than ConstraintLayout. Changing the layout's root type requires
   * changing this type and the cast in bind to match.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button SignInButton;

  @NonNull
  public final TextView amountWinningsMoney;

  @NonNull
  public final CardView bankAcIfsc;

  @NonNull
  public final ImageView bankDetailImage;

  @NonNull
  public final CardView bankIMGCard;

  @NonNull
  public final CardView cardBankAccountDetails;

  @NonNull
  public final EditText edtAccountHolderName;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtBankBranchName;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtIFSC;

  @NonNull
  public final EditText edtReAccountNumber;

  /**
   * Private. bind passes the views in the same order as its lookups, and each is stored as found.
   */
  private ActivityPanBankDetailsBinding(@NonNull ScrollView rootView, @NonNull Button SignInButton,
      @NonNull TextView amountWinningsMoney, @NonNull CardView bankAcIfsc,
      @NonNull ImageView bankDetailImage, @NonNull CardView bankIMGCard,
      @NonNull CardView cardBankAccountDetails, @NonNull EditText edtAccountHolderName,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtBankBranchName,
      @NonNull EditText edtBankName, @NonNull EditText edtIFSC,
      @NonNull EditText edtReAccountNumber) {
    this.rootView = rootView;
    this.SignInButton = SignInButton;
    this.amountWinningsMoney = amountWinningsMoney;
    this.bankAcIfsc = bankAcIfsc;
    this.bankDetailImage = bankDetailImage;
    this.bankIMGCard = bankIMGCard;
    this.cardBankAccountDetails = cardBankAccountDetails;
    this.edtAccountHolderName = edtAccountHolderName;
    this.edtAccountNumber = edtAccountNumber;
    this.edtBankBranchName = edtBankBranchName;
    this.edtBankName = edtBankName;
    this.edtIFSC = edtIFSC;
    this.edtReAccountNumber = edtReAccountNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root. With true, the
    // inflater would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pan_bank_details, parent, false);
    if (attachToParent) {
      // Runs only on request and requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanBankDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below, skipping the
    // constructor. id is updated before each lookup, so it always names the view being sought.
    missingId: {
      id = R.id.SignInButton;
      Button SignInButton = ViewBindings.findChildViewById(rootView, id);
      if (SignInButton == null) {
        break missingId;
      }

      id = R.id.amountWinningsMoney;
      TextView amountWinningsMoney = ViewBindings.findChildViewById(rootView, id);
      if (amountWinningsMoney == null) {
        break missingId;
      }

      id = R.id.bankAcIfsc;
      CardView bankAcIfsc = ViewBindings.findChildViewById(rootView, id);
      if (bankAcIfsc == null) {
        break missingId;
      }

      id = R.id.bankDetailImage;
      ImageView bankDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailImage == null) {
        break missingId;
      }

      id = R.id.bankIMGCard;
      CardView bankIMGCard = ViewBindings.findChildViewById(rootView, id);
      if (bankIMGCard == null) {
        break missingId;
      }

      id = R.id.cardBankAccountDetails;
      // cardBankAccountDetails is sought only after the five earlier views were found. If
      // bankIMGCard is missing, the error names bankIMGCard and the later IDs are never checked.
      CardView cardBankAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBankAccountDetails == null) {
        break missingId;
      }

      id = R.id.edtAccountHolderName;
      EditText edtAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountHolderName == null) {
        break missingId;
      }

      id = R.id.edtAccountNumber;
      EditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtBankBranchName;
      EditText edtBankBranchName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankBranchName == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      EditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtIFSC;
      EditText edtIFSC = ViewBindings.findChildViewById(rootView, id);
      if (edtIFSC == null) {
        break missingId;
      }

      id = R.id.edtReAccountNumber;
      EditText edtReAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtReAccountNumber == null) {
        break missingId;
      }

      // Reached only after all twelve views resolved. The ScrollView cast throws
      // ClassCastException for any other root type.
      return new ActivityPanBankDetailsBinding((ScrollView) rootView, SignInButton,
          amountWinningsMoney, bankAcIfsc, bankDetailImage, bankIMGCard, cardBankAccountDetails,
          edtAccountHolderName, edtAccountNumber, edtBankBranchName, edtBankName, edtIFSC,
          edtReAccountNumber);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error reads as
    // a layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
