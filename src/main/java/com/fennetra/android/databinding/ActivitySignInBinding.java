/*
 * Binds the eight required views of the activity_sign_in layout (a Button, an EditText, a
 * LinearLayout and five TextViews) to final fields under a ConstraintLayout root. inflate builds
 * the tree and hands its root to bind, which looks up each view by id in declared order and throws
 * with the resource name of the first one missing.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The capital first letter mirrors the layout id SignInButton exactly; the sign-up binding
     * uses the same id, and each binding finds the view only inside its own tree.
     */
    @NonNull
    public final Button SignInButton;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * logInCredentials is the only input field; reading it gives whatever text was typed, which
     * this class neither validates nor trims.
     */
    @NonNull
    public final EditText logInCredentials;

    @NonNull
    public final TextView register;

    @NonNull
    public final TextView terms;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView txtWishing;

    /**
     * Private; instances come only from bind.
     */
    private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button SignInButton,
            @NonNull LinearLayout linearLayout, @NonNull EditText logInCredentials,
            @NonNull TextView register, @NonNull TextView terms, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView txtWishing) {
        this.rootView = rootView;
        this.SignInButton = SignInButton;
        this.linearLayout = linearLayout;
        this.logInCredentials = logInCredentials;
        this.register = register;
        this.terms = terms;
        this.textView = textView;
        this.textView2 = textView2;
        this.txtWishing = txtWishing;
    }

    /**
     * Returns the ConstraintLayout the fields were found under.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself; parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        // parent must be non-null here, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root; the lookups search its descendants and
     * the last step casts it.
     */
    @NonNull
    public static ActivitySignInBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            // Lookups stop at the first null, so the order here decides which id the error
            // reports.
            id = R.id.SignInButton;
            Button SignInButton = ViewBindings.findChildViewById(rootView, id);
            if (SignInButton == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.logInCredentials;
            EditText logInCredentials = ViewBindings.findChildViewById(rootView, id);
            if (logInCredentials == null) {
                break missingId;
            }

            id = R.id.register;
            TextView register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.txtWishing;
            TextView txtWishing = ViewBindings.findChildViewById(rootView, id);
            if (txtWishing == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed.
            return new ActivitySignInBinding((ConstraintLayout) rootView, SignInButton, linearLayout,
                    logInCredentials, register, terms, textView, textView2, txtWishing);
        }
        // For example, a layout lacking txtWishing passes the first seven lookups, and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
