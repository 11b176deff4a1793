package unnamed

/** Reports CPU use as a histogram (DivKit: CpuUsageHistogramReporter); nothing is reported here. */
open class CpuUsageHistogramReporter
