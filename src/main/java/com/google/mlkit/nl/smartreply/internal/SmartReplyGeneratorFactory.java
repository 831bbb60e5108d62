/*
 * Turns generator options into a SmartReplyGeneratorImpl wired to the shared model manager, a new
 * language identifier and one zzmp built in the constructor. The executor comes from the options
 * when they set one, otherwise from the d_2 supplier. That same executor drives both language
 * identification and the generator.
 */
package com.google.mlkit.nl.smartreply.internal;

import com.google.android.gms.internal.mlkit_smart_reply_common.zzmp;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzna;
import com.google.mlkit.common.sdkinternal.d_2;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.smartreply.SmartReplyGenerator;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;

import java.util.concurrent.Executor;

/** Factory which creates a SmartReplyGenerator. */
public final class SmartReplyGeneratorFactory {

  private final PredictorModelManager modelManager;
  private final d_2 executorSupplier;
  private final zzmp taskRunner;

  public SmartReplyGeneratorFactory(
      PredictorModelManager modelManager,
      d_2 modelExecutor) {
    this.modelManager = modelManager;
    this.executorSupplier = modelExecutor;
    // The key passed to zzna.zzb depends only on whether the selected creator's priority is
    // exactly 100.
    String str = modelManager.hasHighestPriority() ? "smart-reply" : "play-services-mlkit-smart-reply";
    this.taskRunner = zzna.zzb(str);
  }

  /** Creates a new instance. */
  public final SmartReplyGenerator newGenerator(SmartReplyGeneratorOptions options) {
    d_2 modelExecutor = this.executorSupplier;
    Executor executor = options.zza();
    if (executor != null) {
      // getClass() dereferences the supplier, so a null d_2 throws even when the options carry
      // their own executor.
      modelExecutor.getClass();
    } else {
      executor = (Executor) modelExecutor.a.get();
    }
    LanguageIdentifier languageIdentifier =
        LanguageIdentification.getClient(
            new LanguageIdentificationOptions.Builder().setExecutor(executor).build());
    return new SmartReplyGeneratorImpl(
        modelManager,
        languageIdentifier,
        taskRunner,
        null,
        executor);
  }
}
