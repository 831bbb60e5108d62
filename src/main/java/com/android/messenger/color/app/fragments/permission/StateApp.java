package com.android.messenger.color.app.fragments.permission;

import entries.EnumEntries;

import kotlin.enums.a_2;

public enum StateApp {
   DEFAULT_SMS,
   CONTINUE_SMS,
   SETTING_SMS;

   /**
    * This is built once from values(), which returns a new array on every call.
    */
   private static final EnumEntries $ENTRIES = a_2.a(values());
}
