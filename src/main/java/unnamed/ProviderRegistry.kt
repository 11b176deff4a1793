package unnamed

/** The DivKit copies here name the parser component (JsonParserComponent) "ProviderRegistry". */
typealias ProviderRegistry = JsonParserComponent
