/*
 * Binds fragment_internal_faq, whose only required child is internalFaqRecyclerView. inflate
 * builds the tree and bind returns an instance only when that child exists under a
 * ConstraintLayout root; otherwise it throws a NullPointerException naming the id.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class FragmentInternalFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on every instance, because the constructor runs only after the lookup succeeds.
   */
  @NonNull
  public final RecyclerView internalFaqRecyclerView;

  private FragmentInternalFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView internalFaqRecyclerView) {
    this.rootView = rootView;
    this.internalFaqRecyclerView = internalFaqRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a parent only lends layout parameters; the flag below decides whether
    // to attach.
    View root = inflater.inflate(R.layout.fragment_internal_faq, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only mean internalFaqRecyclerView is absent.
    missingId: {
      id = R.id.internalFaqRecyclerView;
      RecyclerView internalFaqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (internalFaqRecyclerView == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new FragmentInternalFaqBinding((ConstraintLayout) rootView, internalFaqRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
