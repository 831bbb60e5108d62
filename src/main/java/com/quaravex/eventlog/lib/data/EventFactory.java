package com.quaravex.eventlog.lib.data;

/**
 * Entry point for building events; each call returns a new event to fill and push.
 */
public class EventFactory {

    public static ImpressionEvent newImpressionEvent() {
        return new ImpressionEvent();
    }

    public static ActionEvent newActionEvent() {
        return new ActionEvent();
    }
}
