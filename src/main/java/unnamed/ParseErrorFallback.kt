/*
 * Replaces any error with a HandlingDataException carrying a fixed message, and the original error
 * is dropped.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import ru.fenroria.news.lib.core.exception.HandlingDataException

internal object ParseErrorFallback : Function1<Throwable, SingleSource<out Config>> {
    override fun invoke(error: Throwable): SingleSource<out Config> {
        return Single.error(HandlingDataException("Failed to parse request"))
    }
}
