/*
 * Runs after a model suggestion finishes. A null result becomes a failed task. Otherwise the
 * result's zza() code maps to a zzku status, the non-success cases are logged, timing and reply
 * count are recorded through SmartReplyGeneratorImpl.recordSuggestionResult, and a task completed
 * with the same result is returned. The fields carry the start uptime, the thick-client flag and
 * the load flag captured when the request was made.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.k_2;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzku;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmp;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmr;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;

import j8.k0_2;

import sa.h_2;
import sa.i_2;
import sa.t_2;

final class SuggestionContinuation implements h_2 {

  private final zzmp taskRunner;
  private final zzmr metricsLogger;
  private final long startTimeMillis;
  private final boolean useThickClient;
  private final boolean needsLoad;

  public SuggestionContinuation(
      zzmp taskRunner,
      zzmr metricsLogger,
      long startTimeMillis,
      boolean useThickClient,
      boolean needsLoad) {
    this.taskRunner = taskRunner;
    this.metricsLogger = metricsLogger;
    this.startTimeMillis = startTimeMillis;
    this.useThickClient = useThickClient;
    this.needsLoad = needsLoad;
  }

  @Override
  public final i_2 then(Object o) {
    SmartReplySuggestionResult result = (SmartReplySuggestionResult) o;
    t_2 resultTask;
    // A null result gives a task failed with MlKitException, and this path records nothing.
    if (result == null) {
      resultTask = k0_2.x(new MlKitException("Failed to generate smart reply"));
    } else {
      zzku status;
      // Codes 1 and 2 log at info level only, while 3 and any unknown code log an error. Every
      // code, including the unknown ones, still returns the result as a successful task.
      switch (result.zza()) {
        case 0:
          status = zzku.NO_ERROR;
          break;
        case 1: {
          status = zzku.STATUS_SENSITIVE_TOPIC;
          k_2 logger = SmartReplyGeneratorImpl.getLogger();
          if (logger.a(4)) {
            Log.i("SmartReply", logger.c("Not passing Expander filter"));
          }
          break;
        }
        case 2: {
          status = zzku.STATUS_QUALITY_THRESHOLDED;
          k_2 logger = SmartReplyGeneratorImpl.getLogger();
          if (logger.a(4)) {
            Log.i("SmartReply", logger.c("No good answers"));
          }
          break;
        }
        case 3:
          status = zzku.STATUS_INTERNAL_ERROR;
          SmartReplyGeneratorImpl.getLogger().b("SmartReply", "Engine error");
          break;
        default:
          status = zzku.STATUS_INTERNAL_ERROR;
          SmartReplyGeneratorImpl.getLogger().b("SmartReply", "Engine unknown error");
          break;
      }
      // The elapsed time is uptime now minus startTimeMillis; for example, a request started at
      // 5000 and finished at 5300 records 300.
      SmartReplyGeneratorImpl.recordSuggestionResult(
          taskRunner,
          metricsLogger,
          SystemClock.elapsedRealtime() - startTimeMillis,
          status,
          result.getSuggestions().size(),
          useThickClient,
          needsLoad);

      resultTask = k0_2.y(result);
    }
    return resultTask;
  }
}
