/*
 * Gives LazyInstanceMap a LanguagePredictor for each language key it asks to create. Every
 * predictor shares one context and the single creator chosen when the manager is built.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;

public final class PredictorModelManager extends LazyInstanceMap {

  private final Context context;
  private final PredictorModelCreator modelCreator;

  public PredictorModelManager(Context context, PredictorModelCreator modelCreator) {
    this.context = context;
    this.modelCreator = modelCreator;
  }

  @Override
  public final Object create(@SmartReplyGeneratorOptions.ModelLanguage Object model)
  {
    final String str = (String) model;
    return new LanguagePredictor(context, modelCreator, str);
  }

  public final boolean hasHighestPriority() {
    // True only for a priority of exactly 100. Any other value, larger ones included, gives false.
    return modelCreator.getPriority() == 100;
  }
}
