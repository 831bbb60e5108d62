// Stand-in for ML Kit smart reply (not served): its model is not to be had here, so the client
// answers every conversation with no suggestions.
package com.google.mlkit.nl.smartreply;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public final class SmartReply {
    private SmartReply() {
    }

    public static SmartReplyGenerator getClient() {
        return new SmartReplyGenerator() {
            @Override
            public Task<SmartReplySuggestionResult> suggestReplies(List<TextMessage> conversation) {
                return Tasks.forResult(new SmartReplySuggestionResult(
                        Collections.emptyList(), SmartReplySuggestionResult.STATUS_NO_REPLY));
            }

            @Override
            public void close() {
            }
        };
    }
}
