/*
 * Declares the parent context that a wrapping parsing context forwards to, and the flag read
 * through it.
 */
package unnamed

/**
 * A parsing context that knows the context it was made from (DivKit's environments that wrap another):
 * ExceptionCollectingContext forwards to its parent and reads its override flag through it.
 */
interface EventSource {
    val parent: ParsingContext
    val isEnabled: Boolean
}
