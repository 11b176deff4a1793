package unnamed

/** DivKit's DivStroke under its own name (Stroke is the one written). */
typealias DivStroke = Stroke
