// Stand-in of the Yandex Mobile Ads mediation base (com.monetization.ads; not served here): loads no
// ads from anywhere. A network adapter's load failure, as it reports it to the SDK.
package com.monetization.ads.mediation.base;

public final class MediatedAdRequestError {
    private final int code;
    private final String description;

    public MediatedAdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "MediatedAdRequestError(code=" + code + ", description=" + description + ")";
    }
}
