package unnamed

/** Watches CPU use for DivKit and hands it to its reporter (DivKit: CpuUsageMonitor); it measures nothing here. */
class CpuUsageMonitor(@JvmField val reporter: CpuUsageHistogramReporter)
