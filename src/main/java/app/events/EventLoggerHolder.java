/*
 * Holds one AppEventsLoggerImpl created from a context with a null second argument, alongside a
 * default LoggerConfig constant.
 */
package app.events;

import android.content.Context;

public final class EventLoggerHolder {
    public static final LoggerConfig DEFAULT_CONFIG = new LoggerConfig(0, 0);
    public final AppEventsLoggerImpl logger;

    public EventLoggerHolder(Context context) {
        this.logger = new AppEventsLoggerImpl(context, (String) null);
    }
}
