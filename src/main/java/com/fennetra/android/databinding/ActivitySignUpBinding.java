/*
 * Binds the eleven required views of the activity_sign_up layout (a Button, four EditTexts, a
 * LinearLayout and five TextViews) under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind, which looks each view up by id in declared order and throws, naming the
 * first one missing. Seven ids here, from SignInButton to txtWishing, match those in the sign-in
 * binding. R.id constants are shared across layouts, so the same names resolve here, but each
 * binding finds views only inside its own tree.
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

public final class ActivitySignUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The button keeps the id SignInButton in this layout as well.
     */
    @NonNull
    public final Button SignInButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final EditText logInEmail;

    @NonNull
    public final EditText logInName;

    @NonNull
    public final EditText logInPhoneNumber;

    /**
     * logInReferralCode is a required view like the others: the layout must contain it even if the
     * user leaves it empty, and the emptiness of its text is not checked here.
     */
    @NonNull
    public final EditText logInReferralCode;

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
     * Private; bind is the only caller.
     */
    private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button SignInButton,
            @NonNull LinearLayout linearLayout, @NonNull EditText logInEmail,
            @NonNull EditText logInName, @NonNull EditText logInPhoneNumber,
            @NonNull EditText logInReferralCode, @NonNull TextView register,
            @NonNull TextView terms, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView txtWishing) {
        this.rootView = rootView;
        this.SignInButton = SignInButton;
        this.linearLayout = linearLayout;
        this.logInEmail = logInEmail;
        this.logInName = logInName;
        this.logInPhoneNumber = logInPhoneNumber;
        this.logInReferralCode = logInReferralCode;
        this.register = register;
        this.terms = terms;
        this.textView = textView;
        this.textView2 = textView2;
        this.txtWishing = txtWishing;
    }

    /**
     * Returns the root the views were found under.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned root is the layout's own ConstraintLayout; parent
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root, or the final cast fails with a
     * ClassCastException.
     */
    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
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

            // The four EditText lookups run back to back; the first one absent stops the sequence
            // and is the one reported.
            id = R.id.logInEmail;
            EditText logInEmail = ViewBindings.findChildViewById(rootView, id);
            if (logInEmail == null) {
                break missingId;
            }

            id = R.id.logInName;
            EditText logInName = ViewBindings.findChildViewById(rootView, id);
            if (logInName == null) {
                break missingId;
            }

            id = R.id.logInPhoneNumber;
            EditText logInPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (logInPhoneNumber == null) {
                break missingId;
            }

            id = R.id.logInReferralCode;
            EditText logInReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (logInReferralCode == null) {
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

            // Reached only when all eleven lookups have returned non-null views.
            return new ActivitySignUpBinding((ConstraintLayout) rootView, SignInButton, linearLayout,
                    logInEmail, logInName, logInPhoneNumber, logInReferralCode, register, terms,
                    textView, textView2, txtWishing);
        }
        // For example, if logInName is missing, id still holds R.id.logInName and the message
        // names it; the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
