package unnamed

/** DivKit's parser component under the name PositionJsonParser uses (JsonParserComponent is the one written). */
typealias DivParsingComponent = JsonParserComponent
