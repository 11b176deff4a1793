/*
 * Singleton function object whose name() returns functionName, getArrayOptString.
 */
package unnamed

internal object ArrayOptStringFunction : BaseFunction1() {

    override fun name(): String {
        return functionName
    }

    override val functionName = "getArrayOptString"
}
