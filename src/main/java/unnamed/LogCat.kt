/*
 * Writes any value, null included, as one debug line with an optional prefix.
 */
package unnamed

import android.util.Log

/**
 * Writes this value (with [msg] before it, when given) to the debug log under the ads tag; used by
 * the ads code to trace loads. Null prints as "null".
 */
fun Any?.logCat(msg: String = "", tag: String = "Ads") {
    // An empty msg logs the bare toString; otherwise the line reads "msg: value".
    Log.d(tag, if (msg.isEmpty()) toString() else "$msg: $this")
}
