/*
 * Handles clicks on the language settings screen; the action code fixed at construction decides
 * whether a click navigates back or applies the locale selected in one of the fragment's two
 * language adapters. Any code other than 0 or 1, such as 2, takes the default branch.
 */
package com.android.messenger.color.app.fragments.language;

import android.view.View;

import com.android.messenger.color.core.utility.extensions.ScreenNaviExtKt;

import java.util.Locale;


import app.language.picker.LanguageAdapter;


import kotlin.jvm.internal.Intrinsics;

public final class LanguageSettingClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageSettingFragment fragment;
    
    public LanguageSettingClickListener(LanguageSettingFragment fragment, int i) {
        super();
        action = i;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        int action = this.action;
        LanguageSettingFragment fragment = this.fragment;
        // 0: back, 1: confirm the first language list, otherwise: confirm the second language list
        switch (action) {
            case 0:
                {
                    ScreenNaviExtKt.goBack(fragment);
                    return;
                }
            case 1:
                {
                    // Both confirm branches log the same click event before reading their adapter,
                    // so the event is sent even if the adapter turns out to be unset.
                    fragment.pushActionEvent("click", "btn_done");
                    LanguageAdapter adapterLanguage = fragment.adapterLanguage;
                    if (adapterLanguage == null) {
                        // Throws the Kotlin uninitialized-property exception naming
                        // adapterLanguage, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("adapterLanguage");
                        throw null;
                    }
                    Locale locale = adapterLanguage.getSelectedLocale();
                    // The chosen locale goes to the fragment's applyLocale, the same call the
                    // default branch makes.
                    fragment.applyLocale(locale);
                    return;
                }
            default:
                {
                    fragment.pushActionEvent("click", "btn_done");
                    LanguageAdapter adapterNewLanguage = fragment.adapterNewLanguage;
                    if (adapterNewLanguage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterNewLanguage");
                        throw null;
                    }
                    Locale locale = adapterNewLanguage.getSelectedLocale();
                    fragment.applyLocale(locale);
                    return;
                }
        }
    }
}
