/*
 * Binds the withdrawal history layout, whose ConstraintLayout root contains a button, a card, two
 * text views and a RecyclerView. inflate builds the tree from R.layout.activity_withdrawal_history
 * and hands its root to bind. bind resolves the five children by ID and returns a binding only
 * when all are present, otherwise throwing with the missing ID's resource name.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityWithdrawalHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnParticipateNow;

  @NonNull
  public final CardView t4;

  @NonNull
  public final TextView ttt1;

  @NonNull
  public final TextView ttt2;

  /**
   * Only referenced here; the caller must set a layout manager and adapter before any rows appear.
   */
  @NonNull
  public final RecyclerView withdrawalHistoryRecyclerView;

  private ActivityWithdrawalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnParticipateNow, @NonNull CardView t4, @NonNull TextView ttt1,
      @NonNull TextView ttt2, @NonNull RecyclerView withdrawalHistoryRecyclerView) {
    // Set only through bind, after all five lookups succeeded.
    this.rootView = rootView;
    this.btnParticipateNow = btnParticipateNow;
    this.t4 = t4;
    this.ttt1 = ttt1;
    this.ttt2 = ttt2;
    this.withdrawalHistoryRecyclerView = withdrawalHistoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached explicitly, so parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_withdrawal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so a break can report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.btnParticipateNow;
      Button btnParticipateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipateNow == null) {
        break missingId;
      }

      id = R.id.t4;
      CardView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.ttt1;
      TextView ttt1 = ViewBindings.findChildViewById(rootView, id);
      if (ttt1 == null) {
        break missingId;
      }

      id = R.id.ttt2;
      TextView ttt2 = ViewBindings.findChildViewById(rootView, id);
      if (ttt2 == null) {
        break missingId;
      }

      id = R.id.withdrawalHistoryRecyclerView;
      RecyclerView withdrawalHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalHistoryRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even when all
      // children exist.
      return new ActivityWithdrawalHistoryBinding((ConstraintLayout) rootView, btnParticipateNow,
          t4, ttt1, ttt2, withdrawalHistoryRecyclerView);
    }
    // Example: with btnParticipateNow and t4 present but ttt1 absent, id is R.id.ttt1 and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
