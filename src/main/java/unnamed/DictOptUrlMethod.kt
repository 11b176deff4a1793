/*
 * Declares a BaseMethod singleton whose name is the string getDictOptUrl.
 */
package unnamed

object DictOptUrlMethod : BaseMethod() {
    override val name: String = "getDictOptUrl"
}
