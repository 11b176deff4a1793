package unnamed

/**
 * A second name some DivKit copies give ParsingEnvironment (DivKit: com.yandex.div.json.ParsingEnvironment); both
 * name the same environment, so this points at the one interface.
 */
typealias ParsingEnvironment2 = ParsingEnvironment
