/*
 * Binds the views of faq_layout to typed fields. inflate builds the tree and hands it to bind;
 * bind checks four required children in a fixed order and builds an instance only when all of them
 * are found. The instance's public fields are therefore never null, and the root view must be a
 * ConstraintLayout.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class FaqLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCollapseExpand;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView faqDescription;

  @NonNull
  public final TextView faqTitle;

  /**
   * Private, so bind is the only path that creates an instance, and only after every lookup has
   * succeeded.
   */
  private FaqLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCollapseExpand, @NonNull LinearLayout divider,
      @NonNull TextView faqDescription, @NonNull TextView faqTitle) {
    this.rootView = rootView;
    this.btnCollapseExpand = btnCollapseExpand;
    this.divider = divider;
    this.faqDescription = faqDescription;
    this.faqTitle = faqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; attachToParent decides separately
    // whether to add the view.
    View root = inflater.inflate(R.layout.faq_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnCollapseExpand, divider, faqDescription, faqTitle; if both divider and
    // faqTitle are absent, the message names divider, because the search stops at the first gap.
    missingId: {
      id = R.id.btnCollapseExpand;
      ImageButton btnCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseExpand == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.faqDescription;
      TextView faqDescription = ViewBindings.findChildViewById(rootView, id);
      if (faqDescription == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new FaqLayoutBinding((ConstraintLayout) rootView, btnCollapseExpand, divider,
          faqDescription, faqTitle);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
