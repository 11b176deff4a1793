/*
 * Wraps Kotlin's internal ListBuilder, which is reachable only because visibility errors are
 * suppressed for this file, and adds array helpers. A list from createBuilder is filled and then
 * passed to build.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.collections.builders.ListBuilder

import java.util.Arrays
import java.util.Collections

internal object ListUtils {

    @JvmStatic
    fun <T> singleton(element: T) : List<T> = Collections.singletonList(element)

    @JvmStatic
    fun <E> createBuilder() : List<E> = ListBuilder()

    @JvmStatic
    fun <E> build(builder: List<E>): List<E> {
        // Any list not made by createBuilder fails this cast with ClassCastException.
        return (builder as ListBuilder<E>).build()
    }

    // Copies into a plain Object[] unless reuse is allowed and the array already is one.
    @JvmStatic
    fun <T> Array<T>.copyArray(allowReuse: Boolean): Array<T> {
        if (!allowReuse) return Arrays.copyOf(this, size, Array<Any>::class.java) as Array<T>
        return if (javaClass == Array<Any>::class.java) this else Arrays.copyOf(this, size, Array<Any>::class.java) as Array<T>
    }

    @JvmStatic
    fun <T> clearAt(i: Int, array: Array<T?>): Array<T?> {
        // Indices at or past size are ignored and the same array is returned; a negative index
        // throws.
        return array.also { target ->
            if (i < target.size) {
                target[i] = null
            }
        }
    }

}
