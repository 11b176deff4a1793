package unnamed

/** DivKit's template field reader under the name ArrayValueJsonParser uses (JsonFieldReader is written). */
typealias JsonFieldParser = JsonFieldReader
