/*
 * Binds the quiz_anytime layout, turning a ConstraintLayout tree into thirteen typed fields: nine
 * text views, a play button, a divider row, a circular image and a progress bar. Both inflate
 * overloads finish in bind, and bind may also be called on a tree inflated elsewhere. bind
 * searches the children one id at a time in field order and shares a single id variable with its
 * error path. A failed binding therefore reports the first missing id, and a successful one has no
 * null fields.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is public and final, so callers read views directly but cannot replace them
 * after binding.
 */
public final class QuizAnytimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abc;

  @NonNull
  public final TextView allTierPriceTxt;

  @NonNull
  public final Button btnPlayNow;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView entryFeesTxt;

  @NonNull
  public final TextView hjdfa;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView prizeContestTxt;

  @NonNull
  public final TextView quizTime;

  @NonNull
  public final ProgressBar timer;

  @NonNull
  public final TextView transactionTitle;

  @NonNull
  public final TextView txtFirstPrize;

  @NonNull
  public final TextView xyz;

  /**
   * Private; bind is the only caller, and it passes arguments in the same order as the fields are
   * declared.
   */
  private QuizAnytimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView abc,
      @NonNull TextView allTierPriceTxt, @NonNull Button btnPlayNow, @NonNull LinearLayout divider,
      @NonNull TextView entryFeesTxt, @NonNull TextView hjdfa, @NonNull CircleImageView img,
      @NonNull TextView prizeContestTxt, @NonNull TextView quizTime, @NonNull ProgressBar timer,
      @NonNull TextView transactionTitle, @NonNull TextView txtFirstPrize, @NonNull TextView xyz) {
    this.rootView = rootView;
    this.abc = abc;
    this.allTierPriceTxt = allTierPriceTxt;
    this.btnPlayNow = btnPlayNow;
    this.divider = divider;
    this.entryFeesTxt = entryFeesTxt;
    this.hjdfa = hjdfa;
    this.img = img;
    this.prizeContestTxt = prizeContestTxt;
    this.quizTime = quizTime;
    this.timer = timer;
    this.transactionTitle = transactionTitle;
    this.txtFirstPrize = txtFirstPrize;
    this.xyz = xyz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizAnytimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizAnytimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters, while attaching is left to
    // addView below. attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.quiz_anytime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizAnytimeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks to the error path after this block. Since id is
    // overwritten just before each search, the reported name is the first missing view in field
    // order: with hjdfa and xyz both absent, the message names hjdfa, and xyz is never searched.
    missingId: {
      id = R.id.abc;
      TextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.allTierPriceTxt;
      TextView allTierPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (allTierPriceTxt == null) {
        break missingId;
      }

      id = R.id.btnPlayNow;
      Button btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.entryFeesTxt;
      TextView entryFeesTxt = ViewBindings.findChildViewById(rootView, id);
      if (entryFeesTxt == null) {
        break missingId;
      }

      id = R.id.hjdfa;
      TextView hjdfa = ViewBindings.findChildViewById(rootView, id);
      if (hjdfa == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.prizeContestTxt;
      TextView prizeContestTxt = ViewBindings.findChildViewById(rootView, id);
      if (prizeContestTxt == null) {
        break missingId;
      }

      id = R.id.quizTime;
      TextView quizTime = ViewBindings.findChildViewById(rootView, id);
      if (quizTime == null) {
        break missingId;
      }

      id = R.id.timer;
      // The assignment casts the found view to ProgressBar, so an id on a different kind of view
      // fails with ClassCastException rather than a missing-view error.
      ProgressBar timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.transactionTitle;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      id = R.id.txtFirstPrize;
      TextView txtFirstPrize = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstPrize == null) {
        break missingId;
      }

      id = R.id.xyz;
      TextView xyz = ViewBindings.findChildViewById(rootView, id);
      if (xyz == null) {
        break missingId;
      }

      // The unchecked root cast means a root that is not a ConstraintLayout throws
      // ClassCastException even after all thirteen lookups pass.
      return new QuizAnytimeBinding((ConstraintLayout) rootView, abc, allTierPriceTxt, btnPlayNow,
          divider, entryFeesTxt, hjdfa, img, prizeContestTxt, quizTime, timer, transactionTitle,
          txtFirstPrize, xyz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
