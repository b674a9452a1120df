/*
 * Inflates the wallet screen layout (R.layout.fragment_wallet) and collects typed references to
 * its ScrollView root and 21 descendant views, each exposed as a public final field. A binding is
 * always built through bind, either on an existing view tree or through inflate, which inflates
 * the layout and then calls bind. bind looks up every required id in a fixed order and stops at
 * the first one that is absent. It reports that id's resource name in a NullPointerException, so a
 * returned binding never holds a null field. The private constructor only stores what bind found,
 * and nothing is looked up again afterwards.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fennetra.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, after
   * the ScrollView cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once in the constructor. Because bind rejects missing ids, every
   * field stays non-null for the life of the binding.
   */
  @NonNull
  public final TextView amountAddedMoney;

  @NonNull
  public final TextView amountBonusMoney;

  @NonNull
  public final TextView amountWinningsMoney;

  @NonNull
  public final CardView amountadded;

  @NonNull
  public final CardView bonus;

  @NonNull
  public final MaterialButton btnCollapseExpand;

  @NonNull
  public final MaterialButton btnWithdrawCash;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView infoAA;

  @NonNull
  public final ImageView infoAB;

  @NonNull
  public final ImageView infoAW;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView moveNextRecent;

  @NonNull
  public final CardView moveNextWithdrawal;

  @NonNull
  public final CircleImageView rr1;

  @NonNull
  public final CircleImageView rr2;

  @NonNull
  public final CircleImageView rr3;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionTitle;

  @NonNull
  public final CardView winnnings;

  @NonNull
  public final ImageView withDrawal;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind: many parameters share a type, so a swapped pair would still compile and bind
   * the wrong views.
   */
  private FragmentWalletBinding(@NonNull ScrollView rootView, @NonNull TextView amountAddedMoney,
      @NonNull TextView amountBonusMoney, @NonNull TextView amountWinningsMoney,
      @NonNull CardView amountadded, @NonNull CardView bonus, @NonNull MaterialButton btnCollapseExpand,
      @NonNull MaterialButton btnWithdrawCash, @NonNull ImageView imageView3,
      @NonNull ImageView infoAA, @NonNull ImageView infoAB, @NonNull ImageView infoAW,
      @NonNull LinearLayout linearLayout, @NonNull CardView moveNextRecent,
      @NonNull CardView moveNextWithdrawal, @NonNull CircleImageView rr1,
      @NonNull CircleImageView rr2, @NonNull CircleImageView rr3,
      @NonNull TextView transactionAmount, @NonNull TextView transactionTitle,
      @NonNull CardView winnnings, @NonNull ImageView withDrawal) {
    this.rootView = rootView;
    this.amountAddedMoney = amountAddedMoney;
    this.amountBonusMoney = amountBonusMoney;
    this.amountWinningsMoney = amountWinningsMoney;
    this.amountadded = amountadded;
    this.bonus = bonus;
    this.btnCollapseExpand = btnCollapseExpand;
    this.btnWithdrawCash = btnWithdrawCash;
    this.imageView3 = imageView3;
    this.infoAA = infoAA;
    this.infoAB = infoAB;
    this.infoAW = infoAW;
    this.linearLayout = linearLayout;
    this.moveNextRecent = moveNextRecent;
    this.moveNextWithdrawal = moveNextWithdrawal;
    this.rr1 = rr1;
    this.rr2 = rr2;
    this.rr3 = rr3;
    this.transactionAmount = transactionAmount;
    this.transactionTitle = transactionTitle;
    this.winnnings = winnnings;
    this.withDrawal = withDrawal;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the view is left detached.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's own root rather than the
    // parent. The parent is still passed so that it can generate layout params for that root.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws from here whichever path was taken.
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup breaks out of the block, id still holds the
    // id that failed.
    int id;
    // Labeled block used as a forward jump. Any break skips the constructor call and lands on the
    // error code below, while a fully successful pass returns from inside the block.
    missingId: {
      id = R.id.amountAddedMoney;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
      // itself, and returns null when nothing matches. The typed local casts the result, so a view
      // of another class under this id throws ClassCastException instead of reaching the
      // missing-id path.
      TextView amountAddedMoney = ViewBindings.findChildViewById(rootView, id);
      if (amountAddedMoney == null) {
        break missingId;
      }

      id = R.id.amountBonusMoney;
      TextView amountBonusMoney = ViewBindings.findChildViewById(rootView, id);
      if (amountBonusMoney == null) {
        break missingId;
      }

      id = R.id.amountWinningsMoney;
      TextView amountWinningsMoney = ViewBindings.findChildViewById(rootView, id);
      if (amountWinningsMoney == null) {
        break missingId;
      }

      id = R.id.amountadded;
      CardView amountadded = ViewBindings.findChildViewById(rootView, id);
      if (amountadded == null) {
        break missingId;
      }

      id = R.id.bonus;
      CardView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.btnCollapseExpand;
      MaterialButton btnCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseExpand == null) {
        break missingId;
      }

      id = R.id.btnWithdrawCash;
      MaterialButton btnWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawCash == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.infoAA;
      ImageView infoAA = ViewBindings.findChildViewById(rootView, id);
      if (infoAA == null) {
        break missingId;
      }

      id = R.id.infoAB;
      ImageView infoAB = ViewBindings.findChildViewById(rootView, id);
      if (infoAB == null) {
        break missingId;
      }

      id = R.id.infoAW;
      ImageView infoAW = ViewBindings.findChildViewById(rootView, id);
      if (infoAW == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.moveNextRecent;
      CardView moveNextRecent = ViewBindings.findChildViewById(rootView, id);
      if (moveNextRecent == null) {
        break missingId;
      }

      id = R.id.moveNextWithdrawal;
      CardView moveNextWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (moveNextWithdrawal == null) {
        break missingId;
      }

      id = R.id.rr1;
      CircleImageView rr1 = ViewBindings.findChildViewById(rootView, id);
      if (rr1 == null) {
        break missingId;
      }

      id = R.id.rr2;
      CircleImageView rr2 = ViewBindings.findChildViewById(rootView, id);
      if (rr2 == null) {
        break missingId;
      }

      id = R.id.rr3;
      CircleImageView rr3 = ViewBindings.findChildViewById(rootView, id);
      if (rr3 == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionTitle;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      id = R.id.winnnings;
      CardView winnnings = ViewBindings.findChildViewById(rootView, id);
      if (winnnings == null) {
        break missingId;
      }

      id = R.id.withDrawal;
      ImageView withDrawal = ViewBindings.findChildViewById(rootView, id);
      if (withDrawal == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView. Any other root class throws
      // ClassCastException here, and only after all 21 lookups have succeeded.
      return new FragmentWalletBinding((ScrollView) rootView, amountAddedMoney, amountBonusMoney,
          amountWinningsMoney, amountadded, bonus, btnCollapseExpand, btnWithdrawCash, imageView3,
          infoAA, infoAB, infoAW, linearLayout, moveNextRecent, moveNextWithdrawal, rr1, rr2, rr3,
          transactionAmount, transactionTitle, winnnings, withDrawal);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order above is reported, and no partial binding is
    // ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
