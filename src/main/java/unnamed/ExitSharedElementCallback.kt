package unnamed

/** The framework's SharedElementCallback, set as an activity's exit callback to map shared views. */
typealias ExitSharedElementCallback = android.app.SharedElementCallback
