/*
 * Every method returns the context it is given, unchanged, so parsers may call any of them in any
 * order and still read in the caller's context.
 */
package unnamed

/**
 * The context a DivKit template parser reads its fields in (DivKit: ParsingContext's restricted/child contexts for
 * templates), under the names the parser copies here ask for it. Templates are read in the context they come in.
 */
object ResolverProvider {
    @JvmStatic fun of(context: ParsingContext): ParsingContext = context
    @JvmStatic fun get(context: ParsingContext): ParsingContext = context
    @JvmStatic fun templateContext(context: ParsingContext): ParsingContext = context
    @JvmStatic fun readingContext(context: ParsingContext): ParsingContext = context
    /**
     * No new context is made here: a child context is the same object as its parent.
     */
    @JvmStatic fun childContext(context: ParsingContext): ParsingContext = context
    @JvmStatic fun derive(context: ParsingContext): ParsingContext = context
    @JvmStatic fun resolver(context: ParsingContext): ParsingContext = context
}
