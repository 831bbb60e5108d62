/*
 * Three fixed states, with a Kotlin EnumEntries list built once from values() in declaration
 * order.
 */
package com.android.messenger.color.app.fragments.permission;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum StateApp {
   DEFAULT_SMS,
   CONTINUE_SMS,
   SETTING_SMS;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
