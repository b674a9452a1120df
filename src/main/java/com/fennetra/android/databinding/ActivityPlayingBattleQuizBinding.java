/*
 * Binds the activity_playing_battle_quiz layout, whose root is a NestedScrollView, to fourteen
 * typed view fields. inflate creates the tree and calls bind, which finds each child by ID in
 * turn. bind constructs the binding only once all fourteen exist; otherwise it throws with the
 * missing ID. The four RadioButtons and the RadioGroup are separate lookups, so each must carry
 * its own ID in the layout.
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

public final class ActivityPlayingBattleQuizBinding implements ViewBinding {
  /**
   * Root view given to bind, returned as a NestedScrollView by getRoot.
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
   * Private. The only caller is bind, after every argument has been checked for null.
   */
  private ActivityPlayingBattleQuizBinding(@NonNull NestedScrollView rootView,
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

  @NonNull
  public static ActivityPlayingBattleQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayingBattleQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given; parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_playing_battle_quiz, parent, false);
    // addView on parent needs it to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayingBattleQuizBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break from any lookup skips the constructor and falls through to the error
    // path with id set to the ID that was missing.
    missingId: {
      id = R.id.btnUseLifeLine;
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

      // The Java name radiaId1 is looked up under R.id.radia_id1. The ID name, not the field name,
      // is what appears in any error message.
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
      // ProgressBar is the last lookup. If, for example, only timer is missing, all thirteen
      // earlier views are found first and the error then names timer.
      ProgressBar timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityPlayingBattleQuizBinding((NestedScrollView) rootView, btnUseLifeLine,
          cardView2, cardView3, divider, groupradio, layout2, ll, radiaId1, radiaId2, radiaId3,
          radiaId4, sortQuizzesAnytime, sortafsnytime, timer);
    }
    // Resolves the integer ID to its package:type/entry name so the exception message can identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
