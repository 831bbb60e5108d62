// Stand-in for ML Kit's common SDK (not served): the error its clients report.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public MlKitException(String message) {
        super(message);
    }
}
