// Stand-in of the Vungle Ads SDK's metric protocol types (not served here): loads no ads and sends
// nothing anywhere. Only the metric type the copied SdkMetric (unnamed/SdkMetric.kt) names.
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKMetric {
        private SDKMetric() {
        }

        public enum SDKMetricType {
            UNKNOWN_METRIC_TYPE
        }
    }
}
