/*
 * Gathers the contest leaderboard screen's root ConstraintLayout and twenty-one child views into
 * typed fields: text views for contest details and for the user's own rank, score and prize, a
 * circular image, a RecyclerView for the list and several linear layouts. The inflate overloads
 * build the tree from the layout resource and call bind. bind checks all twenty-one ids in field
 * order and either returns a complete instance or throws naming the first missing id.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainLeaderBoardBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attemptedTxt;

  /**
   * Looked up by its own id like the other children, unlike rootView, which bind receives
   * directly.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final TextView contestDate;

  @NonNull
  public final TextView contestID;

  @NonNull
  public final TextView contestTime;

  @NonNull
  public final TextView correctTxt;

  @NonNull
  public final LinearLayout divider;

  /**
   * Typed as CircleImageView, so the view under R.id.img must be that class. The assignment from
   * the generic lookup casts it, and a view of another class throws ClassCastException instead of
   * reaching the missing-id error.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final RecyclerView leaderBoardRecyclerView;

  @NonNull
  public final LinearLayout nameLeaderboard;

  @NonNull
  public final TextView personalUserName;

  @NonNull
  public final TextView personalUserRank;

  @NonNull
  public final TextView personalUserScore;

  @NonNull
  public final TextView personalUserWinningPrize;

  @NonNull
  public final LinearLayout playerCard;

  @NonNull
  public final TextView rankTxt;

  @NonNull
  public final TextView timeSavedTxt;

  @NonNull
  public final TextView totalPlayerTxt;

  @NonNull
  public final LinearLayout txtLeaderboard;

  @NonNull
  public final LinearLayout userBoard;

  @NonNull
  public final TextView winningTxt;

  /**
   * Takes the root and all twenty-one views positionally in field order. Many neighbours share the
   * type TextView, so a swapped pair of arguments here or in bind's call still compiles and
   * silently binds the wrong field. Adding a view means updating the field, this list, the
   * assignments and that call in the same order.
   */
  private ActivityMainLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attemptedTxt, @NonNull ConstraintLayout cons,
      @NonNull TextView contestDate, @NonNull TextView contestID, @NonNull TextView contestTime,
      @NonNull TextView correctTxt, @NonNull LinearLayout divider, @NonNull CircleImageView img,
      @NonNull RecyclerView leaderBoardRecyclerView, @NonNull LinearLayout nameLeaderboard,
      @NonNull TextView personalUserName, @NonNull TextView personalUserRank,
      @NonNull TextView personalUserScore, @NonNull TextView personalUserWinningPrize,
      @NonNull LinearLayout playerCard, @NonNull TextView rankTxt, @NonNull TextView timeSavedTxt,
      @NonNull TextView totalPlayerTxt, @NonNull LinearLayout txtLeaderboard,
      @NonNull LinearLayout userBoard, @NonNull TextView winningTxt) {
    this.rootView = rootView;
    this.attemptedTxt = attemptedTxt;
    this.cons = cons;
    this.contestDate = contestDate;
    this.contestID = contestID;
    this.contestTime = contestTime;
    this.correctTxt = correctTxt;
    this.divider = divider;
    this.img = img;
    this.leaderBoardRecyclerView = leaderBoardRecyclerView;
    this.nameLeaderboard = nameLeaderboard;
    this.personalUserName = personalUserName;
    this.personalUserRank = personalUserRank;
    this.personalUserScore = personalUserScore;
    this.personalUserWinningPrize = personalUserWinningPrize;
    this.playerCard = playerCard;
    this.rankTxt = rankTxt;
    this.timeSavedTxt = timeSavedTxt;
    this.totalPlayerTxt = totalPlayerTxt;
    this.txtLeaderboard = txtLeaderboard;
    this.userBoard = userBoard;
    this.winningTxt = winningTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, so its own layout_width and layout_height
    // produce no layout params until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than parent;
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLeaderBoardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw below while id still holds the
    // id just tried, so the message names the first absent view.
    missingId: {
      id = R.id.attemptedTxt;
      TextView attemptedTxt = ViewBindings.findChildViewById(rootView, id);
      if (attemptedTxt == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.contestDate;
      TextView contestDate = ViewBindings.findChildViewById(rootView, id);
      if (contestDate == null) {
        break missingId;
      }

      id = R.id.contestID;
      TextView contestID = ViewBindings.findChildViewById(rootView, id);
      if (contestID == null) {
        break missingId;
      }

      id = R.id.contestTime;
      TextView contestTime = ViewBindings.findChildViewById(rootView, id);
      if (contestTime == null) {
        break missingId;
      }

      id = R.id.correctTxt;
      TextView correctTxt = ViewBindings.findChildViewById(rootView, id);
      if (correctTxt == null) {
        break missingId;
      }

      // divider is a LinearLayout here, so a view of another class under R.id.divider fails the
      // cast at this assignment.
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.leaderBoardRecyclerView;
      RecyclerView leaderBoardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameLeaderboard;
      LinearLayout nameLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (nameLeaderboard == null) {
        break missingId;
      }

      id = R.id.personalUserName;
      TextView personalUserName = ViewBindings.findChildViewById(rootView, id);
      if (personalUserName == null) {
        break missingId;
      }

      // Worked case: if personalUserRank is missing, the eleven lookups before it succeed, this
      // one breaks out, the exception names personalUserRank, and the nine ids after it are never
      // checked.
      id = R.id.personalUserRank;
      TextView personalUserRank = ViewBindings.findChildViewById(rootView, id);
      if (personalUserRank == null) {
        break missingId;
      }

      id = R.id.personalUserScore;
      TextView personalUserScore = ViewBindings.findChildViewById(rootView, id);
      if (personalUserScore == null) {
        break missingId;
      }

      id = R.id.personalUserWinningPrize;
      TextView personalUserWinningPrize = ViewBindings.findChildViewById(rootView, id);
      if (personalUserWinningPrize == null) {
        break missingId;
      }

      id = R.id.playerCard;
      LinearLayout playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
        break missingId;
      }

      id = R.id.rankTxt;
      TextView rankTxt = ViewBindings.findChildViewById(rootView, id);
      if (rankTxt == null) {
        break missingId;
      }

      id = R.id.timeSavedTxt;
      TextView timeSavedTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeSavedTxt == null) {
        break missingId;
      }

      id = R.id.totalPlayerTxt;
      TextView totalPlayerTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayerTxt == null) {
        break missingId;
      }

      id = R.id.txtLeaderboard;
      LinearLayout txtLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaderboard == null) {
        break missingId;
      }

      id = R.id.userBoard;
      LinearLayout userBoard = ViewBindings.findChildViewById(rootView, id);
      if (userBoard == null) {
        break missingId;
      }

      id = R.id.winningTxt;
      TextView winningTxt = ViewBindings.findChildViewById(rootView, id);
      if (winningTxt == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMainLeaderBoardBinding((ConstraintLayout) rootView, attemptedTxt, cons,
          contestDate, contestID, contestTime, correctTxt, divider, img, leaderBoardRecyclerView,
          nameLeaderboard, personalUserName, personalUserRank, personalUserScore,
          personalUserWinningPrize, playerCard, rankTxt, timeSavedTxt, totalPlayerTxt,
          txtLeaderboard, userBoard, winningTxt);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; the
    // NullPointerException reports a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
