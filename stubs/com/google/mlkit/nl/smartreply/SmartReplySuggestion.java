// Stand-in for ML Kit smart reply (not served): one suggested reply. zza() is the published SDK's
// own name for the suggestion's confidence, which the code compares.
package com.google.mlkit.nl.smartreply;

public class SmartReplySuggestion {
    private final String text;
    private final float confidence;

    public SmartReplySuggestion(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public final float zza() {
        return confidence;
    }
}
