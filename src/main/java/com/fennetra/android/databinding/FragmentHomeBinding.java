package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

/**
 * Binds R.layout.fragment_home: the tab strip of contain_main_home, included as include2, above
 * the mainLayoutQuizContest container that holds the chosen tab's fragment.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainMainHomeBinding include2;

  @NonNull
  public final FrameLayout mainLayoutQuizContest;

  /**
   * Private: instances come only from bind, after both the include and the container are found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainMainHomeBinding include2, @NonNull FrameLayout mainLayoutQuizContest) {
    this.rootView = rootView;
    this.include2 = include2;
    this.mainLayoutQuizContest = mainLayoutQuizContest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment passes its container with attachToParent false, so the root gets the
    // container's layout params and the fragment manager adds it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order, and id always holds the one being checked, so the error names
    // the first one missing.
    missingId: {
      id = R.id.include2;
      // Found as a plain View, because the include's own views are bound by
      // ContainMainHomeBinding.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // A tab missing from the include throws from the nested bind.
      ContainMainHomeBinding include2Binding = ContainMainHomeBinding.bind(include2);

      id = R.id.mainLayoutQuizContest;
      FrameLayout mainLayoutQuizContest = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutQuizContest == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, include2Binding,
          mainLayoutQuizContest);
    }
    // The message uses the full resource name of whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
