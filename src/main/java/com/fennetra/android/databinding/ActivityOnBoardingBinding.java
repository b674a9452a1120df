/*
 * Wraps the activity_on_boarding layout and exposes its two MaterialButtons, a LinearLayout and a
 * ViewPager2 as typed fields. inflate builds the tree and calls bind. bind resolves the four IDs
 * in order and constructs the binding only once all are found; otherwise it throws.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.fennetra.android.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOnBoardingAction;

  @NonNull
  public final MaterialButton buttonOnBoardingSkip;

  @NonNull
  public final LinearLayout layoutOnBoardingIndicators;

  @NonNull
  public final ViewPager2 onBoardingViewPager;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOnBoardingAction, @NonNull MaterialButton buttonOnBoardingSkip,
      @NonNull LinearLayout layoutOnBoardingIndicators, @NonNull ViewPager2 onBoardingViewPager) {
    this.rootView = rootView;
    this.buttonOnBoardingAction = buttonOnBoardingAction;
    this.buttonOnBoardingSkip = buttonOnBoardingSkip;
    this.layoutOnBoardingIndicators = layoutOnBoardingIndicators;
    this.onBoardingViewPager = onBoardingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attaching is requested, the root is added to parent in the
    // next step, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Suppose buttonOnBoardingAction and buttonOnBoardingSkip are found but
    // layoutOnBoardingIndicators is not. Then id still holds R.id.layoutOnBoardingIndicators at
    // the break, that ID is reported, and onBoardingViewPager is never looked up.
    missingId: {
      id = R.id.buttonOnBoardingAction;
      MaterialButton buttonOnBoardingAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnBoardingAction == null) {
        break missingId;
      }

      id = R.id.buttonOnBoardingSkip;
      MaterialButton buttonOnBoardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnBoardingSkip == null) {
        break missingId;
      }

      id = R.id.layoutOnBoardingIndicators;
      LinearLayout layoutOnBoardingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnBoardingIndicators == null) {
        break missingId;
      }

      id = R.id.onBoardingViewPager;
      ViewPager2 onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, buttonOnBoardingAction,
          buttonOnBoardingSkip, layoutOnBoardingIndicators, onBoardingViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the ID, rather than by returning
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
