package unnamed

/** DivKit's plain JSON property readers and writers under the name some parser copies use (JsonParsers is written). */
typealias JsonFields = JsonParsers
