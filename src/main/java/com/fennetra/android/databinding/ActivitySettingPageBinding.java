/*
 * Binds eleven required views of the activity_setting_page layout to final fields, with a
 * ScrollView rather than a ConstraintLayout as root. inflate builds the tree and passes the root
 * to bind, which looks each view up by id in declared field order and throws with the resource
 * name of the first one not found. The binding holds references only: it sets no listeners or
 * checked state on the switches, radio buttons or radio group, so their values come from the
 * layout and the caller.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennetra.android.R;

public final class ActivitySettingPageBinding implements ViewBinding {
    /**
     * The root is a ScrollView; a ScrollView hosts one direct child, so the lookups below find
     * views inside that child.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView amountBonusMoney;

    @NonNull
    public final CardView bonus;

    @NonNull
    public final CardView date;

    /**
     * hl and mdyhmsa are RadioButtons bound separately from radioGroup; whether they sit inside
     * that group depends on the layout, which this class does not check.
     */
    @NonNull
    public final RadioButton hl;

    @NonNull
    public final TextView languageDescription;

    /**
     * languageswitch and soundSwitch are AppCompat SwitchCompat views, so their state is read with
     * isChecked as on any CompoundButton.
     */
    @NonNull
    public final SwitchCompat languageswitch;

    @NonNull
    public final RadioButton mdyhmsa;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SwitchCompat soundSwitch;

    @NonNull
    public final CardView time;

    @NonNull
    public final TextView timeDescription;

    /**
     * Private; only bind creates instances, and only after every lookup has succeeded.
     */
    private ActivitySettingPageBinding(@NonNull ScrollView rootView,
            @NonNull TextView amountBonusMoney, @NonNull CardView bonus, @NonNull CardView date,
            @NonNull RadioButton hl, @NonNull TextView languageDescription,
            @NonNull SwitchCompat languageswitch, @NonNull RadioButton mdyhmsa,
            @NonNull RadioGroup radioGroup, @NonNull SwitchCompat soundSwitch,
            @NonNull CardView time, @NonNull TextView timeDescription) {
        this.rootView = rootView;
        this.amountBonusMoney = amountBonusMoney;
        this.bonus = bonus;
        this.date = date;
        this.hl = hl;
        this.languageDescription = languageDescription;
        this.languageswitch = languageswitch;
        this.mdyhmsa = mdyhmsa;
        this.radioGroup = radioGroup;
        this.soundSwitch = soundSwitch;
        this.time = time;
        this.timeDescription = timeDescription;
    }

    /**
     * Returns the ScrollView, so a caller expecting a ConstraintLayout root, as the other bindings
     * give, must not cast it.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the layout's ScrollView even when
        // parent is given; parent only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_setting_page, parent, false);
        // parent must be non-null on this path, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ScrollView at the top of this layout; any other root type throws a
     * ClassCastException at the final cast once all lookups pass.
     */
    @NonNull
    public static ActivitySettingPageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.amountBonusMoney;
            TextView amountBonusMoney = ViewBindings.findChildViewById(rootView, id);
            if (amountBonusMoney == null) {
                break missingId;
            }

            id = R.id.bonus;
            CardView bonus = ViewBindings.findChildViewById(rootView, id);
            if (bonus == null) {
                break missingId;
            }

            id = R.id.date;
            CardView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // The ids hl and mdyhmsa are used exactly as the layout declares them; renaming either
            // in the layout makes this lookup fail at run time with the error below.
            id = R.id.hl;
            RadioButton hl = ViewBindings.findChildViewById(rootView, id);
            if (hl == null) {
                break missingId;
            }

            id = R.id.languageDescription;
            TextView languageDescription = ViewBindings.findChildViewById(rootView, id);
            if (languageDescription == null) {
                break missingId;
            }

            id = R.id.languageswitch;
            SwitchCompat languageswitch = ViewBindings.findChildViewById(rootView, id);
            if (languageswitch == null) {
                break missingId;
            }

            id = R.id.mdyhmsa;
            RadioButton mdyhmsa = ViewBindings.findChildViewById(rootView, id);
            if (mdyhmsa == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.soundSwitch;
            SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
            if (soundSwitch == null) {
                break missingId;
            }

            id = R.id.time;
            CardView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.timeDescription;
            TextView timeDescription = ViewBindings.findChildViewById(rootView, id);
            if (timeDescription == null) {
                break missingId;
            }

            // The cast to ScrollView matches the declared type of rootView.
            return new ActivitySettingPageBinding((ScrollView) rootView, amountBonusMoney, bonus,
                    date, hl, languageDescription, languageswitch, mdyhmsa, radioGroup, soundSwitch,
                    time, timeDescription);
        }
        // id still holds the first failed lookup; for example, a missing radioGroup is reported
        // even if soundSwitch is also absent, since the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
