package unnamed

/**
 * Records histogram metrics.
 */
interface HistogramRecorder {
    /**
     * Shared recorder that discards every value, for callers that must pass a HistogramRecorder.
     */
    object NoOp : HistogramRecorder {
        /** Do-nothing implementation of [recordHistogram]. */
        override fun recordHistogram(histogramName: String, value: Long, responseCode: String?) {
            // No-op
        }
    }

    /**
     * Histogram metric recording.
     *
     * @param histogramName Name of the histogram
     * @param value Value to store in the histogram.
     */
    fun recordHistogram(histogramName: String, value: Long, responseCode: String?)
}
