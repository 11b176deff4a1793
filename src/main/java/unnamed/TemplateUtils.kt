package unnamed

/** DivKit's template field reader under the name ParserHolder uses (JsonFieldReader is written). */
typealias TemplateUtils = JsonFieldReader
