package unnamed

/**
 * Object whose f() returns a fixed string name.
 */
object at3 : vg() {
    override fun f(): String {
        return "getOptColorFromArray"
    }
}
