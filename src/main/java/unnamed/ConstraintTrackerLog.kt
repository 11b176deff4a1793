package unnamed

/** Prefixed log tag for "ConstraintTracker". */
internal val tag: String = Logger.tagWithPrefix("ConstraintTracker")
