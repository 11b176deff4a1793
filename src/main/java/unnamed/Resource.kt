/*
 * An immutable snapshot, made only through the companion's factories. Each factory pairs a state
 * with the fields it fills: data and payload for success and stale, the throwable for error, and
 * nothing for idle and loading.
 */
package unnamed

/**
 * A screen's data in one of its states: loading, fresh data, stored data that could not be
 * refreshed (stale), or an error. payload carries extra values for the screen (the page to show).
 */
class Resource<T> private constructor(
    private val state: State,
    private val data: List<T>?,
    private val payload: List<Any>?,
    private val error: Throwable?
) {
    enum class State { IDLE, LOADING, SUCCESS, STALE, ERROR }

    fun data(): List<T>? = data

    fun payload(): List<Any>? = payload

    fun error(): Throwable? = error

    fun isLoading(): Boolean = state == State.LOADING

    fun isStale(): Boolean = state == State.STALE

    companion object {
        /**
         * ok() yields IDLE, which neither isLoading nor isStale reports; its data, payload and
         * error are all null.
         */
        fun <T> ok(): Resource<T> = Resource(State.IDLE, null, null, null)

        fun <T> loading(): Resource<T> = Resource(State.LOADING, null, null, null)

        fun <T> success(data: List<T>, payload: List<Any>): Resource<T> = Resource(State.SUCCESS, data, payload, null)

        fun <T> stale(data: List<T>, payload: List<Any>): Resource<T> = Resource(State.STALE, data, payload, null)

        fun <T> error(error: Throwable): Resource<T> = Resource(State.ERROR, null, null, error)
    }
}
