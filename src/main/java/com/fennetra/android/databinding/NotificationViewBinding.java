/*
 * Binds the notification layout, resolving its amount, date and title text views under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which rejects a tree lacking any
 * of the three views with an exception naming the first one missing.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class NotificationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationAmount;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Called only from bind after all three views were found, so no field is ever null.
   */
  private NotificationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationAmount, @NonNull TextView notificationDate,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationAmount = notificationAmount;
    this.notificationDate = notificationDate;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is amount, date, title. If both date and title are absent, only date is
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.notificationAmount;
      TextView notificationAmount = ViewBindings.findChildViewById(rootView, id);
      if (notificationAmount == null) {
        break missingId;
      }

      id = R.id.notificationDate;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationViewBinding((ConstraintLayout) rootView, notificationAmount,
          notificationDate, notificationTitle);
    }
    // Reached only by a break, when id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
