package unnamed

/**
 * What the DivKit copies here read JSON in (DivKit: com.yandex.div.serialization.ParsingContext, once
 * com.yandex.div.json.ParsingEnvironment): the copies name it either way, and ParsingContext is the one declared.
 */
typealias ParsingEnvironment = ParsingContext
