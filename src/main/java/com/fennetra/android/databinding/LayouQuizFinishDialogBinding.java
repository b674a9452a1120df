/*
 * Inflates R.layout.layou_quiz_finish_dialog, a layout with a ConstraintLayout root. It exposes a
 * Button, an ImageView, an inner ConstraintLayout and a TextView, plus the root again as
 * layoutDialogContainer. bind resolves the four child ids in order and throws a
 * NullPointerException that names the first one missing. The root is taken by cast, not by lookup.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class LayouQuizFinishDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final ImageView cl;

  /**
   * Found by child lookup, so it is a descendant ConstraintLayout distinct from the root, unlike
   * layoutDialogContainer.
   */
  @NonNull
  public final ConstraintLayout layoutDialog;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutDialogContainer;

  @NonNull
  public final TextView textMessage;

  private LayouQuizFinishDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction, @NonNull ImageView cl, @NonNull ConstraintLayout layoutDialog,
      @NonNull ConstraintLayout layoutDialogContainer, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.cl = cl;
    this.layoutDialog = layoutDialog;
    this.layoutDialogContainer = layoutDialogContainer;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouQuizFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouQuizFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.layou_quiz_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouQuizFinishDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.cl;
      ImageView cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // Taken from the root by cast between two lookups. id is not updated because this step
      // cannot break, so a later failure still reports the right id.
      ConstraintLayout layoutDialogContainer = (ConstraintLayout) rootView;

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // rootView and layoutDialogContainer both receive the same cast root.
      return new LayouQuizFinishDialogBinding((ConstraintLayout) rootView, buttonAction, cl,
          layoutDialog, layoutDialogContainer, textMessage);
    }
    // Example: with textMessage absent, the first three lookups succeed, the cast runs, and the
    // break leaves id at R.id.textMessage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
