package unnamed

/** androidx.core's ContextCompat (colours, drawables, permissions), which lost its package here. */
typealias ContextCompat = androidx.core.content.ContextCompat
