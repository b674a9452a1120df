/*
 * Binds the quiz-contest fragment layout. inflate builds R.layout.fragment_quiz_contest and hands
 * its root to bind, which finds the card, the recycler view and the slider by id and throws on the
 * first one that is missing. The root must be a SwipeRefreshLayout. It is cast rather than looked
 * up, and it is both getRoot's value and the refreshing field.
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

public final class FragmentQuizContestBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView quizContestRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshing;

  @NonNull
  public final ImageSlider slider;

  private FragmentQuizContestBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView quizContestRecyclerView,
      @NonNull SwipeRefreshLayout refreshing, @NonNull ImageSlider slider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.quizContestRecyclerView = quizContestRecyclerView;
    this.refreshing = refreshing;
    this.slider = slider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_quiz_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizContestBinding bind(@NonNull View rootView) {
    int id;
    // Any break here skips the return and reaches the throw with id set to the lookup that failed.
    missingId: {
      id = R.id.cardView;
      @Nullable
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.quizContestRecyclerView;
      @Nullable
      RecyclerView quizContestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quizContestRecyclerView == null) {
        break missingId;
      }

      // This is a cast of the root itself, not a child search. id is left at
      // quizContestRecyclerView's value but is reset before the slider lookup.
      SwipeRefreshLayout refreshing = (SwipeRefreshLayout) rootView;

      id = R.id.slider;
      @Nullable
      ImageSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new FragmentQuizContestBinding((SwipeRefreshLayout) rootView, cardView,
          quizContestRecyclerView, refreshing, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
