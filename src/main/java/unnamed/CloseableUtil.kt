@file:JvmName("CloseableUtil")

package unnamed

import java.io.Closeable

/**
 * Закрывает Closeable ресурс. Если передана ошибка, исключение при закрытии добавляется к ней как подавленное.
 * Если __closeable__ является null - прекращает выполнение без ошибок.
 */
fun closeSafely(closeable: Closeable?, throwable: Throwable?) {
    if (closeable == null) return
    // With no pending error, a close failure propagates to the caller.
    if (throwable == null) {
        closeable.close()
        return
    }
    try {
        closeable.close()
    } catch (closeException: Throwable) {
        // The close failure is attached to throwable and not rethrown here.
        ExceptionReporter.addSuppressed(throwable, closeException)
    }
}
