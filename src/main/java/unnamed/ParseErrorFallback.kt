package unnamed

import ru.fenroria.news.lib.core.exception.HandlingDataException

internal object ParseErrorFallback : Function1<Throwable, SingleSource<out Request>> {
    override fun invoke(error: Throwable): SingleSource<out Request> {
        // Every error, whatever its cause, becomes the same parse failure message.
        return Single.error(HandlingDataException("Failed to parse request"))
    }
}
