/*
 * Builds a Context whose resources follow a requested language. It reads the current locale from
 * the given context's Configuration through the legacy locale field and, when the language
 * differs, sets a new Locale with setLocale. It then creates a configuration context from that
 * Configuration and wraps it in a new MyContextWrapper.
 */
package com.android.messenger.color.core.utility.helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MyContextWrapper extends ContextWrapper {
    public MyContextWrapper(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final Locale getSystemLocale(Configuration config) {
        LocaleList locales = config.getLocales();
        return locales.get(0);
    }

    private final Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    private final void setSystemLocale(Configuration config, Locale targetLocale) {
        config.setLocale(targetLocale);
    }

    private final void setSystemLocaleLegacy(Configuration config, Locale targetLocale) {
        config.locale = targetLocale;
    }

    public final ContextWrapper wrap(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");

        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();


        Intrinsics.checkNotNull(configuration);
        Locale locale = getSystemLocaleLegacy(configuration);


        // An empty language keeps the current locale, as does a language equal to the current one,
        // such as "en" when the locale is en_US; a configuration context is still created in both
        // cases.
        if (!Intrinsics.areEqual(language, "")) {
            Intrinsics.checkNotNull(locale);
            if (!Intrinsics.areEqual(locale.getLanguage(), language)) {

                Locale newLocale = new Locale(language);
                // setDefault changes the process-wide default Locale, so locale-sensitive
                // formatting elsewhere in the app follows the new language too.
                Locale.setDefault(newLocale);
                setSystemLocale(configuration, newLocale);
            }
        }


        Context ctx2 = context.createConfigurationContext(configuration);

        Intrinsics.checkNotNullExpressionValue(ctx2, "createConfigurationContext(...)");
        return new MyContextWrapper(ctx2);
    }
}
