/*
 * Holds a lazily computed value. Several threads may run the initializer at once, but an atomic
 * compare-and-set keeps only the first result. Each later read returns that stored result, and the
 * initializer is released once it has succeeded.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafeLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    // Updated through VALUE_UPDATER, which looks this field up by name
    @Volatile
    private var c: Any? = UninitializedMarker

    private val finalValue = UninitializedMarker

    companion object {
        private val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeLazy::class.java, Any::class.java, "c"
        )
    }

    /**
     * The fast path returns the stored value without any lock. On the slow path, a caller that
     * loses the compare-and-set discards its own result and reads the winner's value from c. If
     * the initializer is already null, another thread has finished and c is set.
     */
    override val value: T
        get() {
            val currentValue = c
            if (currentValue !== UninitializedMarker) {
                return currentValue as T
            }

            initializer?.let { initializerBlock ->
                val newValue = initializerBlock()
                if (VALUE_UPDATER.compareAndSet(this, UninitializedMarker, newValue)) {
                    // Clearing the initializer only after a successful store lets the lambda and
                    // its captured objects be garbage-collected.
                    initializer = null
                    return newValue
                }
            }

            return c as T
        }

    override fun isInitialized(): Boolean {
        return c !== UninitializedMarker
    }

    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
