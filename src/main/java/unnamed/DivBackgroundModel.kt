package unnamed

/** The entity DivBackground writes as JSON: the background itself. */
typealias DivBackgroundModel = DivBackground
