/*
 * Connects the activity_playing_quiz_anytime layout to fourteen typed, non-null fields, so callers
 * reach its child views without doing their own lookups. Control runs from either inflate overload
 * into bind. bind finds every required child by resource id and only then calls the private
 * constructor. It stops at the first id it cannot find and throws, so no instance ever exists with
 * a missing view. getRoot hands back the scroll-view root, which the caller can set as content or
 * add to a hierarchy.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityPlayingQuizAnytimeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is fixed to NestedScrollView because
   * bind casts the root it receives to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnUseLifeLine;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final RadioGroup groupradio;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayout ll;

  /**
   * The four radio buttons are bound as separate fields beside groupradio, and bind requires each
   * one by its own id, radia_id1 through radia_id4.
   */
  @NonNull
  public final RadioButton radiaId1;

  @NonNull
  public final RadioButton radiaId2;

  @NonNull
  public final RadioButton radiaId3;

  @NonNull
  public final RadioButton radiaId4;

  @NonNull
  public final TextView sortQuizzesAnytime;

  @NonNull
  public final TextView sortafsnytime;

  @NonNull
  public final ProgressBar timer;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself only stores the references.
   */
  private ActivityPlayingQuizAnytimeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnUseLifeLine, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull LinearLayout divider, @NonNull RadioGroup groupradio,
      @NonNull ConstraintLayout layout2, @NonNull LinearLayout ll, @NonNull RadioButton radiaId1,
      @NonNull RadioButton radiaId2, @NonNull RadioButton radiaId3, @NonNull RadioButton radiaId4,
      @NonNull TextView sortQuizzesAnytime, @NonNull TextView sortafsnytime,
      @NonNull ProgressBar timer) {
    this.rootView = rootView;
    this.btnUseLifeLine = btnUseLifeLine;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.divider = divider;
    this.groupradio = groupradio;
    this.layout2 = layout2;
    this.ll = ll;
    this.radiaId1 = radiaId1;
    this.radiaId2 = radiaId2;
    this.radiaId3 = radiaId3;
    this.radiaId4 = radiaId4;
    this.sortQuizzesAnytime = sortQuizzesAnytime;
    this.sortafsnytime = sortafsnytime;
    this.timer = timer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a container and
   * stays detached until the caller places it.
   */
  @NonNull
  public static ActivityPlayingQuizAnytimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayingQuizAnytimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params. Attaching is done
    // by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_playing_quiz_anytime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayingQuizAnytimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // view that was not found. For example, if the first five views are found but layout2 is not,
    // the checks stop there and the message reports the layout2 resource name.
    missingId: {
      id = R.id.btnUseLifeLine;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when the id is absent.
      Button btnUseLifeLine = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLifeLine == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupradio;
      RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
      if (groupradio == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.radia_id1;
      RadioButton radiaId1 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId1 == null) {
        break missingId;
      }

      id = R.id.radia_id2;
      RadioButton radiaId2 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId2 == null) {
        break missingId;
      }

      id = R.id.radia_id3;
      RadioButton radiaId3 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId3 == null) {
        break missingId;
      }

      id = R.id.radia_id4;
      RadioButton radiaId4 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId4 == null) {
        break missingId;
      }

      id = R.id.sortQuizzesAnytime;
      TextView sortQuizzesAnytime = ViewBindings.findChildViewById(rootView, id);
      if (sortQuizzesAnytime == null) {
        break missingId;
      }

      id = R.id.sortafsnytime;
      TextView sortafsnytime = ViewBindings.findChildViewById(rootView, id);
      if (sortafsnytime == null) {
        break missingId;
      }

      id = R.id.timer;
      ProgressBar timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout's root to be
      // a NestedScrollView and throws ClassCastException otherwise.
      return new ActivityPlayingQuizAnytimeBinding((NestedScrollView) rootView, btnUseLifeLine,
          cardView2, cardView3, divider, groupradio, layout2, ll, radiaId1, radiaId2, radiaId3,
          radiaId4, sortQuizzesAnytime, sortafsnytime, timer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
