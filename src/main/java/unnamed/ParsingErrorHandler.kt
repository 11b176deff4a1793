package unnamed

/** The DivKit copies here name the parsing error logger (ErrorHandler) "ParsingErrorHandler". */
typealias ParsingErrorHandler = ErrorHandler
