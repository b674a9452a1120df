/*
 * Binds the update bottom sheet layout, whose root is a MaterialCardView, to typed fields. inflate
 * builds R.layout.fragment_update_bottom_sheet and passes the root to bind. bind finds the bar
 * image, the container, the carrd card and the updatenow button by id, and throws on the first one
 * that is absent. The root is cast, not searched, and serves both as getRoot's value and as
 * bottomSheetFragment.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fennetra.android.R;

public final class FragmentUpdateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final MaterialCardView bottomSheetFragment;

  @NonNull
  public final CardView carrd;

  @NonNull
  public final Button updatenow;

  private FragmentUpdateBottomSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView bar, @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull MaterialCardView bottomSheetFragment, @NonNull CardView carrd,
      @NonNull Button updatenow) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetFragment = bottomSheetFragment;
    this.carrd = carrd;
    this.updatenow = updatenow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; attaching by
    // hand needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      @Nullable
      ImageView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      @Nullable
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // A layout whose root is some other type fails here with a ClassCastException, not with the
      // missing-view error below.
      MaterialCardView bottomSheetFragment = (MaterialCardView) rootView;

      id = R.id.carrd;
      @Nullable
      CardView carrd = ViewBindings.findChildViewById(rootView, id);
      if (carrd == null) {
        break missingId;
      }

      id = R.id.updatenow;
      @Nullable
      Button updatenow = ViewBindings.findChildViewById(rootView, id);
      if (updatenow == null) {
        break missingId;
      }

      return new FragmentUpdateBottomSheetBinding((MaterialCardView) rootView, bar,
          bottomSheetContainer, bottomSheetFragment, carrd, updatenow);
    }
    // id still holds the lookup that broke out, so the message names the first absent view in the
    // order bar, bottomSheetContainer, carrd, updatenow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
