/*
 * A coroutine context element that can wrap continuations and later release them, with element
 * lookup and removal written out so that polymorphic keys work. get and minusKey both first check
 * for an AbstractCoroutineContextKey. Such a key matches when this element's own key is its subkey
 * and the element casts to the key's type. Any other key matches only when it is the companion Key
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalStdlibApi::class)
package unnamed

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface DispatcherInterceptor : CoroutineContext.Element {

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseContinuation(continuation: Continuation<*>)

    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST", "UNNECESSARY_SAFE_AS_CAST")
            if (key.isSubKey(this.key))
                // tryCast returns null when this element is not of the key's element type, so a
                // matching subkey can still yield null.
                key.tryCast(this) as? E
            else
                null
        } else {
            if (Key === key) this as E else null
        }
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key is AbstractCoroutineContextKey<*, *>) {
            // Removal needs both the subkey match and a non-null cast, so the element is dropped
            // exactly when get would return it.
            if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        } else {
            if (Key === key) EmptyCoroutineContext else this
        }
    }

    /**
     * this.key in the lookups is the element's own key, which implementations supply, while this
     * companion is the fixed key for exact matches.
     */
    public companion object Key : CoroutineContext.Key<DispatcherInterceptor>
}
