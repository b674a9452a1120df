/*
 * Binds the eighteen required children of fragment_more to typed fields under a ScrollView root.
 * inflate builds the view tree and passes it to bind, which looks up every child in a fixed order
 * and stops at the first one absent. Only when all of them are found does the private constructor
 * run, so no public field is ever null. The declared field types mix ConstraintLayout and
 * ImageView regardless of the names; each lookup casts to the declared type.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as ConstraintLayout although named imageView2; the lookup in bind casts to this type,
   * so the view with this id must be a ConstraintLayout or bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout imageView2;

  @NonNull
  public final ConstraintLayout imageView22;

  @NonNull
  public final ConstraintLayout imageView220;

  /**
   * An ImageView, unlike the ConstraintLayout fields before it; the declared type, not the name,
   * decides the cast in bind.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView330;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout imageView45;

  @NonNull
  public final ConstraintLayout imageView450;

  @NonNull
  public final ConstraintLayout imageView5;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ImageView imageView550;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView600;

  @NonNull
  public final ImageView imageView60000;

  @NonNull
  public final ConstraintLayout imageView7;

  @NonNull
  public final ConstraintLayout imageViewnull;

  @NonNull
  public final ConstraintLayout imageViewnulllllllll;

  /**
   * Parameters come in long runs of the same type, so swapping two ConstraintLayout or two
   * ImageView arguments still compiles but binds the wrong views; keep the order of the call in
   * bind aligned with this list.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout imageView2,
      @NonNull ConstraintLayout imageView22, @NonNull ConstraintLayout imageView220,
      @NonNull ImageView imageView3, @NonNull ImageView imageView33, @NonNull ImageView imageView330,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout imageView45,
      @NonNull ConstraintLayout imageView450, @NonNull ConstraintLayout imageView5,
      @NonNull ImageView imageView55, @NonNull ImageView imageView550, @NonNull ImageView imageView6,
      @NonNull ImageView imageView600, @NonNull ImageView imageView60000,
      @NonNull ConstraintLayout imageView7, @NonNull ConstraintLayout imageViewnull,
      @NonNull ConstraintLayout imageViewnulllllllll) {
    // Each field is assigned straight from its parameter, so the binding holds the very views
    // found in bind.
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView220 = imageView220;
    this.imageView3 = imageView3;
    this.imageView33 = imageView33;
    this.imageView330 = imageView330;
    this.imageView4 = imageView4;
    this.imageView45 = imageView45;
    this.imageView450 = imageView450;
    this.imageView5 = imageView5;
    this.imageView55 = imageView55;
    this.imageView550 = imageView550;
    this.imageView6 = imageView6;
    this.imageView600 = imageView600;
    this.imageView60000 = imageView60000;
    this.imageView7 = imageView7;
    this.imageViewnull = imageViewnull;
    this.imageViewnulllllllll = imageViewnulllllllll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout parameters before the
    // optional addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so a break leaves id at the first absent child, and
    // later children are never checked. If imageView4 and imageView7 are both absent, only
    // imageView4 is reported.
    missingId: {
      id = R.id.imageView2;
      // findChildViewById is generic and casts its result to the declared type, so a view of the
      // wrong type throws a ClassCastException rather than triggering the break.
      ConstraintLayout imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ConstraintLayout imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView220;
      ConstraintLayout imageView220 = ViewBindings.findChildViewById(rootView, id);
      if (imageView220 == null) {
        break missingId;
      }

      // From here the declared type switches between ImageView and ConstraintLayout; each local
      // must match its field's type for the constructor call to compile.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView330;
      ImageView imageView330 = ViewBindings.findChildViewById(rootView, id);
      if (imageView330 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ConstraintLayout imageView45 = ViewBindings.findChildViewById(rootView, id);
      if (imageView45 == null) {
        break missingId;
      }

      id = R.id.imageView450;
      ConstraintLayout imageView450 = ViewBindings.findChildViewById(rootView, id);
      if (imageView450 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ConstraintLayout imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView55;
      ImageView imageView55 = ViewBindings.findChildViewById(rootView, id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.imageView550;
      ImageView imageView550 = ViewBindings.findChildViewById(rootView, id);
      if (imageView550 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView600;
      ImageView imageView600 = ViewBindings.findChildViewById(rootView, id);
      if (imageView600 == null) {
        break missingId;
      }

      id = R.id.imageView60000;
      ImageView imageView60000 = ViewBindings.findChildViewById(rootView, id);
      if (imageView60000 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ConstraintLayout imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // These two ids are used exactly as declared in R.id; renaming a field means renaming the id
      // in the layout too.
      id = R.id.imageViewnull;
      ConstraintLayout imageViewnull = ViewBindings.findChildViewById(rootView, id);
      if (imageViewnull == null) {
        break missingId;
      }

      id = R.id.imageViewnulllllllll;
      ConstraintLayout imageViewnulllllllll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewnulllllllll == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException when the layout's top view is not a ScrollView;
      // it runs only after all eighteen lookups succeed.
      return new FragmentMoreBinding((ScrollView) rootView, imageView2, imageView22, imageView220,
          imageView3, imageView33, imageView330, imageView4, imageView45, imageView450, imageView5,
          imageView55, imageView550, imageView6, imageView600, imageView60000, imageView7,
          imageViewnull, imageViewnulllllllll);
    }
    // The id recorded before the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
