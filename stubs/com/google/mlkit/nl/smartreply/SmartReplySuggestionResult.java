// Stand-in for ML Kit smart reply (not served): the outcome of one request.
package com.google.mlkit.nl.smartreply;

import java.util.List;

/**
 * Holds one smart reply request's suggestions and status code, returning both exactly as given.
 */
public class SmartReplySuggestionResult {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_NOT_SUPPORTED_LANGUAGE = 1;
    public static final int STATUS_NO_REPLY = 2;

    private final List<SmartReplySuggestion> suggestions;
    private final int status;

    public SmartReplySuggestionResult(List<SmartReplySuggestion> suggestions, int status) {
        this.suggestions = suggestions;
        this.status = status;
    }

    public List<SmartReplySuggestion> getSuggestions() {
        return suggestions;
    }

    public int getStatus() {
        return status;
    }
}
