/*
 * A singleton BaseFunction registered under the name getArrayOptBoolean.
 */
package unnamed

object GetArrayOptBooleanFunction : BaseFunction() {
    override val name: String = "getArrayOptBoolean"
}
