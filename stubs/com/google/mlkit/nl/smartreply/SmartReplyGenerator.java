// Stand-in for ML Kit smart reply (not served): a client that suggests replies to a conversation.
package com.google.mlkit.nl.smartreply;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.util.List;

public interface SmartReplyGenerator extends Closeable {
    Task<SmartReplySuggestionResult> suggestReplies(List<TextMessage> conversation);

    @Override
    void close();
}
