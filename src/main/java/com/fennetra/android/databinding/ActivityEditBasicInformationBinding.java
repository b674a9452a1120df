/*
 * Wraps the edit-basic-information layout, rooted in a ScrollView, in one object whose public
 * fields hold its 17 child views. inflate builds the tree from
 * R.layout.activity_edit_basic_information and passes it to bind. bind looks up each required
 * child by id, stops with a NullPointerException naming the first absent one, and otherwise hands
 * them all to the private constructor. getRoot returns the ScrollView so the caller can place the
 * whole tree.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivityEditBasicInformationBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to that class; it is exposed only through
     * getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is final and set once by the constructor, which bind calls only after
     * every lookup succeeded, so none of these is null on a built binding.
     */
    @NonNull
    public final Button btnEditBasic;

    @NonNull
    public final CardView cardDOB;

    @NonNull
    public final CardView cardGender;

    @NonNull
    public final CardView cardPinCode;

    @NonNull
    public final CardView cardState;

    @NonNull
    public final TextView txtAddress;

    @NonNull
    public final TextView txtCity;

    @NonNull
    public final TextView txtDOB;

    @NonNull
    public final EditText txtEditAddress;

    @NonNull
    public final EditText txtEditCity;

    @NonNull
    public final EditText txtEditDOB;

    @NonNull
    public final EditText txtEditEmail;

    /**
     * Typed as Spinner although named like the EditText fields around it. Its value comes from the
     * selected item rather than getText, and changing its class in the layout means changing this
     * type too, or bind throws ClassCastException.
     */
    @NonNull
    public final Spinner txtEditGender;

    @NonNull
    public final EditText txtEditPinCode;

    /**
     * Also a Spinner, so the same rule as the gender field applies: read the selection, and keep
     * this type in step with the layout.
     */
    @NonNull
    public final Spinner txtEditState;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtPinCode;

    /**
     * Private, so bind is the sole way to create an instance. The parameter order must match the
     * call at the end of bind, where several same-typed views sit side by side.
     */
    private ActivityEditBasicInformationBinding(@NonNull ScrollView rootView, @NonNull Button btnEditBasic,
                                                @NonNull CardView cardDOB, @NonNull CardView cardGender,
                                                @NonNull CardView cardPinCode, @NonNull CardView cardState,
                                                @NonNull TextView txtAddress, @NonNull TextView txtCity,
                                                @NonNull TextView txtDOB, @NonNull EditText txtEditAddress,
                                                @NonNull EditText txtEditCity, @NonNull EditText txtEditDOB,
                                                @NonNull EditText txtEditEmail, @NonNull Spinner txtEditGender,
                                                @NonNull EditText txtEditPinCode, @NonNull Spinner txtEditState,
                                                @NonNull TextView txtEmail, @NonNull TextView txtPinCode) {
        this.rootView = rootView;
        this.btnEditBasic = btnEditBasic;
        this.cardDOB = cardDOB;
        this.cardGender = cardGender;
        this.cardPinCode = cardPinCode;
        this.cardState = cardState;
        this.txtAddress = txtAddress;
        this.txtCity = txtCity;
        this.txtDOB = txtDOB;
        this.txtEditAddress = txtEditAddress;
        this.txtEditCity = txtEditCity;
        this.txtEditDOB = txtEditDOB;
        this.txtEditEmail = txtEditEmail;
        this.txtEditGender = txtEditGender;
        this.txtEditPinCode = txtEditPinCode;
        this.txtEditState = txtEditState;
        this.txtEmail = txtEmail;
        this.txtPinCode = txtPinCode;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so layout_ attributes on the root tag are not turned into LayoutParams and
     * the ScrollView is returned unattached.
     */
    @NonNull
    public static ActivityEditBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so the inflater returns the ScrollView itself rather than
     * parent. parent still supplies LayoutParams, and the view is then added by hand. A true flag
     * with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityEditBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_basic_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child still throws once the root is already in
        // parent.
        return bind(root);
    }

    /**
     * The view passed in must be a ScrollView, or the final cast throws ClassCastException after
     * all children were found.
     */
    @NonNull
    public static ActivityEditBasicInformationBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in the written order and stop at the first null, so only the earliest
        // missing id is reported. A view of the wrong class under a matching id throws
        // ClassCastException on assignment instead.
        missingId: {
            id = R.id.btnEditBasic;
            Button btnEditBasic = ViewBindings.findChildViewById(rootView, id);
            if (btnEditBasic == null) {
                break missingId;
            }

            id = R.id.cardDOB;
            CardView cardDOB = ViewBindings.findChildViewById(rootView, id);
            if (cardDOB == null) {
                break missingId;
            }

            id = R.id.cardGender;
            CardView cardGender = ViewBindings.findChildViewById(rootView, id);
            if (cardGender == null) {
                break missingId;
            }

            id = R.id.cardPinCode;
            CardView cardPinCode = ViewBindings.findChildViewById(rootView, id);
            if (cardPinCode == null) {
                break missingId;
            }

            id = R.id.cardState;
            CardView cardState = ViewBindings.findChildViewById(rootView, id);
            if (cardState == null) {
                break missingId;
            }

            id = R.id.txtAddress;
            TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }

            id = R.id.txtCity;
            TextView txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txtDOB;
            TextView txtDOB = ViewBindings.findChildViewById(rootView, id);
            if (txtDOB == null) {
                break missingId;
            }

            id = R.id.txtEditAddress;
            EditText txtEditAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtEditAddress == null) {
                break missingId;
            }

            id = R.id.txtEditCity;
            EditText txtEditCity = ViewBindings.findChildViewById(rootView, id);
            if (txtEditCity == null) {
                break missingId;
            }

            id = R.id.txtEditDOB;
            EditText txtEditDOB = ViewBindings.findChildViewById(rootView, id);
            if (txtEditDOB == null) {
                break missingId;
            }

            id = R.id.txtEditEmail;
            EditText txtEditEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEditEmail == null) {
                break missingId;
            }

            id = R.id.txtEditGender;
            Spinner txtEditGender = ViewBindings.findChildViewById(rootView, id);
            if (txtEditGender == null) {
                break missingId;
            }

            id = R.id.txtEditPinCode;
            EditText txtEditPinCode = ViewBindings.findChildViewById(rootView, id);
            if (txtEditPinCode == null) {
                break missingId;
            }

            id = R.id.txtEditState;
            Spinner txtEditState = ViewBindings.findChildViewById(rootView, id);
            if (txtEditState == null) {
                break missingId;
            }

            id = R.id.txtEmail;
            TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txtPinCode;
            TextView txtPinCode = ViewBindings.findChildViewById(rootView, id);
            if (txtPinCode == null) {
                break missingId;
            }

            // Reached only after all 17 lookups returned views; the root cast happens here, last.
            return new ActivityEditBasicInformationBinding((ScrollView) rootView, btnEditBasic, cardDOB, cardGender,
                    cardPinCode, cardState, txtAddress, txtCity, txtDOB, txtEditAddress, txtEditCity, txtEditDOB,
                    txtEditEmail, txtEditGender, txtEditPinCode, txtEditState, txtEmail, txtPinCode);
        }
        // Resolves the id left by the failing lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never hold a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
