/*
 * Binds the views of the transaction detail verification layout, whose ScrollView root holds three
 * card views, four EditText fields, an image, a text view, a layout and a button. inflate builds
 * the tree from R.layout.activity_verify_transaction_detail and passes the root to bind. bind
 * looks up all eleven children by ID and hands them to the private constructor. If a child is
 * missing, it throws an exception naming the first missing ID. All fields are therefore non-null
 * on any returned instance.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityVerifyTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView amountBonusMoney;

  @NonNull
  public final CardView cardPanDetails;

  @NonNull
  public final EditText edtDOB;

  @NonNull
  public final EditText edtPanHolderName;

  @NonNull
  public final EditText edtPanNumber;

  @NonNull
  public final EditText edtState;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final ImageView panDetailsImage;

  @NonNull
  public final CardView panIMGCard;

  /**
   * A LinearLayout, not an input field; the typed value lives in edtPanNumber.
   */
  @NonNull
  public final LinearLayout panNumber;

  @NonNull
  public final Button sendImagesVerify;

  /**
   * Only bind calls this. Its argument list must keep this parameter order, because the four
   * EditText and three CardView parameters could be swapped without a compile error.
   */
  private ActivityVerifyTransactionDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView amountBonusMoney, @NonNull CardView cardPanDetails, @NonNull EditText edtDOB,
      @NonNull EditText edtPanHolderName, @NonNull EditText edtPanNumber, @NonNull EditText edtState,
      @NonNull CardView mainCard, @NonNull ImageView panDetailsImage, @NonNull CardView panIMGCard,
      @NonNull LinearLayout panNumber, @NonNull Button sendImagesVerify) {
    this.rootView = rootView;
    this.amountBonusMoney = amountBonusMoney;
    this.cardPanDetails = cardPanDetails;
    this.edtDOB = edtDOB;
    this.edtPanHolderName = edtPanHolderName;
    this.edtPanNumber = edtPanNumber;
    this.edtState = edtState;
    this.mainCard = mainCard;
    this.panDetailsImage = panDetailsImage;
    this.panIMGCard = panIMGCard;
    this.panNumber = panNumber;
    this.sendImagesVerify = sendImagesVerify;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same ScrollView passed to bind, ready for setContentView or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout_ attributes on the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityVerifyTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only to build the root's layout params; attachment, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_verify_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTransactionDetailBinding bind(@NonNull View rootView) {
    // Records which ID is being searched, so the error path can name the view that was not found.
    int id;
    // Each failed lookup breaks to the error path after this block; only success on all eleven
    // reaches the return.
    missingId: {
      id = R.id.amountBonusMoney;
      TextView amountBonusMoney = ViewBindings.findChildViewById(rootView, id);
      if (amountBonusMoney == null) {
        break missingId;
      }

      id = R.id.cardPanDetails;
      CardView cardPanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardPanDetails == null) {
        break missingId;
      }

      id = R.id.edtDOB;
      // The lookup casts to EditText, so a view of another class with this ID throws
      // ClassCastException rather than giving null.
      EditText edtDOB = ViewBindings.findChildViewById(rootView, id);
      if (edtDOB == null) {
        break missingId;
      }

      id = R.id.edtPanHolderName;
      EditText edtPanHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtPanHolderName == null) {
        break missingId;
      }

      id = R.id.edtPanNumber;
      EditText edtPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPanNumber == null) {
        break missingId;
      }

      id = R.id.edtState;
      EditText edtState = ViewBindings.findChildViewById(rootView, id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.panDetailsImage;
      ImageView panDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (panDetailsImage == null) {
        break missingId;
      }

      id = R.id.panIMGCard;
      CardView panIMGCard = ViewBindings.findChildViewById(rootView, id);
      if (panIMGCard == null) {
        break missingId;
      }

      id = R.id.panNumber;
      LinearLayout panNumber = ViewBindings.findChildViewById(rootView, id);
      if (panNumber == null) {
        break missingId;
      }

      id = R.id.sendImagesVerify;
      Button sendImagesVerify = ViewBindings.findChildViewById(rootView, id);
      if (sendImagesVerify == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ScrollView; reached only after every
      // child was found.
      return new ActivityVerifyTransactionDetailBinding((ScrollView) rootView, amountBonusMoney,
          cardPanDetails, edtDOB, edtPanHolderName, edtPanNumber, edtState, mainCard,
          panDetailsImage, panIMGCard, panNumber, sendImagesVerify);
    }
    // Example: if every lookup succeeds up to panIMGCard and that one returns null, id is
    // R.id.panIMGCard and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
