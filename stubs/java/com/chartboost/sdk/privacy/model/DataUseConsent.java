// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere. A privacy setting given to the SDK.
package com.chartboost.sdk.privacy.model;

public abstract class DataUseConsent {
    public abstract String getPrivacyStandard();

    public abstract Object getConsent();
}
