/*
 * Binds the matching screen's layout, whose root is a NestedScrollView, to typed fields for a
 * RecyclerView and a waiting text view. The inflate overloads build the tree from the layout
 * resource and call bind. bind checks the two ids in order and throws naming the first one it
 * cannot find.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityMatchingBattleQuizBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView; bind's cast fails with ClassCastException if it
   * is handed another root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView matchingRecyclerView;

  @NonNull
  public final TextView txtWait;

  private ActivityMatchingBattleQuizBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView matchingRecyclerView, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.matchingRecyclerView = matchingRecyclerView;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingBattleQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingBattleQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this returns the layout's own root; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_matching_battle_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingBattleQuizBinding bind(@NonNull View rootView) {
    int id;
    // If matchingRecyclerView is null, id still names it and txtWait is never looked up; if only
    // txtWait is missing, the message names txtWait.
    missingId: {
      id = R.id.matchingRecyclerView;
      RecyclerView matchingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchingRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtWait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      return new ActivityMatchingBattleQuizBinding((NestedScrollView) rootView,
          matchingRecyclerView, txtWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
