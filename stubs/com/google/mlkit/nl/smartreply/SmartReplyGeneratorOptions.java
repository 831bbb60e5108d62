// Stand-in for ML Kit smart reply (not served): the generator's options; the code uses only the
// annotation that marks a model language code.
package com.google.mlkit.nl.smartreply;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SmartReplyGeneratorOptions {
    @Retention(RetentionPolicy.CLASS)
    public @interface ModelLanguage {
    }
}
