/*
 * Holds typed references to the six child views of the transaction_view layout, found once so
 * callers don't search the tree each time. A caller can get them from inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a view inflated elsewhere. bind checks
 * every child in a fixed order and builds the instance only when all six exist; otherwise it
 * throws with the name of the first missing id. The root must be a ConstraintLayout, as both the
 * cast in bind and getRoot assume.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class TransactionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCollapseExpand;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionTitle;

  @NonNull
  public final TextView txtTransactionDetail;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private TransactionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCollapseExpand, @NonNull LinearLayout divider,
      @NonNull TextView transactionAmount, @NonNull TextView transactionDate,
      @NonNull TextView transactionTitle, @NonNull TextView txtTransactionDetail) {
    this.rootView = rootView;
    this.btnCollapseExpand = btnCollapseExpand;
    this.divider = divider;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionTitle = transactionTitle;
    this.txtTransactionDetail = txtTransactionDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, because inflating with attach true
    // would return the parent and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.transaction_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves it naming the view that failed; a
    // layout lacking transactionDate throws for that id and never searches transactionTitle or
    // txtTransactionDetail.
    missingId: {
      id = R.id.btnCollapseExpand;
      ImageButton btnCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseExpand == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionTitle;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionDetail;
      TextView txtTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDetail == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, but the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new TransactionViewBinding((ConstraintLayout) rootView, btnCollapseExpand, divider,
          transactionAmount, transactionDate, transactionTitle, txtTransactionDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
