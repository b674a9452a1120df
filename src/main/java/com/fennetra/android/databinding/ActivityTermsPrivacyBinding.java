/*
 * Holds typed references to the views of the terms and privacy screen, whose ScrollView root
 * contains buttons, cards, text views, an image and a PDFView. Instances come only from inflate or
 * bind. inflate builds the tree from R.layout.activity_terms_privacy and passes its root to bind.
 * bind finds each required child by ID and hands them all to the private constructor, or throws as
 * soon as one is absent. As a result, a returned binding always has every field set, and getRoot
 * supplies the ScrollView to show.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.fennetra.android.R;

/**
 * Every public field is final and set once in the constructor. Adding a view therefore means
 * adding a field, a constructor parameter, an assignment and a lookup in bind together.
 */
public final class ActivityTermsPrivacyBinding implements ViewBinding {
  /**
   * The view given to bind, stored after the cast to ScrollView; the views below were all found
   * beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSPN;

  @NonNull
  public final ImageButton button1;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ImageButton button5;

  @NonNull
  public final CardView cardAboutUs;

  @NonNull
  public final CardView cardSLFR;

  @NonNull
  public final CardView cardWhoareWe;

  @NonNull
  public final LinearLayout d1;

  @NonNull
  public final LinearLayout d2;

  @NonNull
  public final LinearLayout d5;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description5;

  @NonNull
  public final ImageView logo;

  /**
   * A third-party PDF rendering view; the binding only holds the reference and loads no document
   * itself.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title5;

  /**
   * Private, and called only from bind, so no instance can exist with a view left unset.
   * Parameters arrive in field order, and several share a type, so a swapped argument would still
   * compile.
   */
  private ActivityTermsPrivacyBinding(@NonNull ScrollView rootView, @NonNull Button btnSPN,
      @NonNull ImageButton button1, @NonNull ImageButton button2, @NonNull ImageButton button5,
      @NonNull CardView cardAboutUs, @NonNull CardView cardSLFR, @NonNull CardView cardWhoareWe,
      @NonNull LinearLayout d1, @NonNull LinearLayout d2, @NonNull LinearLayout d5,
      @NonNull TextView description1, @NonNull TextView description2, @NonNull TextView description5,
      @NonNull ImageView logo, @NonNull PDFView pdfView, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title5) {
    this.rootView = rootView;
    this.btnSPN = btnSPN;
    this.button1 = button1;
    this.button2 = button2;
    this.button5 = button5;
    this.cardAboutUs = cardAboutUs;
    this.cardSLFR = cardSLFR;
    this.cardWhoareWe = cardWhoareWe;
    this.d1 = d1;
    this.d2 = d2;
    this.d5 = d5;
    this.description1 = description1;
    this.description2 = description2;
    this.description5 = description5;
    this.logo = logo;
    this.pdfView = pdfView;
    this.title1 = title1;
    this.title2 = title2;
    this.title5 = title5;
  }

  /**
   * Returns the same ScrollView passed to bind, typed narrowly so callers can hand it to
   * setContentView or a parent without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so layout_ attributes
   * on the root element are not applied.
   */
  @NonNull
  public static ActivityTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call below throws NullPointerException after inflation.
   */
  @NonNull
  public static ActivityTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent is still passed so the root receives layout params from
    // it, and attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_terms_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 18 required children one at a time in a fixed order and stops at the first one
   * that cannot be found.
   */
  @NonNull
  public static ActivityTermsPrivacyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and only a full pass
    // of all lookups reaches the return inside.
    missingId: {
      id = R.id.btnSPN;
      // Returns null when no view below rootView has this ID. The result is cast to the variable's
      // type, so a view of another class under this ID fails with ClassCastException instead.
      Button btnSPN = ViewBindings.findChildViewById(rootView, id);
      if (btnSPN == null) {
        break missingId;
      }

      id = R.id.button1;
      ImageButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      ImageButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button5;
      ImageButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.cardAboutUs;
      CardView cardAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (cardAboutUs == null) {
        break missingId;
      }

      id = R.id.cardSLFR;
      CardView cardSLFR = ViewBindings.findChildViewById(rootView, id);
      if (cardSLFR == null) {
        break missingId;
      }

      id = R.id.cardWhoareWe;
      CardView cardWhoareWe = ViewBindings.findChildViewById(rootView, id);
      if (cardWhoareWe == null) {
        break missingId;
      }

      id = R.id.d1;
      LinearLayout d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      LinearLayout d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d5;
      LinearLayout d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description5;
      TextView description5 = ViewBindings.findChildViewById(rootView, id);
      if (description5 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a ScrollView, and is
      // reached only after every child was found.
      return new ActivityTermsPrivacyBinding((ScrollView) rootView, btnSPN, button1, button2,
          button5, cardAboutUs, cardSLFR, cardWhoareWe, d1, d2, d5, description1, description2,
          description5, logo, pdfView, title1, title2, title5);
    }
    // Example: if btnSPN and button1 are found but button2 is not, id still holds R.id.button2, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the @NonNull result of bind and of both inflate
    // methods holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
