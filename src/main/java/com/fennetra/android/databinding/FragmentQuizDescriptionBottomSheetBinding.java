/*
 * Collects the views of the quiz description bottom sheet layout, whose root is a
 * ConstraintLayout, into one object of final fields. Either inflate overload builds
 * R.layout.fragment_quiz_description_bottom_sheet and hands the root to bind. bind then looks up
 * thirteen child views by id in a fixed order: the start button, two radio groups, four radio
 * buttons and six text views. It throws a NullPointerException naming the first id it cannot find.
 * No field holds the root, so getRoot is the only way to reach it.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class FragmentQuizDescriptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartPlayingQuiz;

  @NonNull
  public final RadioGroup groupradio1;

  @NonNull
  public final RadioGroup groupradio2;

  /**
   * Field names are camel-case forms of the layout ids: radiaId11 comes from R.id.radia_id11, and
   * the other three radio buttons follow the same pattern.
   */
  @NonNull
  public final RadioButton radiaId11;

  @NonNull
  public final RadioButton radiaId12;

  @NonNull
  public final RadioButton radiaId21;

  @NonNull
  public final RadioButton radiaId22;

  @NonNull
  public final TextView txtQuizEntryFee;

  @NonNull
  public final TextView txtQuizLanguage;

  @NonNull
  public final TextView txtQuizName;

  @NonNull
  public final TextView txtQuizPlayingTime;

  @NonNull
  public final TextView txtQuizSound;

  @NonNull
  public final TextView txtTodaysQuizOn;

  private FragmentQuizDescriptionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartPlayingQuiz, @NonNull RadioGroup groupradio1,
      @NonNull RadioGroup groupradio2, @NonNull RadioButton radiaId11,
      @NonNull RadioButton radiaId12, @NonNull RadioButton radiaId21,
      @NonNull RadioButton radiaId22, @NonNull TextView txtQuizEntryFee,
      @NonNull TextView txtQuizLanguage, @NonNull TextView txtQuizName,
      @NonNull TextView txtQuizPlayingTime, @NonNull TextView txtQuizSound,
      @NonNull TextView txtTodaysQuizOn) {
    this.rootView = rootView;
    this.btnStartPlayingQuiz = btnStartPlayingQuiz;
    this.groupradio1 = groupradio1;
    this.groupradio2 = groupradio2;
    this.radiaId11 = radiaId11;
    this.radiaId12 = radiaId12;
    this.radiaId21 = radiaId21;
    this.radiaId22 = radiaId22;
    this.txtQuizEntryFee = txtQuizEntryFee;
    this.txtQuizLanguage = txtQuizLanguage;
    this.txtQuizName = txtQuizName;
    this.txtQuizPlayingTime = txtQuizPlayingTime;
    this.txtQuizSound = txtQuizSound;
    this.txtTodaysQuizOn = txtTodaysQuizOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizDescriptionBottomSheetBinding inflate(@NonNull
      LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizDescriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the inflater returns the layout root for bind to search;
    // a true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_quiz_description_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizDescriptionBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labeled block can report which view
    // was absent.
    int id;
    missingId: {
      id = R.id.btnStartPlayingQuiz;
      @Nullable
      Button btnStartPlayingQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPlayingQuiz == null) {
        break missingId;
      }

      id = R.id.groupradio1;
      @Nullable
      RadioGroup groupradio1 = ViewBindings.findChildViewById(rootView, id);
      if (groupradio1 == null) {
        break missingId;
      }

      id = R.id.groupradio2;
      @Nullable
      RadioGroup groupradio2 = ViewBindings.findChildViewById(rootView, id);
      if (groupradio2 == null) {
        break missingId;
      }

      // Each radio button is looked up from rootView, not from its group, so the lookup succeeds
      // wherever the button sits in the tree.
      id = R.id.radia_id11;
      @Nullable
      RadioButton radiaId11 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId11 == null) {
        break missingId;
      }

      id = R.id.radia_id12;
      @Nullable
      RadioButton radiaId12 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId12 == null) {
        break missingId;
      }

      id = R.id.radia_id21;
      @Nullable
      RadioButton radiaId21 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId21 == null) {
        break missingId;
      }

      id = R.id.radia_id22;
      @Nullable
      RadioButton radiaId22 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId22 == null) {
        break missingId;
      }

      id = R.id.txtQuizEntryFee;
      @Nullable
      TextView txtQuizEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizEntryFee == null) {
        break missingId;
      }

      id = R.id.txtQuizLanguage;
      @Nullable
      TextView txtQuizLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizLanguage == null) {
        break missingId;
      }

      id = R.id.txtQuizName;
      @Nullable
      TextView txtQuizName = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizName == null) {
        break missingId;
      }

      id = R.id.txtQuizPlayingTime;
      @Nullable
      TextView txtQuizPlayingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizPlayingTime == null) {
        break missingId;
      }

      id = R.id.txtQuizSound;
      @Nullable
      TextView txtQuizSound = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizSound == null) {
        break missingId;
      }

      id = R.id.txtTodaysQuizOn;
      @Nullable
      TextView txtTodaysQuizOn = ViewBindings.findChildViewById(rootView, id);
      if (txtTodaysQuizOn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentQuizDescriptionBottomSheetBinding((ConstraintLayout) rootView,
          btnStartPlayingQuiz, groupradio1, groupradio2, radiaId11, radiaId12, radiaId21, radiaId22,
          txtQuizEntryFee, txtQuizLanguage, txtQuizName, txtQuizPlayingTime, txtQuizSound,
          txtTodaysQuizOn);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.fennetra.android:id/txtQuizName".
    String missingId = rootView.getResources().getResourceName(id);
    // With several views missing, only the first in lookup order is named, for example groupradio2
    // ahead of txtQuizName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
