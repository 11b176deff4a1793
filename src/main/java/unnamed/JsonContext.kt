package unnamed

/** The DivKit copies here name the parsing entry point (ServiceLocator, DivKit's BuiltInParserKt) "JsonContext". */
typealias JsonContext = ServiceLocator
