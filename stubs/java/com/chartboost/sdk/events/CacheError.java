// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere. Why an ad could not be cached.
package com.chartboost.sdk.events;

public final class CacheError {
    public enum Code {
        INTERNAL(0),
        INTERNET_UNAVAILABLE(1),
        NETWORK_FAILURE(2),
        NO_AD_FOUND(3),
        SESSION_NOT_STARTED(4),
        ASSET_DOWNLOAD_FAILURE(5);

        private final int errorCode;

        Code(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final Code code;
    private final Exception exception;

    public CacheError(Code code, Exception exception) {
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
        return "CacheError(code=" + code + ", exception=" + exception + ")";
    }
}
