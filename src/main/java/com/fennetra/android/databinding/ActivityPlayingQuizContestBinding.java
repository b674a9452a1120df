/*
 * Binds the views of the activity_playing_quiz_contest layout to fourteen typed fields, with the
 * same names and types as the anytime binding but inflated from a different layout resource. Both
 * inflate overloads end in bind, which resolves each required child by id. bind calls the private
 * constructor only when every child is present. A missing id ends bind with an exception naming
 * that resource, so every field of a returned binding is non-null. getRoot exposes the
 * NestedScrollView at the top of the layout.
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

public final class ActivityPlayingQuizContestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever root it is given to NestedScrollView before
   * storing it here.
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

  /**
   * A ProgressBar that bind requires under the id timer. The binding only holds the reference and
   * sets no progress values.
   */
  @NonNull
  public final ProgressBar timer;

  /**
   * Only bind calls this, after each argument has passed its null check, so the fields below need
   * no further checks.
   */
  private ActivityPlayingQuizContestBinding(@NonNull NestedScrollView rootView,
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
   * Inflates with a null parent, so the root's layout params are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static ActivityPlayingQuizContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayingQuizContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view itself. The addView below does
    // that instead, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_playing_quiz_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayingQuizContestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each search, so after a break it holds the failing id. If the first twelve views resolve but
    // sortafsnytime does not, the exception names the sortafsnytime resource.
    missingId: {
      id = R.id.btnUseLifeLine;
      // Returns null instead of throwing when no descendant of rootView carries the id. The root
      // view itself is not matched.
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

      // Runs only once all fourteen views are found. If the layout root is not a NestedScrollView,
      // this cast throws ClassCastException.
      return new ActivityPlayingQuizContestBinding((NestedScrollView) rootView, btnUseLifeLine,
          cardView2, cardView3, divider, groupradio, layout2, ll, radiaId1, radiaId2, radiaId3,
          radiaId4, sortQuizzesAnytime, sortafsnytime, timer);
    }
    // Only the break path gets here. The numeric id is turned into a readable resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
