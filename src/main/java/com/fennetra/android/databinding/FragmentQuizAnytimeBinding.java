/*
 * Holds typed references to the views of the quiz-anytime fragment layout. Either inflate overload
 * builds R.layout.fragment_quiz_anytime and passes its root to bind. bind looks up nine child
 * views by id in a fixed order and throws on the first one that is absent, so a returned object
 * never has a null field. The root must be a SwipeRefreshLayout: bind casts it and stores it
 * twice, as rootView behind getRoot and as the public refreshing field. The constructor is
 * private, so bind is the only way to build an instance.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.fennetra.android.R;

public final class FragmentQuizAnytimeBinding implements ViewBinding {
  /**
   * Same object as refreshing; it stays private and is reached through getRoot, the method the
   * ViewBinding interface declares.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final RecyclerView quizAnytimeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshing;

  @NonNull
  public final TextView select;

  @NonNull
  public final ImageSlider slider;

  private FragmentQuizAnytimeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cardView, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5,
      @NonNull TextView item6, @NonNull RecyclerView quizAnytimeRecyclerView,
      @NonNull SwipeRefreshLayout refreshing, @NonNull TextView select,
      @NonNull ImageSlider slider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.quizAnytimeRecyclerView = quizAnytimeRecyclerView;
    this.refreshing = refreshing;
    this.select = select;
    this.slider = slider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizAnytimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizAnytimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attach set LayoutInflater returns the parent
    // instead of the layout root, and bind would then search the wrong view. Attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quiz_anytime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizAnytimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.cardView;
      @Nullable
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item1;
      @Nullable
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      @Nullable
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      @Nullable
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      @Nullable
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      @Nullable
      TextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      @Nullable
      TextView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.quizAnytimeRecyclerView;
      @Nullable
      RecyclerView quizAnytimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quizAnytimeRecyclerView == null) {
        break missingId;
      }

      // This view is not found by id: the root is cast directly, so a layout whose root is not a
      // SwipeRefreshLayout fails here with a ClassCastException rather than the missing-view
      // error.
      SwipeRefreshLayout refreshing = (SwipeRefreshLayout) rootView;

      id = R.id.select;
      @Nullable
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.slider;
      @Nullable
      ImageSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new FragmentQuizAnytimeBinding((SwipeRefreshLayout) rootView, cardView, item1, item2,
          item3, item4, item5, item6, quizAnytimeRecyclerView, refreshing, select, slider);
    }
    // The message carries the full resource name, for example "com.fennetra.android:id/select".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so when several views are absent only the first is named, for
    // example item2 before select.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
