/*
 * Extension functions that expose an AtomicReference's get and set under the names getValue and
 * setValue.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

fun <T> AtomicReference<T>.getValue(): T = get()

fun <T> AtomicReference<T>.setValue(value: T) = set(value)
