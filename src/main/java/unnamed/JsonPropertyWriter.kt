package unnamed

/** DivKit's plain JSON property writers under the name some parser copies use (JsonParsers is written). */
typealias JsonPropertyWriter = JsonParsers
