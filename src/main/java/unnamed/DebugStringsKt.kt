@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation

/**
 * Returns the simple class name of the given object.
 */
internal fun Any.getSimpleClassName(): String =
    javaClass.simpleName

/** Returns the identity hash code of the object in hexadecimal form. */
public fun Any.hexAddress(): String = Integer.toHexString(System.identityHashCode(this))

/**
 * Returns a string representation of the continuation:
 *
 * - [DispatchedContinuation]: its own toString().
 * - Any other continuation: its toString() followed by `@` and its hex address; if toString()
 *   throws, the full class name followed by `@` and the hex address.
 */
fun Continuation<*>.toDebugString(): String = when (this) {
    is DispatchedContinuation<*> -> toString()
    else -> runCatching { "$this@${hexAddress()}" }.getOrElse { "${javaClass.name}@${hexAddress()}" }
}
