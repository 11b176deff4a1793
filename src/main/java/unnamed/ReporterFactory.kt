/*
 * Static factory helpers: createReporter builds a Reporter only when a config is given and returns
 * null otherwise, and createCpuUsageReporter wraps the histogram reporter in a CpuUsageMonitor.
 */
package unnamed

import android.content.Context

object ReporterFactory {
    @JvmStatic
    fun createReporter(context: Context, config: ReporterConfig?): Reporter? {
        if (config == null) return null
        return Reporter(context, config)
    }

    @JvmStatic
    fun createCpuUsageReporter(cpuUsageHistogramReporter: CpuUsageHistogramReporter): CpuUsageMonitor {
        return CpuUsageMonitor(cpuUsageHistogramReporter)
    }
}
