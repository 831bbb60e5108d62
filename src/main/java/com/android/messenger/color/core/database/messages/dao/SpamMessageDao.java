/*
 * Declares operations on spam-message entries keyed by a thread id: upsert, delete, and
 * single-entry lookup.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.SpamMessageEntity;

public interface SpamMessageDao {

    void insertOrUpdate(SpamMessageEntity entity);

    void deleteFromSpamMessage(long threadId);

    SpamMessageEntity getSpamMessage(long threadId);
}
