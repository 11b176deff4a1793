/*
 * An exception policy that declines every throwable, so it never handles one itself.
 */
package unnamed

internal class UnhandledExceptionPolicy(
    context: PolicyContext,
) : ExceptionPolicy(context) {

    override fun canHandle(e: Throwable): Boolean {
        return false
    }

}
