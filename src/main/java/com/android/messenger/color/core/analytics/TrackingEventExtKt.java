/*
 * Static helpers that turn a UI interaction into an action event. Each public track method checks
 * its arguments for null, builds an action name (either fixed or a prefix joined to a number), and
 * picks an action type of click, long_click or select. It then hands these with the screen to
 * trackAction, which builds the event through the EventFactory builder and pushes it.
 * setUserProperty takes another route and writes a user property to Firebase Analytics instead.
 */
package com.android.messenger.color.core.analytics;

import android.content.Context;

import com.quaravex.eventlog.lib.data.EventFactory;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingEventExtKt {

    public static final void trackClickAction(Context context, String screen, String actionName) {

        // Fails with an exception naming the parameter when null is passed; the label <this>
        // stands for the context receiver.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(actionName, "actionName");

        trackAction(context, screen, actionName,  "click");

    }

    public static final void trackLongClickAction(Context context, String screen, String actionName) {

        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(actionName, "actionName");

        trackAction(context, screen, actionName, "long_click");

    }

    public static final void trackSelectAction(Context context, String screen, String actionName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(actionName, "actionName");

        trackAction(context, screen, actionName, "select");

    }

    /**
     * The action name is BTN_CUSTOM_ plus the number, so a timeUsed of 5 gives btn_custom_5, and a
     * negative value keeps its minus sign, as in btn_custom_-1.
     */
    public static final void trackClickCustomAction(Context context, String screen, long timeUsed) {

        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String typeCustom = ActionsConstant.BTN_CUSTOM_ + timeUsed;

        trackAction(context, screen, typeCustom, "click");

    }

    public static final void trackClickActiveAction(Context context, String screen, long timeActive) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String typeActive = ActionsConstant.BTN_ACTIVE_ + timeActive;

        trackAction(context, screen, typeActive, "click");
    }


    public static final void trackClickDownloadAction(Context context, String screen, long id) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String download = ActionsConstant.BTN_DOWNLOAD_ + id;

        trackAction(context, screen, download, "click");
    }

    /**
     * Unlike the download helper, this adds no prefix: an id of 7 is sent as the bare name 7, so
     * only the screen tells these events apart from other numeric names.
     */
    public static final void trackApplyAvatarAction(Context context, String screen, long id) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String apply = id + "";

        trackAction(context, screen, apply, "click");
    }

    public static final void trackApplyButtonAction(Context context, String screen, int type) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String apply = type + "";

        trackAction(context, screen, apply, "click");
    }

    /**
     * The two overloads differ only in the type of the name: the int version turns 2 into the name
     * 2, while the String version sends the name as given.
     */
    public static final void trackApplyRingtoneAction(Context context, String screen, int type) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String apply = type + "";

        trackAction(context, screen, apply, "click");
    }

    public static final void trackApplyRingtoneAction(Context context, String screen, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(name, "name");

        trackAction(context, screen, name, "click");
    }

    /**
     * The property is written to the Firebase Analytics instance, not to the event log used by
     * trackAction; callers supply the keys, for example those in UserPropertyConstant.
     */
    public static final void setUserProperty(Context context, String key, String value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).setUserProperty(key, value);
    }

    /**
     * Does no null checks of its own, unlike the helpers above; it sets the screen, type and name
     * on a new action event and pushes it with the context.
     */
    public static final void trackAction(Context context, String screen, String actionName, String actionType) {
        EventFactory.newActionEvent()
                .screen(screen)
                .type(actionType)
                .name(actionName)
                .push(context);
    }
}
