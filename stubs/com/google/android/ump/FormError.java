// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform is not served by Maven
// Central). Only the members this app calls. Consent is not required here: an update always succeeds
// with status NOT_REQUIRED, and no form is ever shown.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
