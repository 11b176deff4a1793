package unnamed

import android.content.Context

/** A DivKit histogram reporter (DivKit: HistogramReporter), as ReporterFactory makes it: a context and a config. */
class Reporter(@JvmField val context: Context, @JvmField val config: ReporterConfig)
