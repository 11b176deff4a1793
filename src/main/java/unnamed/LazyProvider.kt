/*
 * Provider that runs init on the first get() and returns that same instance afterwards.
 */
package unnamed

import javax.inject.Provider

class LazyProvider<T : Any>(init: () -> T) : Provider<T> {
    private val instance by lazy(init)

    override fun get() = instance
}
