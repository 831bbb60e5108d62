// Stand-in for ML Kit smart reply (not served): a loaded reply model.
package com.google.mlkit.nl.smartreply.internal;

import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;

import java.util.List;

public interface PredictorModel {
    boolean init();

    void release();

    SmartReplySuggestionResult suggest(List<TextMessage> textMessages, ReplyParams params);
}
