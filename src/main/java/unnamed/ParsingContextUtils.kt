/*
 * A single helper that hands back the context it is given, untouched.
 */
package unnamed

/** Derives the contexts DivKit reads templates in (DivKit: ParsingContext helpers); templates are read in the context given. */
object ParsingContextUtils {
    @JvmStatic
    fun restrictOverride(context: ParsingContext): ParsingContext = context
}
