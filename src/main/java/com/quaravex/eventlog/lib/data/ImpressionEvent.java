/*
 * An impression event whose name is the given screen name plus "_imp". Until screen is called the
 * name is empty, so push does nothing.
 */
package com.quaravex.eventlog.lib.data;

import android.content.Context;

public class ImpressionEvent extends BaseEvent {

    public ImpressionEvent screen(String name) {
        this.eventName = name + "_imp";
        return this;
    }

    @Override
    public void push(Context context) {
        super.push(context);
    }
}
