/*
 * Binds the three required child views of the activity_recent_transaction layout, a CardView, a
 * RecyclerView and a Spinner, to final fields under a ConstraintLayout root. inflate builds the
 * tree and passes its root to bind, which looks each view up by id in order and throws, naming the
 * first one missing; getRoot returns the top view.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityRecentTransactionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final RecyclerView recentTransactionsRecyclerView;

    /**
     * No adapter or listener is set on sortTransactions here; its items and its selection handling
     * come from the caller.
     */
    @NonNull
    public final Spinner sortTransactions;

    private ActivityRecentTransactionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView2, @NonNull RecyclerView recentTransactionsRecyclerView,
            @NonNull Spinner sortTransactions) {
        this.rootView = rootView;
        this.cardView2 = cardView2;
        this.recentTransactionsRecyclerView = recentTransactionsRecyclerView;
        this.sortTransactions = sortTransactions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecentTransactionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecentTransactionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done below, so the returned binding
        // always wraps the layout's own root.
        View root = inflater.inflate(R.layout.activity_recent_transaction, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root ConstraintLayout; the lookups search beneath it, and any
     * other root type fails the cast at the end.
     */
    @NonNull
    public static ActivityRecentTransactionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.recentTransactionsRecyclerView;
            RecyclerView recentTransactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recentTransactionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.sortTransactions;
            Spinner sortTransactions = ViewBindings.findChildViewById(rootView, id);
            if (sortTransactions == null) {
                break missingId;
            }

            // Built only once all three lookups have returned non-null views.
            return new ActivityRecentTransactionBinding((ConstraintLayout) rootView, cardView2,
                    recentTransactionsRecyclerView, sortTransactions);
        }
        // For example, if only sortTransactions is absent, the first two lookups pass and the
        // message carries that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
