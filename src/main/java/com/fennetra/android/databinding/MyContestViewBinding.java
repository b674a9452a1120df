/*
 * Binds the contest layout, resolving two cards, a divider row, a circular image and five text
 * views under a ConstraintLayout root into public final fields. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or call bind directly on a
 * view tree they already inflated. bind checks each child in a fixed order and throws on the first
 * one it cannot find, so every field of a returned binding is non-null.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable; each field is fixed at construction and the class exposes no setters.
 */
public final class MyContestViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContestStatus;

  @NonNull
  public final TextView contestStatusTxt;

  @NonNull
  public final CardView contestcard;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView dividerStatus;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView txtContestDetails;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * checked for null.
   */
  private MyContestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContestStatus, @NonNull TextView contestStatusTxt,
      @NonNull CardView contestcard, @NonNull LinearLayout divider, @NonNull TextView dividerStatus,
      @NonNull CircleImageView img, @NonNull TextView title, @NonNull TextView transactionDate,
      @NonNull TextView txtContestDetails) {
    this.rootView = rootView;
    this.cardContestStatus = cardContestStatus;
    this.contestStatusTxt = contestStatusTxt;
    this.contestcard = contestcard;
    this.divider = divider;
    this.dividerStatus = dividerStatus;
    this.img = img;
    this.title = title;
    this.transactionDate = transactionDate;
    this.txtContestDetails = txtContestDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyContestViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyContestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached, if at all, by the
    // addView call that follows, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.my_contest_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyContestViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path below. id keeps the
    // last id tried, so with contestcard missing the message names contestcard, even though
    // cardContestStatus and contestStatusTxt were found.
    missingId: {
      id = R.id.cardContestStatus;
      CardView cardContestStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardContestStatus == null) {
        break missingId;
      }

      id = R.id.contestStatusTxt;
      TextView contestStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (contestStatusTxt == null) {
        break missingId;
      }

      id = R.id.contestcard;
      CardView contestcard = ViewBindings.findChildViewById(rootView, id);
      if (contestcard == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerStatus;
      TextView dividerStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatus == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.txtContestDetails;
      TextView txtContestDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtContestDetails == null) {
        break missingId;
      }

      return new MyContestViewBinding((ConstraintLayout) rootView, cardContestStatus,
          contestStatusTxt, contestcard, divider, dividerStatus, img, title, transactionDate,
          txtContestDetails);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
