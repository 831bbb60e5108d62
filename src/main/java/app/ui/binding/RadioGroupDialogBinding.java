/*
 * Inflates the radio-group dialog layout without a parent, then finds its RadioGroup by id and
 * casts the inflated root to ScrollView. That root is stored as both rootView and scrollContainer.
 * If the RadioGroup is missing, inflate throws a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout;
import app.resources2.ResourceIds;

public final class RadioGroupDialogBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final ScrollView scrollContainer;

    public RadioGroupDialogBinding(@NonNull ScrollView rootView, @NonNull RadioGroup radioGroup, @NonNull ScrollView scrollContainer) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.scrollContainer = scrollContainer;
    }

    @NonNull
    public static RadioGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached,
        // so the caller decides where it goes.
        View rootView = inflater.inflate(Layout.dialog_radio_group, null, false);
        RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, ResourceIds.dialog_radio_group);
        if (radioGroup != null) {
            // The cast throws ClassCastException if the layout root is not a ScrollView, and it
            // runs only after the RadioGroup has been found.
            ScrollView scrollView = (ScrollView) rootView;
            return new RadioGroupDialogBinding(scrollView, radioGroup, scrollView);
        } else {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ResourceIds.dialog_radio_group));
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
