/*
 * Holds references to the views of a settings screen, all passed into one constructor and stored
 * as final fields, with getRoot returning the CoordinatorLayout root. Nothing is looked up or
 * checked here. Each argument is assigned to the field of the same name, so callers must pass
 * views in the constructor's exact order. Many parameters share a type, so swapping two of them
 * would still compile and would silently bind the wrong views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.ItemSettingMessage;
import com.android.messenger.color.core.ui.views.MyAppCompatCheckbox;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;

public final class SettingsScreenBinding implements ViewBinding {

    /**
     * This is the view getRoot returns. secondContainer has the same type but is a separate field.
     */
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Ordinal words in the field names skip values and do not line up across types; for example,
     * there is a secondTitle but no firstTitle, and thirteenthRow follows eleventhRow. Match views
     * by their position in the constructor, not by number.
     */
    @NonNull
    public final MyAppCompatCheckbox firstCheckbox;
    @NonNull
    public final RelativeLayout firstRow;
    /**
     * Setting entries are typed as ItemSettingMessage rather than as plain rows or text, so
     * anything done to them goes through that class's own API.
     */
    @NonNull
    public final ItemSettingMessage firstSetting;
    @NonNull
    public final RelativeLayout secondRow;
    @NonNull
    public final MyTextView secondTitle;
    /**
     * Shares root's type but is never returned by getRoot; code that needs the screen's root must
     * use root.
     */
    @NonNull
    public final CoordinatorLayout secondContainer;
    @NonNull
    public final RelativeLayout thirdRow;
    @NonNull
    public final MyTextView thirdTitle;
    @NonNull
    public final RelativeLayout fourthRow;
    @NonNull
    public final MyTextView fourthTitle;
    /**
     * This is the only MyTextView not named as a title; it sits between fourthTitle and
     * secondCheckbox in the constructor.
     */
    @NonNull
    public final MyTextView fourthValue;
    @NonNull
    public final MyAppCompatCheckbox secondCheckbox;
    @NonNull
    public final RelativeLayout fifthRow;
    @NonNull
    public final ItemSettingMessage secondSetting;
    @NonNull
    public final RelativeLayout sixthRow;
    @NonNull
    public final MyTextView sixthTitle;
    @NonNull
    public final RelativeLayout seventhRow;
    @NonNull
    public final ItemSettingMessage thirdSetting;
    @NonNull
    public final ItemSettingMessage fourthSetting;
    @NonNull
    public final RelativeLayout eighthRow;
    @NonNull
    public final MyTextView eighthTitle;
    @NonNull
    public final RelativeLayout ninthRow;
    @NonNull
    public final MyTextView ninthTitle;
    @NonNull
    public final ItemSettingMessage fifthSetting;
    @NonNull
    public final RelativeLayout tenthRow;
    @NonNull
    public final ItemSettingMessage sixthSetting;
    @NonNull
    public final RelativeLayout eleventhRow;
    @NonNull
    public final MyTextView eleventhTitle;
    @NonNull
    public final MyTextView twelfthTitle;
    @NonNull
    public final RelativeLayout thirteenthRow;
    @NonNull
    public final MyTextView thirteenthTitle;
    @NonNull
    public final MyTextView fourteenthTitle;
    @NonNull
    public final MyTextView fifteenthTitle;
    @NonNull
    public final MyTextView sixteenthTitle;
    @NonNull
    public final MyTextView seventeenthTitle;
    @NonNull
    public final MyAppCompatCheckbox thirdCheckbox;
    @NonNull
    public final RelativeLayout eighteenthRow;
    @NonNull
    public final MyAppCompatCheckbox fourthCheckbox;
    @NonNull
    public final RelativeLayout nineteenthRow;
    @NonNull
    public final MyAppCompatCheckbox fifthCheckbox;
    @NonNull
    public final RelativeLayout twentiethRow;
    @NonNull
    public final RelativeLayout twentyFirstRow;
    @NonNull
    public final MyAppCompatCheckbox sixthCheckbox;
    @NonNull
    public final RelativeLayout twentySecondRow;
    @NonNull
    public final MyAppCompatCheckbox seventhCheckbox;
    @NonNull
    public final RelativeLayout twentyThirdRow;
    /**
     * Typed as the platform CheckBox, unlike the other checkboxes, which are MyAppCompatCheckbox;
     * code that handles all checkboxes together must not assume this one is a MyAppCompatCheckbox.
     */
    @NonNull
    public final CheckBox legacyCheckbox;
    @NonNull
    public final RelativeLayout twentyFourthRow;
    @NonNull
    public final MyTextView eighteenthTitle;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MyAppCompatCheckbox eighthCheckbox;
    @NonNull
    public final RelativeLayout twentyFifthRow;
    @NonNull
    public final MyAppCompatCheckbox ninthCheckbox;
    @NonNull
    public final RelativeLayout twentySixthRow;
    @NonNull
    public final MyTextView nineteenthTitle;
    @NonNull
    public final MyTextView twentiethTitle;
    @NonNull
    public final MyTextView twentyFirstTitle;
    @NonNull
    public final MyTextView twentySecondTitle;
    @NonNull
    public final RelativeLayout lastRow;

    public SettingsScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull MyAppCompatCheckbox firstCheckbox,
            @NonNull RelativeLayout firstRow,
            @NonNull ItemSettingMessage firstSetting,
            @NonNull RelativeLayout secondRow,
            @NonNull MyTextView secondTitle,
            @NonNull CoordinatorLayout secondContainer,
            @NonNull RelativeLayout thirdRow,
            @NonNull MyTextView thirdTitle,
            @NonNull RelativeLayout fourthRow,
            @NonNull MyTextView fourthTitle,
            @NonNull MyTextView fourthValue,
            @NonNull MyAppCompatCheckbox secondCheckbox,
            @NonNull RelativeLayout fifthRow,
            @NonNull ItemSettingMessage secondSetting,
            @NonNull RelativeLayout sixthRow,
            @NonNull MyTextView sixthTitle,
            @NonNull RelativeLayout seventhRow,
            @NonNull ItemSettingMessage thirdSetting,
            @NonNull ItemSettingMessage fourthSetting,
            @NonNull RelativeLayout eighthRow,
            @NonNull MyTextView eighthTitle,
            @NonNull RelativeLayout ninthRow,
            @NonNull MyTextView ninthTitle,
            @NonNull ItemSettingMessage fifthSetting,
            @NonNull RelativeLayout tenthRow,
            @NonNull ItemSettingMessage sixthSetting,
            @NonNull RelativeLayout eleventhRow,
            @NonNull MyTextView eleventhTitle,
            @NonNull MyTextView twelfthTitle,
            @NonNull RelativeLayout thirteenthRow,
            @NonNull MyTextView thirteenthTitle,
            @NonNull MyTextView fourteenthTitle,
            @NonNull MyTextView fifteenthTitle,
            @NonNull MyTextView sixteenthTitle,
            @NonNull MyTextView seventeenthTitle,
            @NonNull MyAppCompatCheckbox thirdCheckbox,
            @NonNull RelativeLayout eighteenthRow,
            @NonNull MyAppCompatCheckbox fourthCheckbox,
            @NonNull RelativeLayout nineteenthRow,
            @NonNull MyAppCompatCheckbox fifthCheckbox,
            @NonNull RelativeLayout twentiethRow,
            @NonNull RelativeLayout twentyFirstRow,
            @NonNull MyAppCompatCheckbox sixthCheckbox,
            @NonNull RelativeLayout twentySecondRow,
            @NonNull MyAppCompatCheckbox seventhCheckbox,
            @NonNull RelativeLayout twentyThirdRow,
            @NonNull CheckBox legacyCheckbox,
            @NonNull RelativeLayout twentyFourthRow,
            @NonNull MyTextView eighteenthTitle,
            @NonNull MaterialToolbar toolbar,
            @NonNull MyAppCompatCheckbox eighthCheckbox,
            @NonNull RelativeLayout twentyFifthRow,
            @NonNull MyAppCompatCheckbox ninthCheckbox,
            @NonNull RelativeLayout twentySixthRow,
            @NonNull MyTextView nineteenthTitle,
            @NonNull MyTextView twentiethTitle,
            @NonNull MyTextView twentyFirstTitle,
            @NonNull MyTextView twentySecondTitle,
            @NonNull RelativeLayout lastRow
    ) {
        this.root = root;
        this.progressBar = progressBar;
        this.firstCheckbox = firstCheckbox;
        this.firstRow = firstRow;
        this.firstSetting = firstSetting;
        this.secondRow = secondRow;
        this.secondTitle = secondTitle;
        this.secondContainer = secondContainer;
        this.thirdRow = thirdRow;
        this.thirdTitle = thirdTitle;
        this.fourthRow = fourthRow;
        this.fourthTitle = fourthTitle;
        this.fourthValue = fourthValue;
        this.secondCheckbox = secondCheckbox;
        this.fifthRow = fifthRow;
        this.secondSetting = secondSetting;
        this.sixthRow = sixthRow;
        this.sixthTitle = sixthTitle;
        this.seventhRow = seventhRow;
        this.thirdSetting = thirdSetting;
        this.fourthSetting = fourthSetting;
        this.eighthRow = eighthRow;
        this.eighthTitle = eighthTitle;
        this.ninthRow = ninthRow;
        this.ninthTitle = ninthTitle;
        this.fifthSetting = fifthSetting;
        this.tenthRow = tenthRow;
        this.sixthSetting = sixthSetting;
        this.eleventhRow = eleventhRow;
        this.eleventhTitle = eleventhTitle;
        this.twelfthTitle = twelfthTitle;
        this.thirteenthRow = thirteenthRow;
        this.thirteenthTitle = thirteenthTitle;
        this.fourteenthTitle = fourteenthTitle;
        this.fifteenthTitle = fifteenthTitle;
        this.sixteenthTitle = sixteenthTitle;
        this.seventeenthTitle = seventeenthTitle;
        this.thirdCheckbox = thirdCheckbox;
        this.eighteenthRow = eighteenthRow;
        this.fourthCheckbox = fourthCheckbox;
        this.nineteenthRow = nineteenthRow;
        this.fifthCheckbox = fifthCheckbox;
        this.twentiethRow = twentiethRow;
        this.twentyFirstRow = twentyFirstRow;
        this.sixthCheckbox = sixthCheckbox;
        this.twentySecondRow = twentySecondRow;
        this.seventhCheckbox = seventhCheckbox;
        this.twentyThirdRow = twentyThirdRow;
        this.legacyCheckbox = legacyCheckbox;
        this.twentyFourthRow = twentyFourthRow;
        this.eighteenthTitle = eighteenthTitle;
        this.toolbar = toolbar;
        this.eighthCheckbox = eighthCheckbox;
        this.twentyFifthRow = twentyFifthRow;
        this.ninthCheckbox = ninthCheckbox;
        this.twentySixthRow = twentySixthRow;
        this.nineteenthTitle = nineteenthTitle;
        this.twentiethTitle = twentiethTitle;
        this.twentyFirstTitle = twentyFirstTitle;
        this.twentySecondTitle = twentySecondTitle;
        this.lastRow = lastRow;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns root, the outer CoordinatorLayout, not secondContainer.
        return this.root;
    }
}
