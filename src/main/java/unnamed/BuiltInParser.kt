/*
 * Top-level entry points under DivKit's file class name, since JvmName makes Java see
 * BuiltInParserKt. Every function and property here has no backing field, so each call or read
 * asks ServiceLocator again and returns what it holds at that moment. The three pairs of names all
 * lead to the same two ServiceLocator calls.
 */
@file:JvmName("BuiltInParserKt")

package unnamed

// DivKit's top-level entry points to the parser component and the parsing context (com.yandex.div.serialization
// BuiltInParserKt), which some DivKit copies here call without a receiver; both hand out what ServiceLocator holds.

fun parserComponent(): JsonParserComponent = ServiceLocator.parserComponent()

fun parsingContext(): ParsingEnvironment = ServiceLocator.parsingContext()

// The same two, read as properties by the copies that name them without the call.
val parserComponent: JsonParserComponent get() = ServiceLocator.parserComponent()

val parsingContext: ParsingEnvironment get() = ServiceLocator.parsingContext()

// The same two under the names TransitionVariant calls.
fun component(): JsonParserComponent = ServiceLocator.parserComponent()

fun environment(): ParsingEnvironment = ServiceLocator.parsingContext()
