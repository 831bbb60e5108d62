package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.ArrayList;
import java.util.Collections;

/** A ComponentFactory which creates a PredictorModelManager from the registered model creators. */
public final class ModelManagerFactory implements ComponentFactory {

  public static final ModelManagerFactory INSTANCE = new ModelManagerFactory();

  private ModelManagerFactory() {}

  @Override
  public final Object create(ComponentContainer componentContainer) {
    final ArrayList<PredictorModelCreator> arrayList =
        new ArrayList<>(componentContainer.setOf(PredictorModelCreator.class));
    // At least one creator is required. Only the one of highest priority is used, and the others are
    // ignored.
    Preconditions.checkState(!arrayList.isEmpty(), "No delegate creator registered.");
    return new PredictorModelManager(componentContainer.get(Context.class), (PredictorModelCreator) Collections.max(arrayList, java.util.Comparator.comparingInt(PredictorModelCreator::getPriority)));
  }
}
