/*
 * Wraps a possibly absent value in an RxJava Maybe. The factories build an empty or single-value
 * wrapper.
 */
package unnamed

import io.reactivex.Maybe

class OptionalValue<T>(val optional: Maybe<T>) {

    companion object {
        @JvmStatic
        fun <T> empty(): OptionalValue<T> {
            return OptionalValue(Maybe.empty())
        }

        @JvmStatic
        fun <T : Any> of(value: T): OptionalValue<T> {
            return OptionalValue(Maybe.just(value))
        }

        fun <T : Any> ofNullable(value: T?): OptionalValue<T> {
            return if (value != null) {
                of(value)
            } else {
                empty()
            }
        }
    }
}
