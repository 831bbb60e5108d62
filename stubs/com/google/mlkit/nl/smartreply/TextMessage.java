// Stand-in for ML Kit smart reply (not served): one message of the conversation a reply is
// suggested for.
package com.google.mlkit.nl.smartreply;

public class TextMessage {
    private final String messageText;
    private final long timestampMillis;

    private TextMessage(String messageText, long timestampMillis) {
        this.messageText = messageText;
        this.timestampMillis = timestampMillis;
    }

    public static TextMessage createForLocalUser(String messageText, long timestampMillis) {
        return new TextMessage(messageText, timestampMillis);
    }

    public static TextMessage createForRemoteUser(String messageText, long timestampMillis, String userId) {
        return new TextMessage(messageText, timestampMillis);
    }

    public String getMessageText() {
        return messageText;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}
