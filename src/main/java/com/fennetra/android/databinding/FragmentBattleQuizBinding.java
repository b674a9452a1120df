/*
 * Binds the views of fragment_battle_quiz to typed fields. inflate produces the view tree and bind
 * resolves three children by id, reusing the root itself as the refreshing field, then calls the
 * private constructor. Any absent child makes bind throw a NullPointerException naming it. The
 * root must be a SwipeRefreshLayout.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.fennetra.android.R;

public final class FragmentBattleQuizBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView battleQuizRecyclerView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the same object as rootView, so refreshing and getRoot() are interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout refreshing;

  @NonNull
  public final ImageSlider slider;

  private FragmentBattleQuizBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView battleQuizRecyclerView, @NonNull CardView cardView,
      @NonNull SwipeRefreshLayout refreshing, @NonNull ImageSlider slider) {
    this.rootView = rootView;
    this.battleQuizRecyclerView = battleQuizRecyclerView;
    this.cardView = cardView;
    this.refreshing = refreshing;
    this.slider = slider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBattleQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent affects only layout parameters until addView below.
    View root = inflater.inflate(R.layout.fragment_battle_quiz, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBattleQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break reports the first missing child in the order
    // recyclerView, cardView, slider.
    missingId: {
      id = R.id.battleQuizRecyclerView;
      RecyclerView battleQuizRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (battleQuizRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is bound. id keeps cardView's value, but nothing
      // can break at this step.
      SwipeRefreshLayout refreshing = (SwipeRefreshLayout) rootView;

      id = R.id.slider;
      // The result is cast to ImageSlider, so a view with this id of another type throws a
      // ClassCastException instead of returning null.
      ImageSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and refreshing; a root of any other type fails here
      // with a ClassCastException.
      return new FragmentBattleQuizBinding((SwipeRefreshLayout) rootView, battleQuizRecyclerView,
          cardView, refreshing, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
