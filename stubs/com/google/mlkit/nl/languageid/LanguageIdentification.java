// Stand-in for ML Kit language id (not served): its model is not to be had here, so the client
// identifies no language for any text.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient(LanguageIdentificationOptions options) {
        return new LanguageIdentifier() {
            @Override
            public Task<String> identifyLanguage(String text) {
                return Tasks.forResult(UNDETERMINED_LANGUAGE_TAG);
            }

            @Override
            public void close() {
            }
        };
    }
}
