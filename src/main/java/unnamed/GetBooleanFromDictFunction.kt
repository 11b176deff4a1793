/*
 * Singleton NamedFunction whose only addition is its function name string.
 */
package unnamed

object GetBooleanFromDictFunction : NamedFunction() {
    override val functionName: String = "getBooleanFromDict"
}
