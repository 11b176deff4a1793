/*
 * Base for an SDK metric with a mutable metric type, a value supplied by the subclass and optional
 * metadata text.
 */
package unnamed

import com.vungle.ads.internal.protos.Sdk.SDKMetric

abstract class SdkMetric(public var metricType: SDKMetric.SDKMetricType) {
    abstract val value: Long
    var meta: String? = null
}
