// Stand-in for ML Kit language id (not served): the identifier's options. The stand-in runs no
// model, so it keeps none of them.
package com.google.mlkit.nl.languageid;

import java.util.concurrent.Executor;

public class LanguageIdentificationOptions {
    public static class Builder {
        public Builder setExecutor(Executor executor) {
            return this;
        }

        public LanguageIdentificationOptions build() {
            return new LanguageIdentificationOptions();
        }
    }
}
