package unnamed

/** The parsing context under the name DashedStrokeTemplateResolver uses (ParsingContext is the one declared). */
typealias ParseContext = ParsingContext
