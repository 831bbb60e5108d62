/*
 * Runs a smart-reply request in two asynchronous stages. suggestReplies checks and trims the
 * conversation, then joins the newest texts into one string for language identification.
 * onLanguageIdentified then either answers at once for a non-English code, or pins the language's
 * LanguagePredictor, loads it and runs suggestion on the executor. Outcomes are reported through
 * the zzmp and the zzmr, with separate paths for failures and results. refCounter marks the
 * generator closed, and pinnedModels lists what close must unpin.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c8.c_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.k_2;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzah;
import com.google.android.gms.internal.mlkit_smart_reply_common.zziq;
import com.google.android.gms.internal.mlkit_smart_reply_common.zziy;
import com.google.android.gms.internal.mlkit_smart_reply_common.zziz;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzja;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzjb;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzkt;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzku;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmo;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmp;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmr;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzms;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.g_2;
import com.google.mlkit.common.sdkinternal.j_2;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.smartreply.SmartReplyGenerator;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.Executor;

import j8.k0_2;

import sa.b_2;
import sa.i_2;
import sa.t_2;

/**
 * The implementation of SmartReplyGenerator which delegates the requests to the models
 * loaded in its ModelManager to run suggestions.
 */
public class SmartReplyGeneratorImpl implements SmartReplyGenerator {

  public static final int DEFAULT_FLAGS = 0;
  private static final k_2 LOGGER = new k_2("SmartReply", "");
  private final PredictorModelManager modelManager;
  private final LanguageIdentifier languageIdentifier;
  private final zzmp taskRunner;
  private final b_2 refCounter;
  private final Executor executor;
  /**
   * As a set it holds each predictor at most once, so each one is pinned once and unpinned once in
   * close.
   */
  private final Set<LanguagePredictor> pinnedModels;
  /**
   * Fixed at construction and true when the manager's creator has priority exactly 100. It selects
   * thick or thin in every event and the event code.
   */
  private final boolean thickClient;
  private final zzmr metricsLogger;

  public SmartReplyGeneratorImpl(
      PredictorModelManager modelManager,
      LanguageIdentifier languageIdentifier,
      zzmp taskRunner,
      @SmartReplyGeneratorOptions.ModelLanguage String language,
      Executor executor) {
    this.modelManager = modelManager;
    this.languageIdentifier = languageIdentifier;
    this.taskRunner = taskRunner;
    this.executor = executor;
    this.refCounter = new b_2();
    this.pinnedModels = new HashSet<>();
    this.metricsLogger = zzmr.zza(g_2.c().b());
    this.thickClient = modelManager.hasHighestPriority();

    // A creation event tagged thick or thin goes through the zzmp as soon as the generator is
    // built.
    zzja eventType = zzja.ON_DEVICE_SMART_REPLY_CREATE;
    zzjb model = new zzjb();
    model.zzc(this.thickClient ? zziy.TYPE_THICK : zziy.TYPE_THIN);
    model.zze(new zzkt().zzf());
    taskRunner.zzc(zzms.zzg(model, 1), eventType);
  }

  public static k_2 getLogger() {
    return LOGGER;
  }

  /**
   * Entry point for SuggestionContinuation. It only forwards its arguments unchanged to the
   * private recordDetectResult.
   */
  public static void recordSuggestionResult(
      zzmp taskRunner,
      zzmr metricsLogger,
      long uptimeStartMillis,
      zzku status,
      int numOfReplies,
      boolean thickClient,
      Boolean needsToLoadModel) {
    recordDetectResult(
        taskRunner, metricsLogger, uptimeStartMillis, status, numOfReplies, thickClient, needsToLoadModel);
  }

  /**
   * Reports a failed request. The event is built lazily inside the zzmo lambda and given to the
   * zzmp, and the zzmr receives the error's zza() value. A null needsToLoadModel is reported as
   * false.
   */
  private final void recordDetectFailure(
      long uptimeStartMillis, zziz errorCode, Boolean needsToLoadModel) {
    zzmo model =
        () -> {
          zzjb event = new zzjb();
          event.zzc(thickClient ? zziy.TYPE_THICK : zziy.TYPE_THIN);
          zzkt extension = new zzkt();
          zziq result = new zziq();
          result.zzc(uptimeStartMillis);
          result.zzd(errorCode);
          result.zze(needsToLoadModel != null && needsToLoadModel);
          extension.zzb(result.zzf());
          event.zze(extension.zzf());
          return zzms.zzf(event);
        };
    zzja eventType = zzja.ON_DEVICE_SMART_REPLY_DETECT;
    taskRunner.zze(model, eventType);
    long timeMillis = System.currentTimeMillis();
    // Event code for the thick or the thin client.
    int code = thickClient ? 24604 : 24606;
    metricsLogger.zzc(code, errorCode.zza(), timeMillis - uptimeStartMillis, timeMillis);
  }

  /**
   * Reports a finished request as NO_ERROR with zza and zzb set true, and gives the zzmr 0 as its
   * error value. Status and reply count travel inside the zzf event. needsToLoadModel is set on
   * the record only when it is non-null.
   */
  private static void recordDetectResult(
      zzmp taskRunner,
      zzmr metricsLogger,
      long uptimeStartMillis,
      zzku status,
      int replyCount,
      boolean thickClient,
      Boolean needsToLoadModel) {
    zziq result = new zziq();
    result.zzc(uptimeStartMillis);
    result.zzd(zziz.NO_ERROR);
    result.zza(Boolean.TRUE);
    result.zzb(Boolean.TRUE);

    if (needsToLoadModel != null) {
      result.zze(needsToLoadModel);
    }
    taskRunner.zze(new zzf(thickClient, result, status, replyCount), zzja.ON_DEVICE_SMART_REPLY_DETECT);

    long timeMillis = System.currentTimeMillis();
    // Event code for the thick or the thin client.
    int code = thickClient ? 24604 : 24606;
    metricsLogger.zzc(code, 0, timeMillis - uptimeStartMillis, timeMillis);
  }

  /**
   * When refCounter.a.a() is true, which is the condition suggestReplies rejects as closed, this
   * returns at once. Otherwise it calls unpin with the executor on every pinned predictor, calls
   * refCounter.a() and closes the language identifier. The annotation also runs it on the
   * lifecycle ON_DESTROY event.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void close() {
    if (refCounter.a.a()) {
      return;
    }
    for (LanguagePredictor model : pinnedModels) {
      model.unpin(executor);
    }
    refCounter.a();
    languageIdentifier.close();
  }

  @Override
  public final Feature[] getOptionalFeatures() {
    // Thick clients return the j_2.a array itself. Thin clients get a new one-element array
    // holding j_2.c.
    return thickClient ? j_2.a : new Feature[]{j_2.c};
  }

  @Override
  public final i_2<SmartReplySuggestionResult> suggestReplies(List<TextMessage> conversation) {
    c_2.n("SmartReplyClient has been closed.", !refCounter.a.a());
    // Uptime taken before validation. The later reports pass the time elapsed since this point.
    long uptimeStartMillis = SystemClock.elapsedRealtime();
    // The conversation must be non-null and hold at least one message.
    c_2.l(conversation);
    c_2.c(
        "Please provide a non-empty list of text message inputs", conversation.iterator().hasNext());

    // Only fetch up to 10 latest messages to be the conversation history.
    List<TextMessage> textMessages = new ArrayList<>(conversation);
    // Walks backward from the newest message, so the first ten taken are the latest. Each older
    // message must have a timestamp no later than the one after it, or the request fails. Equal
    // timestamps pass.
    ListIterator<TextMessage> iterator = textMessages.listIterator(textMessages.size());
    StringBuilder allMessages = new StringBuilder();
    List<TextMessage> truncatedMessages = new ArrayList<>();
    Long mostRecentMessageTimestamp = null;
    while (iterator.hasPrevious() && truncatedMessages.size() < 10) {
      TextMessage message = iterator.previous();
      if (mostRecentMessageTimestamp != null) {
        c_2.c(
            "Please sort text messages in chronological order",
            message.getTimestampMillis() <= mostRecentMessageTimestamp);
      }
      mostRecentMessageTimestamp = message.getTimestampMillis();
      truncatedMessages.add(message);
      // Trimmed texts are joined with single spaces, newest first. For example, the chronological
      // list "Hi " then " How are you?" gives "How are you? Hi".
      if (allMessages.length() > 0) {
        allMessages.append(" ");
      }
      allMessages.append(message.getMessageText().trim());
    }
    // Reversing restores chronological order for the model, while the joined string stays newest
    // first.
    Collections.reverse(truncatedMessages);
    final Pair<List<TextMessage>, String> finalHistoryAndAllMessages =
        new Pair<>(truncatedMessages, allMessages.toString());
    // Only the joined text is sent for identification. The continuation receives the trimmed
    // history and the start time.
    return languageIdentifier
        .identifyLanguage(finalHistoryAndAllMessages.second)
        .g(
            zzah.zza(),
            task ->
                onLanguageIdentified(
                    uptimeStartMillis, finalHistoryAndAllMessages.first, task));
  }

  public final i_2<SmartReplySuggestionResult> onLanguageIdentified(
      long uptimeStartMillis,
      List<TextMessage> textMessages,
      i_2<String> languageIdTask) {
    // When the t_2's d flag is set, a new t_2 is returned after p() is called on it, and nothing
    // is recorded.
    if (((t_2) languageIdTask).d) {
      t_2<SmartReplySuggestionResult> cancelledTask = new t_2<>();
      cancelledTask.p();
      return cancelledTask;
    }
    // When k() is false, the failure is logged and recorded as
    // SMART_REPLY_LANG_ID_DETECTAION_FAILURE with a null load flag. The returned task fails with
    // an MlKitException that wraps h().
    if (!languageIdTask.k()) {
      getLogger().b("SmartReply", "Failed to identify the language for the conversation");
      recordDetectFailure(
          SystemClock.elapsedRealtime() - uptimeStartMillis,
          zziz.SMART_REPLY_LANG_ID_DETECTAION_FAILURE,
          null);
      return k0_2.x(
          new MlKitException("Failed to generate smart reply", languageIdTask.h()));
    }

    String lang = languageIdTask.i();
    c_2.l(lang);
    k_2 logger = getLogger();
    String message = "Identified language as: ".concat(lang);
    if (logger.a(4)) {
      Log.i("SmartReply", logger.c(message));
    }

    // Only codes starting with "en" go on to the model, so "en" and "en-GB" do and "fr" takes the
    // else branch. The predictor is looked up by the full identified code, not by "en".
    String finalLang = lang.startsWith("en") ? "en" : null;
    if (finalLang != null) {
      final LanguagePredictor languagePredictor = (LanguagePredictor) modelManager.get(lang);
      // The predictor is pinned only the first time this generator adds it, which matches the
      // single unpin in close.
      if (pinnedModels.add(languagePredictor)) {
        languagePredictor.pin();
      }
      c_2.n("SmartReplyClient has been closed.", languagePredictor != null);
      // Taken from isLoaded() before callAfterLoad runs, and passed to both the success report and
      // the failure report.
      final boolean needsToLoadModel = !languagePredictor.isLoaded();
      // callAfterLoad receives the executor, a zzd job over the trimmed history, and refCounter.a.
      // Its result passes through SuggestionContinuation, and the lambda given to d() records
      // UNKNOWN_ERROR with the elapsed time.
      return languagePredictor
          .callAfterLoad(
              executor,
              new zzd(languagePredictor, textMessages),
              refCounter.a)
          .l(
              zzah.zza(),
              new SuggestionContinuation(
                  taskRunner, metricsLogger, uptimeStartMillis, thickClient, needsToLoadModel))
          .d(
              sa.k_2.a,
              error ->
                  recordDetectFailure(
                      SystemClock.elapsedRealtime() - uptimeStartMillis,
                      zziz.UNKNOWN_ERROR,
                      needsToLoadModel));
    } else {
      // An unsupported language is recorded as a result with zero replies rather than as a
      // failure. The caller gets a successful task holding a SmartReplySuggestionResult built with
      // 1.
      recordDetectResult(
          taskRunner,
          metricsLogger,
          SystemClock.elapsedRealtime() - uptimeStartMillis,
          zzku.STATUS_NOT_SUPPORTED_LANGUAGE,
          0,
          thickClient,
          null);
      return k0_2.y(
          new SmartReplySuggestionResult(1));
    }
  }
}
