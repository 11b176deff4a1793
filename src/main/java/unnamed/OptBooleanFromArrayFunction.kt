/*
 * Registers the name getOptBooleanFromArray for an ArrayGetterFunction; the rest of its behaviour
 * is inherited.
 */
package unnamed

object OptBooleanFromArrayFunction : ArrayGetterFunction() {
    private val NAME = "getOptBooleanFromArray"

    override fun getName() = NAME
}
