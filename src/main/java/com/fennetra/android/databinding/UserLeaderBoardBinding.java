/*
 * Binds the user_leader_board layout, giving callers the four text views under its
 * ConstraintLayout root as final fields. inflate inflates the layout and hands the root to bind.
 * bind finds each text view by id in order and either builds the binding or throws, naming the
 * first id it could not find.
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

public final class UserLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final TextView userScore;

  @NonNull
  public final TextView userWinningPrize;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private UserLeaderBoardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView userName,
      @NonNull TextView userRank, @NonNull TextView userScore,
      @NonNull TextView userWinningPrize) {
    this.rootView = rootView;
    this.userName = userName;
    this.userRank = userRank;
    this.userScore = userScore;
    this.userWinningPrize = userWinningPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the returned root, not the parent,
    // reaches bind; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.user_leader_board, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLeaderBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The four lookups share id, so the first null breaks out with id still set to it; a missing
    // userScore reports that id even though userName and userRank were found.
    missingId: {
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.userScore;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      id = R.id.userWinningPrize;
      TextView userWinningPrize = ViewBindings.findChildViewById(rootView, id);
      if (userWinningPrize == null) {
        break missingId;
      }

      return new UserLeaderBoardBinding((ConstraintLayout) rootView, userName, userRank, userScore,
          userWinningPrize);
    }
    // Converts the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
