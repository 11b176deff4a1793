/*
 * An optional array getter registered as getOptColorFromArray.
 */
package unnamed

/**
 * Object whose f() returns a fixed string name.
 */
object GetOptColorFromArray : OptionalArrayGetter() {
    override fun name(): String {
        // Expressions call the function by this string.
        return "getOptColorFromArray"
    }
}
