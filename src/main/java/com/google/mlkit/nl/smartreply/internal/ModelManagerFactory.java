package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import c8.c_2;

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
    // At least one creator is required. Only the maximum under zzm.zza is used, and the others are
    // ignored.
    c_2.n("No delegate creator registered.", !arrayList.isEmpty());
    return new PredictorModelManager(componentContainer.get(Context.class), (PredictorModelCreator) Collections.max(arrayList, zzm.zza));
  }
}
