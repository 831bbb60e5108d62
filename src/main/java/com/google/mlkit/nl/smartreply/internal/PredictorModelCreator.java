package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;

/** An interface to create {@link PredictorModel} instances. */
public interface PredictorModelCreator {

  /**  Creates a new model for generating predictions for the specified target language. */
  public PredictorModel create(Context context, @SmartReplyGeneratorOptions.ModelLanguage String language);

  /** Priority for the model. */
  public int getPriority();
}
