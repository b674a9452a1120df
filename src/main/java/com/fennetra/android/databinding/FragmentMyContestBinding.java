/*
 * Binds the views of fragment_my_contest to typed fields under a ConstraintLayout root. inflate
 * builds the tree and hands it to bind, which resolves six required children in order and calls
 * the private constructor only when all are present. Any absent child ends in a
 * NullPointerException naming its id, so a returned instance has every public field set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class FragmentMyContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Button, as the type in bind's lookup requires; a view of another type with this id throws a
   * ClassCastException.
   */
  @NonNull
  public final Button btnViewQuizzes;

  @NonNull
  public final ImageView img;

  /**
   * Set by bind only after the lookup succeeds, so callers can attach an adapter without a null
   * check.
   */
  @NonNull
  public final RecyclerView myContestRecyclerView;

  @NonNull
  public final CardView t4;

  @NonNull
  public final TextView ttt1;

  @NonNull
  public final TextView ttt2;

  /**
   * Private, so bind is the only way to get an instance; the argument order must follow this list,
   * since ttt1 and ttt2 share a type and would swap silently.
   */
  private FragmentMyContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnViewQuizzes, @NonNull ImageView img,
      @NonNull RecyclerView myContestRecyclerView, @NonNull CardView t4, @NonNull TextView ttt1,
      @NonNull TextView ttt2) {
    this.rootView = rootView;
    this.btnViewQuizzes = btnViewQuizzes;
    this.img = img;
    this.myContestRecyclerView = myContestRecyclerView;
    this.t4 = t4;
    this.ttt1 = ttt1;
    this.ttt2 = ttt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only affects layout parameters here.
    View root = inflater.inflate(R.layout.fragment_my_contest, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyContestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnViewQuizzes, img, myContestRecyclerView, t4, ttt1, ttt2; id is set before
    // each, so a break names the first absent one, and the rest are never searched.
    missingId: {
      id = R.id.btnViewQuizzes;
      Button btnViewQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (btnViewQuizzes == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.myContestRecyclerView;
      RecyclerView myContestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myContestRecyclerView == null) {
        break missingId;
      }

      id = R.id.t4;
      // Cast to CardView by the generic lookup, so a view of another type with this id throws a
      // ClassCastException.
      CardView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.ttt1;
      TextView ttt1 = ViewBindings.findChildViewById(rootView, id);
      if (ttt1 == null) {
        break missingId;
      }

      id = R.id.ttt2;
      TextView ttt2 = ViewBindings.findChildViewById(rootView, id);
      if (ttt2 == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException when the top view is not a ConstraintLayout.
      return new FragmentMyContestBinding((ConstraintLayout) rootView, btnViewQuizzes, img,
          myContestRecyclerView, t4, ttt1, ttt2);
    }
    // Converts the id left by the failed step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
