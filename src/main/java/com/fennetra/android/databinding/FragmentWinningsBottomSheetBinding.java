/*
 * Inflates R.layout.fragment_winnings_bottom_sheet and holds typed references to its ScrollView
 * root and five descendant views: three TextViews, a ConstraintLayout and a RecyclerView. inflate
 * delegates to bind, which resolves each id in declaration order. bind throws a
 * NullPointerException naming the first absent id, so a constructed binding has no null fields.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class FragmentWinningsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView demoAlert;

  @NonNull
  public final ConstraintLayout demoCons;

  @NonNull
  public final TextView demoUserRank;

  @NonNull
  public final TextView demoWinningPrize;

  /**
   * Only the view reference is held here; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvWBS;

  private FragmentWinningsBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull TextView demoAlert, @NonNull ConstraintLayout demoCons,
      @NonNull TextView demoUserRank, @NonNull TextView demoWinningPrize,
      @NonNull RecyclerView rvWBS) {
    this.rootView = rootView;
    this.demoAlert = demoAlert;
    this.demoCons = demoCons;
    this.demoUserRank = demoUserRank;
    this.demoWinningPrize = demoWinningPrize;
    this.rvWBS = rvWBS;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinningsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinningsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attachment is done
    // separately below, so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_winnings_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinningsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. A full pass returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.demoAlert;
      TextView demoAlert = ViewBindings.findChildViewById(rootView, id);
      if (demoAlert == null) {
        break missingId;
      }

      id = R.id.demoCons;
      // A view under this id that is not a ConstraintLayout fails with ClassCastException on this
      // assignment, not with the missing-view message.
      ConstraintLayout demoCons = ViewBindings.findChildViewById(rootView, id);
      if (demoCons == null) {
        break missingId;
      }

      id = R.id.demoUserRank;
      TextView demoUserRank = ViewBindings.findChildViewById(rootView, id);
      if (demoUserRank == null) {
        break missingId;
      }

      id = R.id.demoWinningPrize;
      TextView demoWinningPrize = ViewBindings.findChildViewById(rootView, id);
      if (demoWinningPrize == null) {
        break missingId;
      }

      id = R.id.rvWBS;
      RecyclerView rvWBS = ViewBindings.findChildViewById(rootView, id);
      if (rvWBS == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails on this cast, but only after all five children were
      // found.
      return new FragmentWinningsBottomSheetBinding((ScrollView) rootView, demoAlert, demoCons,
          demoUserRank, demoWinningPrize, rvWBS);
    }
    // For example, if rvWBS is missing while the first four are present, id still holds
    // R.id.rvWBS, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
