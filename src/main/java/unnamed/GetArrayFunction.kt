/*
 * Declares a variadic function registered under the name getArray.
 */
package unnamed

object GetArrayFunction : BaseFunction() {
  override val name: String = "getArray"
  override val isVariadic: Boolean = true
}
