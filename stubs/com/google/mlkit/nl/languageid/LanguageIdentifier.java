// Stand-in for ML Kit language id (not served): identifies the language of a text.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface LanguageIdentifier extends Closeable {
    // The code ML Kit gives when no language is identified.
    String UNDETERMINED_LANGUAGE_TAG = "und";

    Task<String> identifyLanguage(String text);

    @Override
    void close();
}
