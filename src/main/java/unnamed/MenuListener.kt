package unnamed

/** Who hears the news menu popup's picks: a rubric or a theme (the digest and the lists). */
typealias MenuListener = RubricActions
