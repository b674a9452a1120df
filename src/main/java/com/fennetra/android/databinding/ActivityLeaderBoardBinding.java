/*
 * Gathers the leaderboard screen's root ConstraintLayout, six child views and one included layout
 * into typed fields. The inflate overloads build the tree from the layout resource and call bind.
 * bind checks seven ids in order, wraps the view under include2 with ContainMainHomeBinding.bind,
 * and throws naming the first id not found.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnViewQuizzes;

  @NonNull
  public final ImageView img;

  /**
   * A binding for the included layout, not a view; bind builds it from the view found under
   * R.id.include2.
   */
  @NonNull
  public final ContainMainHomeBinding include2;

  @NonNull
  public final RecyclerView mainLayoutQuizContest;

  @NonNull
  public final CardView t4;

  @NonNull
  public final TextView ttt1;

  @NonNull
  public final TextView ttt2;

  private ActivityLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnViewQuizzes, @NonNull ImageView img, @NonNull ContainMainHomeBinding include2,
      @NonNull RecyclerView mainLayoutQuizContest, @NonNull CardView t4, @NonNull TextView ttt1,
      @NonNull TextView ttt2) {
    this.rootView = rootView;
    this.btnViewQuizzes = btnViewQuizzes;
    this.img = img;
    this.include2 = include2;
    this.mainLayoutQuizContest = mainLayoutQuizContest;
    this.t4 = t4;
    this.ttt1 = ttt1;
    this.ttt2 = ttt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; a non-null parent only
    // lends layout params until addView, which runs just when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block while id still holds the id tried, so the
    // message names that view. For example, if mainLayoutQuizContest is absent, btnViewQuizzes,
    // img and include2 were found and the three later ids are never checked.
    missingId: {
      id = R.id.btnViewQuizzes;
      Button btnViewQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (btnViewQuizzes == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Bound only after the include view is confirmed non-null; if a later lookup fails, this
      // nested binding is discarded with the exception.
      ContainMainHomeBinding include2Binding = ContainMainHomeBinding.bind(include2);

      id = R.id.mainLayoutQuizContest;
      RecyclerView mainLayoutQuizContest = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutQuizContest == null) {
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

      // The constructor stores the nested binding, not the raw include view; the cast requires the
      // root to be a ConstraintLayout.
      return new ActivityLeaderBoardBinding((ConstraintLayout) rootView, btnViewQuizzes, img,
          include2Binding, mainLayoutQuizContest, t4, ttt1, ttt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
