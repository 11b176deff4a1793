/*
 * Returns the fixed name getOptIntegerFromDict through the inherited getName override.
 */
package unnamed

object GetOptIntegerFromDictName : BaseFunctionName() {
    override fun getName(): String = NAME

    private val NAME = "getOptIntegerFromDict"
}
