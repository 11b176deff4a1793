/*
 * Wraps a value source so that it is exposed as a plain Java field.
 */
package unnamed

internal class SourceHolder<out T>(@JvmField val source: ValueSource<T>)
