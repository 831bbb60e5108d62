/*
 * Declares category record access: typed or raw Flow queries for observing categories, plus
 * suspending bulk reads, inserts, deletes and a topic-selection update that each take a Kotlin
 * Continuation.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * 카테고리 엔티티에 대한 DB 접근 인터페이스입니다.
 */
public interface CategoryDao {
   /**
    * Only this query returns a typed Flow of category lists; the others are raw.
    */
   public Flow<List<CategoryEntity>> loadAllByType(String type);

   public Flow loadAll();

   public Flow loadActiveTopic();

   public Flow loadItem(int categoryId);

   public Object getAll(Continuation<? super List<CategoryEntity>> continuation);

   public Object insertAll(List<CategoryEntity> list, Continuation<? super Unit> continuation);

   public Object deleteAll(ArrayList<CategoryEntity> arrayList, Continuation<? super Integer> continuation);

   public Object updateSelectedTopic(List<CategoryEntity> list, Continuation<? super Unit> continuation);
}
