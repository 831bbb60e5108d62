/*
 * Builds the SmartReplyGeneratorFactory component from the PredictorModelManager and d_2 held in
 * the component container. SmartReplyRegistrar hands its single shared INSTANCE to the component
 * builder.
 */
package com.google.mlkit.nl.smartreply.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.d_2;

/** Factory which creates a SmartReplyGeneratorFactory from its dependency components. */
public final class GeneratorFactory implements ComponentFactory {

  public static final GeneratorFactory INSTANCE = new GeneratorFactory();

  private GeneratorFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new SmartReplyGeneratorFactory(
        componentContainer.get(PredictorModelManager.class),
        componentContainer.get(d_2.class));
  }
}
