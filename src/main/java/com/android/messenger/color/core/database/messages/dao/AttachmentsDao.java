package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.Attachment;

import java.util.List;

/**
 * 첨부파일 엔티티에 대한 DB 접근 인터페이스입니다.
 */
public interface AttachmentsDao {
   /**
    * Unlike the other DAOs, this call does not suspend; it returns the list directly.
    */
   public List<Attachment> getAll();
}
