/*
 * Binds the battle quiz layout, whose ConstraintLayout root contains eight text views, a play
 * button, a LinearLayout and a circular image view. inflate builds it from R.layout.battle_quiz
 * and passes the root to bind. bind finds the ten children by ID in a fixed order and hands them
 * to the private constructor. If any child is missing, it throws naming the first one not found,
 * so every field of a returned binding is set.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BattleQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * A CircleImageView from the circleimageview library; bind casts the lookup result to this
   * class, so the layout must use it under this ID.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView prizeContestTxt;

  @NonNull
  public final TextView quizTime;

  @NonNull
  public final TextView transactionTitle;

  @NonNull
  public final TextView txtFirstPrize;

  /**
   * Called only from bind. Eight of the parameters are TextView, so the argument order in bind's
   * return must match this list exactly or fields would silently hold the wrong views.
   */
  private BattleQuizBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allTierPriceTxt,
      @NonNull Button btnPlayNow, @NonNull LinearLayout divider, @NonNull TextView entryFeesTxt,
      @NonNull TextView hjdfa, @NonNull CircleImageView img, @NonNull TextView prizeContestTxt,
      @NonNull TextView quizTime, @NonNull TextView transactionTitle,
      @NonNull TextView txtFirstPrize) {
    this.rootView = rootView;
    this.allTierPriceTxt = allTierPriceTxt;
    this.btnPlayNow = btnPlayNow;
    this.divider = divider;
    this.entryFeesTxt = entryFeesTxt;
    this.hjdfa = hjdfa;
    this.img = img;
    this.prizeContestTxt = prizeContestTxt;
    this.quizTime = quizTime;
    this.transactionTitle = transactionTitle;
    this.txtFirstPrize = txtFirstPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root given to bind, for setContentView or a parent.
    return rootView;
  }

  @NonNull
  public static BattleQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the root element are not applied as layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent throws NullPointerException at addView after inflation.
   */
  @NonNull
  public static BattleQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachment is wanted, the root is added to parent explicitly
    // below.
    View root = inflater.inflate(R.layout.battle_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BattleQuizBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that returned null.
    int id;
    // A failed lookup jumps past the return to the error path; only all ten lookups succeeding
    // build a binding.
    missingId: {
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
      // A view under R.id.img of another class would raise ClassCastException here instead of
      // reaching the null check.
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

      // Throws ClassCastException if the root passed in is not a ConstraintLayout; reached only
      // after all children were found.
      return new BattleQuizBinding((ConstraintLayout) rootView, allTierPriceTxt, btnPlayNow,
          divider, entryFeesTxt, hjdfa, img, prizeContestTxt, quizTime, transactionTitle,
          txtFirstPrize);
    }
    // Example: if every view up to quizTime is found but transactionTitle is not, id is
    // R.id.transactionTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
