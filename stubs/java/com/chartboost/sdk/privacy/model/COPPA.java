// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere.
package com.chartboost.sdk.privacy.model;

public final class COPPA extends DataUseConsent {
    private final boolean childDirected;

    public COPPA(boolean childDirected) {
        this.childDirected = childDirected;
    }

    @Override
    public String getPrivacyStandard() {
        return "coppa";
    }

    @Override
    public Object getConsent() {
        return childDirected;
    }
}
