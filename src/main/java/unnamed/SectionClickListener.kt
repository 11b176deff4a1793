package unnamed

/** The feed rows' name for the digest screen's actions (the digest fragment implements them). */
typealias SectionClickListener = DigestActions
