package unnamed

/** Open base class of LegacyBase; it declares no members. */
internal open class LegacyParent
