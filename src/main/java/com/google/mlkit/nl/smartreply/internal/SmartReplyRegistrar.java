/*
 * Registers two components. The first is a PredictorModelManager that ModelManagerFactory builds
 * from the Context and every registered PredictorModelCreator. The second is a
 * SmartReplyGeneratorFactory that GeneratorFactory builds from that manager and a d_2, so the
 * second component depends on the first. The manager factory throws when the creator set is empty.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.internal.mlkit_smart_reply_common.zzt;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.sdkinternal.d_2;

import java.util.List;

@SuppressLint("RestrictedApi")
public class SmartReplyRegistrar implements ComponentRegistrar {
  public static final int DEFAULT_FLAGS = 0;

  @Override
  public final List<Component<?>> getComponents() {
    return zzt.zzj(
        Component.builder(PredictorModelManager.class)
            .add(Dependency.required(Context.class))
            .add(Dependency.setOf(PredictorModelCreator.class))
            .factory(ModelManagerFactory.INSTANCE)
            .build(),
        Component.builder(SmartReplyGeneratorFactory.class)
            .add(Dependency.required(PredictorModelManager.class))
            .add(Dependency.required(d_2.class))
            .factory(GeneratorFactory.INSTANCE)
            .build());
  }
}
