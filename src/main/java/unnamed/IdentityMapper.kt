/*
 * A function object that returns its argument unchanged; flatMapSequence passes it as the element
 * mapper.
 */
package unnamed

internal object IdentityMapper : (Any?) -> Any? {
    override fun invoke(value: Any?) = value
}
