// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere.
package com.chartboost.sdk.events;

public final class StartError {
    public enum Code {
        INVALID_CREDENTIALS,
        NETWORK_FAILURE
    }

    private final Code code;
    private final Exception exception;

    public StartError(Code code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public Code getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "StartError(code=" + code + ")";
    }
}
