package unnamed

/** DivKit's built-in parser entry point under the name JsonEntity uses (component(), context()). */
typealias BuiltInParsers = ServiceLocator
