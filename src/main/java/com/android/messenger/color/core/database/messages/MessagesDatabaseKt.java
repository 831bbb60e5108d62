package com.android.messenger.color.core.database.messages;

/**
 * MessagesDatabase 관련 상수를 정의합니다.
 */
public final class MessagesDatabaseKt {
    /** 데이터베이스 버전. */
    public static final int DATABASE_VERSION = 5;
}
