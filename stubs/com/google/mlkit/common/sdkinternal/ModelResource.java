// Stand-in for ML Kit's common SDK (not served): a model that is loaded before use and released
// after.
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.common.MlKitException;

public abstract class ModelResource {
    public abstract void load() throws MlKitException;

    public abstract void release();
}
