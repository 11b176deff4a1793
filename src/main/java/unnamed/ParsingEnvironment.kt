package unnamed

/**
 * What the DivKit copies here read JSON in (DivKit: com.yandex.div.json.ParsingEnvironment). The copies only pass
 * it on to the readers, so it declares no members here.
 */
interface ParsingEnvironment
