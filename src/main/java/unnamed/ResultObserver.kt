/*
 * Observer variant whose error and value handlers each return a Boolean.
 */
package unnamed

interface ResultObserver<T> : BaseObserver<T> {
    fun handleError(e: Throwable): Boolean
    fun handleValue(t: T): Boolean
}
