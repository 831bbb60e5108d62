// Stand-in for ML Kit smart reply (not served): the options of one suggest call. The code reads
// none of them.
package com.google.mlkit.nl.smartreply.internal;

public final class ReplyParams {
}
