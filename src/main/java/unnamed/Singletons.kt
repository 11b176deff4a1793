/*
 * Turns a provider into one whose value is created on the first get and reused after that.
 */
package unnamed

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Scoping of the generated components: a provider whose value is made once, on first get. */
object Singletons {

    /**
     * DoubleCheck locks on the first get, so only one value is created even when several threads
     * call it.
     */
    @JvmStatic
    fun <T> memoize(provider: Provider<T>): Provider<T> = DoubleCheck.provider(provider)
}
