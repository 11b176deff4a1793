/*
 * Wraps a Kotlin lambda as a Mapper whose apply just calls it.
 */
package unnamed

private class FunctionAdapter(private val function: (Any?) -> Any?) : Mapper {
      override fun apply(t: Any?): Any? {
        return function(t)
      }
    }
