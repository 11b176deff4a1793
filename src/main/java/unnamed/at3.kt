package unnamed

/**
 * Object whose f() returns a fixed string name.
 */
object at3 : OptionalArrayGetter() {
    override fun name(): String {
        return "getOptColorFromArray"
    }
}
