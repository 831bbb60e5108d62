package com.android.messenger.color.core.database.messages.dao;

import android.content.Context;

import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.models.ConversationWithSnippetOverride;

import java.util.List;

/**
 * The cached conversations, one row per phone thread (table conversations).
 */
public interface ConversationsDao {

    long insertOrUpdate(Conversation conversation);

    /**
     * Each row with the body of its thread's latest stored message when the user wrote it, in the
     * ":@#$:" form ConversationWithSnippetOverride reads (the flag is 1 for a draft).
     */
    List<ConversationWithSnippetOverride> getNonArchivedWithLatestSnippet();

    List<ConversationWithSnippetOverride> getAllArchivedWithLatestSnippet();

    /**
     * The context gives the "You: " snippet text.
     */
    List<Conversation> getNonArchived(Context context);

    List<Conversation> getAllArchived(Context context);

    /**
     * Returns null when no row has that thread id.
     */
    Conversation getConversationWithThreadId(long threadId);

    List<Conversation> getConversationsWithText(String text);

    void updateArchivedStatus(long threadId, boolean archived);

    void markRead(long threadId);

    void markUnread(long threadId);

    void deleteThreadId(long threadId);
}
