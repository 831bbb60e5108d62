/*
 * Keeps one language's PredictorModel behind the ModelResource load and release hooks. load gets
 * the model from the injected creator and initializes it, suggest passes a conversation to that
 * model, and release frees the model and drops the reference. All three share the model field, so
 * suggest works only between a successful load and the next release.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.ModelResource;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;

import java.util.List;

/** A predictor that wraps a predictor model instance and allows to load and release the model. */
public final class LanguagePredictor extends ModelResource {

  @SmartReplyGeneratorOptions.ModelLanguage
  private final String language;

  private final Context context;
  private final PredictorModelCreator modelCreator;
  private PredictorModel model;

  public LanguagePredictor(Context context, PredictorModelCreator modelCreator, @SmartReplyGeneratorOptions.ModelLanguage String language) {
    this.context = context;
    this.modelCreator = modelCreator;
    this.language = language;
  }

  @Override
  public final void load() throws MlKitException {
    // The model is created once and then kept. A failed init leaves the field set, so the next
    // load retries init on the same instance instead of asking the creator again.
    if (model == null) {
      model = modelCreator.create(context, language);
    }
    if (!model.init()) {
      throw new MlKitException("Error loading SmartReply model");
    }
  }

  @Override
  public final void release() {
    final PredictorModel model = this.model;
    // Calling release when nothing is loaded, or calling it twice, does nothing. Clearing the
    // field afterwards makes the next load call the creator again.
    if (model == null) {
      return;
    }
    model.release();
    this.model = null;
  }

  public final SmartReplySuggestionResult suggest(
      List<TextMessage> textMessages, ReplyParams params) {
    PredictorModel model = this.model;
    // A null model means load has not run or release has already run, so this call throws instead
    // of suggesting.
    Preconditions.checkNotNull(model);
    return model.suggest(textMessages, params);
  }
}
