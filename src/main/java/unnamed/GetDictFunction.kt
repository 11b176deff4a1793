/*
 * Registers a dictionary lookup named getDict, callable in method form.
 */
package unnamed

internal object GetDictFunction : DictFunctionBase() {
    override val name: String = "getDict"

    override val isMethod: Boolean = true
}
