package unnamed

/** The DivKit copies here name the parser component (JsonParserComponent) "NativeComponent". */
typealias NativeComponent = JsonParserComponent
