package spam

import com.android.messenger.color.core.database.messages.dao.SpamMessageDao

/**
 * The spam-message store (one row per thread in the spam_message table), reached through its DAO.
 */
class SpamMessageRepository(val spamMessageDao: SpamMessageDao)
