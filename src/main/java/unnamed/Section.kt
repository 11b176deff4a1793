package unnamed

/** The digest presenter's name for the source of a transition (Digest, Menu, Stories). */
typealias Section = TransitionSource
