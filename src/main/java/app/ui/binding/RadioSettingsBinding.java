/*
 * Holds a ScrollView root and exposes one MyCompatRadioButton as radioButton. The constructor also
 * receives a RadioGroup and a second button, and only the first button argument is stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.android.messenger.color.core.ui.views.MyCompatRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioSettingsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MyCompatRadioButton radioButton;

    public RadioSettingsBinding(ScrollView scrollView, RadioGroup radioGroup, MyCompatRadioButton myCompatRadioButton, MyCompatRadioButton myCompatRadioButton2) {
        this.rootView = scrollView;
        this.radioButton = myCompatRadioButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
