/*
 * Base for policies that decide, per throwable, whether they handle it, given a shared context.
 */
package unnamed

/** A policy that says whether it handles an exception. */
abstract class ExceptionPolicy(protected val context: PolicyContext) {
    abstract fun canHandle(e: Throwable): Boolean
}
