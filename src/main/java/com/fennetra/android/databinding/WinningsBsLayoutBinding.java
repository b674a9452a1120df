/*
 * Binds the winnings_bs_layout view tree: a nested ConstraintLayout and two text views, held in
 * final fields beside the root. Both inflate overloads end in bind, which locates the three
 * children by id in a fixed order and throws, naming the first one missing.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class WinningsBsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout r1;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final TextView userWinningPrize;

  private WinningsBsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout r1, @NonNull TextView userRank,
      @NonNull TextView userWinningPrize) {
    this.rootView = rootView;
    this.r1 = r1;
    this.userRank = userRank;
    this.userWinningPrize = userWinningPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinningsBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinningsBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.winnings_bs_layout, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinningsBsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A miss at any step breaks out with id set to that view, for example R.id.userRank when r1
    // was found but userRank was not.
    missingId: {
      id = R.id.r1;
      // r1 comes from a search below the root, so it is a different view from the root even though
      // both are ConstraintLayouts.
      ConstraintLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.userRank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.userWinningPrize;
      TextView userWinningPrize = ViewBindings.findChildViewById(rootView, id);
      if (userWinningPrize == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new WinningsBsLayoutBinding((ConstraintLayout) rootView, r1, userRank,
          userWinningPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
