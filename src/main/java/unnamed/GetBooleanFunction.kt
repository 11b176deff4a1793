/*
 * Names the pure function getBoolean on top of FunctionBase.
 */
package unnamed

object GetBooleanFunction : FunctionBase() {
    override val functionName: String = "getBoolean"

    override val isPure: Boolean = true
}
