/*
 * The base for dict functions that are called as methods on their first argument, named after the
 * subclass unless it overrides methodName.
 */
package unnamed

/**
 * DivKit's dict method (`dict.getUrl("key")`): an expression function in the Java form (JavaFormFunction) that is
 * called as a method of its first argument under its method name. Command names it through an import.
 */
abstract class DictMethodFunction : JavaFormFunction() {
    /**
     * Defaults to the subclass's simple class name, so renaming the class renames the function
     * unless this is overridden.
     */
    open val methodName: String get() = javaClass.simpleName

    /** Whether a result may be kept for the same arguments. */
    open val cacheable: Boolean get() = false

    /**
     * getName follows methodName, so overriding either changes the name the expression sees.
     */
    override fun getName(): String = methodName

    /**
     * True makes the expression engine call it as a method on its first argument.
     */
    override fun isMethod(): Boolean = true
}
