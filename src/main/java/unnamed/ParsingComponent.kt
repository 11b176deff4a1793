package unnamed

/** The DivKit copies here name the parser component (JsonParserComponent) "ParsingComponent". */
typealias ParsingComponent = JsonParserComponent
