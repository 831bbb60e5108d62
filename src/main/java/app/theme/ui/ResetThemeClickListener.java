/*
 * On click, resets the fragment's theme model to its default and then dismisses the given dialog.
 */
package app.theme.ui;

import android.view.View;

import com.android.messenger.color.app.fragments.my_theme.MyListThemeFragment;
import com.android.messenger.color.core.models.ThemeAppModel;

import androidx.appcompat.app.AlertDialog;

public final class ResetThemeClickListener implements View.OnClickListener {

    public final MyListThemeFragment fragment;
    public final AlertDialog alertDialog;

    public ResetThemeClickListener(MyListThemeFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        ThemeAppModel themeAppModel = fragment.getThemeAppModel();
        if (themeAppModel != null) {
            themeAppModel.resetThemToDefault();
        }
        // The dialog is dismissed even when the fragment has no theme model.
        alertDialog.dismiss();
    }
}
