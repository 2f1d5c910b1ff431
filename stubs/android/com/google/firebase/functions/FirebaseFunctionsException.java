// Stand-in for Firebase Functions' FirebaseFunctionsException (not served): a callable's refusal with its status code,
// message and details.
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {
    private static final long serialVersionUID = 1L;

    /** The callable protocol's status codes that the stand-in server and the transport give. */
    public enum Code {
        INVALID_ARGUMENT,
        NOT_FOUND,
        UNAUTHENTICATED,
        INTERNAL,
        UNAVAILABLE
    }

    private final Code code;
    private final Object details;

    protected FirebaseFunctionsException(Code code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }
}
