/*
 * Defines a number function object whose registered name is getDictNumber.
 */
package unnamed

object DictNumberFunction : NumFunc() {
    override val functionName: String = "getDictNumber"
}
