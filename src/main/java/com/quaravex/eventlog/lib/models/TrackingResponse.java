package com.quaravex.eventlog.lib.models;

/**
 * The tracking server's answer to one sent event.
 */
public class TrackingResponse {
    public int code;
    public String message;

    @Override
    public String toString() {
        return "TrackingResponse{code=" + code + ", message=" + message + "}";
    }
}
