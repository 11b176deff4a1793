package unnamed

import androidx.work.Logger

/** Prefixed log tag for "ConstraintTracker". */
internal val tag: String = Logger.tagWithPrefix("ConstraintTracker")
