package unnamed

/** The parsing context under the name DivSize uses (ParsingContext is the one declared). */
typealias DivParsingEnvironment = ParsingContext
