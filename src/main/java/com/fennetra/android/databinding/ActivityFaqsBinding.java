/*
 * Wraps the FAQ layout, rooted in a ScrollView, in one object whose public fields hold its 17
 * child views, most of them CardViews. inflate builds the tree from R.layout.activity_faqs and
 * passes it to bind. bind looks up each required child by id, stops at the first one it cannot
 * find with a NullPointerException naming it, and otherwise builds the binding through the private
 * constructor. getRoot returns the ScrollView for callers that need the whole tree.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityFaqsBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to that class; reached from outside only
     * through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is final and assigned once by the constructor, which bind reaches only
     * after a non-null lookup for every one, so none is null on a built binding.
     */
    @NonNull
    public final Button btnCUS;

    @NonNull
    public final CardView cardCashPrizes;

    @NonNull
    public final CardView cardContactUs;

    @NonNull
    public final CardView cardContests;

    @NonNull
    public final CardView cardLegality;

    @NonNull
    public final CardView cardMarkingSystem;

    @NonNull
    public final CardView cardPayment;

    @NonNull
    public final CardView cardPlayOnFennetra;

    @NonNull
    public final CardView cardFennetraAccount;

    @NonNull
    public final CardView cardFennetraAccountBalance;

    @NonNull
    public final CardView cardFennetraQuiz;

    @NonNull
    public final CardView cardTCandPrivacyviolation;

    @NonNull
    public final CardView cardVerification;

    @NonNull
    public final CardView cardWithdrawals;

    /**
     * This and prevLayout are ConstraintLayouts found beneath the ScrollView root, not the root
     * itself, so getRoot does not return either of them.
     */
    @NonNull
    public final ConstraintLayout faqsLayout;

    @NonNull
    public final ConstraintLayout prevLayout;

    @NonNull
    public final TextView txtTopics;

    /**
     * Private, so bind is the sole way to build an instance. With thirteen CardView parameters in
     * a row, the argument order here must match the call at the end of bind, since a swap would
     * still compile.
     */
    private ActivityFaqsBinding(@NonNull ScrollView rootView, @NonNull Button btnCUS,
                                @NonNull CardView cardCashPrizes, @NonNull CardView cardContactUs,
                                @NonNull CardView cardContests, @NonNull CardView cardLegality,
                                @NonNull CardView cardMarkingSystem, @NonNull CardView cardPayment,
                                @NonNull CardView cardPlayOnFennetra, @NonNull CardView cardFennetraAccount,
                                @NonNull CardView cardFennetraAccountBalance, @NonNull CardView cardFennetraQuiz,
                                @NonNull CardView cardTCandPrivacyviolation, @NonNull CardView cardVerification,
                                @NonNull CardView cardWithdrawals, @NonNull ConstraintLayout faqsLayout,
                                @NonNull ConstraintLayout prevLayout, @NonNull TextView txtTopics) {
        this.rootView = rootView;
        this.btnCUS = btnCUS;
        this.cardCashPrizes = cardCashPrizes;
        this.cardContactUs = cardContactUs;
        this.cardContests = cardContests;
        this.cardLegality = cardLegality;
        this.cardMarkingSystem = cardMarkingSystem;
        this.cardPayment = cardPayment;
        this.cardPlayOnFennetra = cardPlayOnFennetra;
        this.cardFennetraAccount = cardFennetraAccount;
        this.cardFennetraAccountBalance = cardFennetraAccountBalance;
        this.cardFennetraQuiz = cardFennetraQuiz;
        this.cardTCandPrivacyviolation = cardTCandPrivacyviolation;
        this.cardVerification = cardVerification;
        this.cardWithdrawals = cardWithdrawals;
        this.faqsLayout = faqsLayout;
        this.prevLayout = prevLayout;
        this.txtTopics = txtTopics;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root tag's layout_ attributes yield no LayoutParams and the
     * view is returned unattached.
     */
    @NonNull
    public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so the inflater returns the ScrollView rather than parent.
     * parent only supplies LayoutParams, and the view is added manually afterward. parent must be
     * non-null when attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_faqs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * The view given must be a ScrollView, or the cast at the end throws ClassCastException once
     * every child has been found.
     */
    @NonNull
    public static ActivityFaqsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in the written order and stop at the first null, so if several views are
        // missing only the earliest is named. A view of another class under a matching id throws
        // ClassCastException on assignment rather than reaching the missing-id path.
        missingId: {
            id = R.id.btnCUS;
            Button btnCUS = ViewBindings.findChildViewById(rootView, id);
            if (btnCUS == null) {
                break missingId;
            }

            id = R.id.cardCashPrizes;
            CardView cardCashPrizes = ViewBindings.findChildViewById(rootView, id);
            if (cardCashPrizes == null) {
                break missingId;
            }

            id = R.id.cardContactUs;
            CardView cardContactUs = ViewBindings.findChildViewById(rootView, id);
            if (cardContactUs == null) {
                break missingId;
            }

            id = R.id.cardContests;
            CardView cardContests = ViewBindings.findChildViewById(rootView, id);
            if (cardContests == null) {
                break missingId;
            }

            id = R.id.cardLegality;
            CardView cardLegality = ViewBindings.findChildViewById(rootView, id);
            if (cardLegality == null) {
                break missingId;
            }

            id = R.id.cardMarkingSystem;
            CardView cardMarkingSystem = ViewBindings.findChildViewById(rootView, id);
            if (cardMarkingSystem == null) {
                break missingId;
            }

            id = R.id.cardPayment;
            CardView cardPayment = ViewBindings.findChildViewById(rootView, id);
            if (cardPayment == null) {
                break missingId;
            }

            // The order is not alphabetical. With both this card and cardFennetraAccount missing,
            // this one's id is the one reported.
            id = R.id.cardPlayOnFennetra;
            CardView cardPlayOnFennetra = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayOnFennetra == null) {
                break missingId;
            }

            id = R.id.cardFennetraAccount;
            CardView cardFennetraAccount = ViewBindings.findChildViewById(rootView, id);
            if (cardFennetraAccount == null) {
                break missingId;
            }

            id = R.id.cardFennetraAccountBalance;
            CardView cardFennetraAccountBalance = ViewBindings.findChildViewById(rootView, id);
            if (cardFennetraAccountBalance == null) {
                break missingId;
            }

            id = R.id.cardFennetraQuiz;
            CardView cardFennetraQuiz = ViewBindings.findChildViewById(rootView, id);
            if (cardFennetraQuiz == null) {
                break missingId;
            }

            id = R.id.cardTCandPrivacyviolation;
            CardView cardTCandPrivacyviolation = ViewBindings.findChildViewById(rootView, id);
            if (cardTCandPrivacyviolation == null) {
                break missingId;
            }

            id = R.id.cardVerification;
            CardView cardVerification = ViewBindings.findChildViewById(rootView, id);
            if (cardVerification == null) {
                break missingId;
            }

            id = R.id.cardWithdrawals;
            CardView cardWithdrawals = ViewBindings.findChildViewById(rootView, id);
            if (cardWithdrawals == null) {
                break missingId;
            }

            id = R.id.faqsLayout;
            ConstraintLayout faqsLayout = ViewBindings.findChildViewById(rootView, id);
            if (faqsLayout == null) {
                break missingId;
            }

            id = R.id.prevLayout;
            ConstraintLayout prevLayout = ViewBindings.findChildViewById(rootView, id);
            if (prevLayout == null) {
                break missingId;
            }

            id = R.id.txtTopics;
            TextView txtTopics = ViewBindings.findChildViewById(rootView, id);
            if (txtTopics == null) {
                break missingId;
            }

            // Reached only after all 17 lookups returned views; the root cast is the last check
            // made.
            return new ActivityFaqsBinding((ScrollView) rootView, btnCUS, cardCashPrizes, cardContactUs,
                    cardContests, cardLegality, cardMarkingSystem, cardPayment, cardPlayOnFennetra, cardFennetraAccount,
                    cardFennetraAccountBalance, cardFennetraQuiz, cardTCandPrivacyviolation, cardVerification,
                    cardWithdrawals, faqsLayout, prevLayout, txtTopics);
        }
        // Converts the id left by the failing lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so no caller receives a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
