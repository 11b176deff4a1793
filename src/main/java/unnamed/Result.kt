/*
 * Holds either a successful value or the throwable in its place.
 */
package unnamed

sealed class Result<T> {

    data class Success<T>(val value: T) : Result<T>()

    data class Error<T>(val throwable: Throwable) : Result<T>()
}
