/*
 * Holds the property key that marks a transition view as mirrored, plus an array containing that
 * key.
 */
package com.android.messenger.color.core.ui.transitions;

public final class SharedFadeKt {
   private static final String PROPNAME_IS_MIRROR = "com.example.android.motion.demo:is_mirror";
   static final String[] MIRROR_PROPERTIES = new String[]{"com.example.android.motion.demo:is_mirror"};
}
