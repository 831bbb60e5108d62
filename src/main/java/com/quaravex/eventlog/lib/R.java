package com.quaravex.eventlog.lib;

public final class R {
}
