/*
 * Declares bubble record access as Flow-returning queries and suspending operations that each take
 * a Kotlin Continuation. Lookups key bubbles by an int id, while the four targeted updates take a
 * long id.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.BubbleEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * 버블 엔티티에 대한 DB 접근 인터페이스입니다.
 *
 * 다음 연산을 제공합니다:
 * - 기본 조회/삽입/수정/삭제 연산
 * - 버블 관련 특수 연산들 (다운로드 상태, 해제 상태 등)
 */
public interface BubbleDao {
   /**
    * The Flow is raw, so collectors must cast what it emits.
    */
   public Flow loadAll();

   public Flow loadAllItem(String categoryCode);

   public Flow loadItem(int bubbleId);

   public Object getAll(Continuation<? super List<BubbleEntity>> continuation);

   public Object getItemId(int bubbleId, Continuation<? super BubbleEntity> continuation);

   /**
    * Like every suspending method here, the Object return is either the result or a suspension
    * marker; the Long result arrives through the continuation.
    */
   public Object insert(BubbleEntity bubbleEntity, Continuation<? super Long> continuation);

   public Object insertAll(List<BubbleEntity> list, Continuation<? super Unit> continuation);

   public Object update(BubbleEntity bubbleEntity, Continuation<? super Integer> continuation);

   public Object updateAll(List<BubbleEntity> list, Continuation<? super Integer> continuation);

   public Object delete(BubbleEntity bubbleEntity, Continuation<? super Integer> continuation);

   public Object deleteAll(List<BubbleEntity> list, Continuation<? super Integer> continuation);

   /**
    * Sets the downloaded flag for one id; completion is signalled with Unit.
    */
   public Object updateDownloaded(long bubbleId, boolean downloaded, Continuation<? super Unit> continuation);

   public Object updateBubbleUnlock(long bubbleId, Continuation<? super Unit> continuation);

   public Object updateLastActiveBubble(long bubbleId, long lastActiveAt, Continuation<? super Unit> continuation);

   public Object updateActiveBubble(long bubbleId, Continuation<? super Unit> continuation);
}
