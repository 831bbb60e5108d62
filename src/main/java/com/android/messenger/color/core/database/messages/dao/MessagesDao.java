package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.Message;
import com.android.messenger.color.core.database.messages.entities.RecycleBinMessage;

import java.util.List;

/**
 * The cached messages (table messages) and the recycle bin marks (table recycle_bin_messages).
 * Thread lists are ordered by date, oldest first.
 */
public interface MessagesDao {

    void insertOrUpdate(Message message);

    void insertMessages(Message... messages);

    void insertRecycleBinEntry(RecycleBinMessage recycleBinMessage);

    List<Message> getThreadMessages(long threadId);

    List<Message> getNonRecycledThreadMessages(long threadId);

    List<Message> getThreadMessagesFromRecycleBin(long threadId);

    List<Message> getScheduledThreadMessages(long threadId);

    List<Message> getMessagesWithText(String text);

    /**
     * Messages moved to the recycle bin before the given time (milliseconds).
     */
    List<Message> getOldRecycleBinMessages(long timestamp);

    void markThreadRead(long threadId);

    void markThreadUnread(long threadId);

    void delete(long id);

    void deleteThreadMessages(long threadId);

    void deleteFromRecycleBin(long id);

    void deleteThreadMessagesFromRecycleBin(long threadId);
}
