/*
 * Helpers that settle a media type's charset, with UTF-8 as the default, and narrow cipher suites
 * to a configured list.
 */
package unnamed

import java.nio.charset.Charset

fun MediaTypeInfo?.charsetOrDefault(): Charset {
    return this?.charset() ?: Charsets.UTF_8
}

fun MediaTypeInfo?.parseContentType(): Pair<Charset, MediaTypeInfo?> {
    var contentType = this
    var charset: Charset = Charsets.UTF_8
    if (contentType != null) {
        val declared = contentType.charset()
        if (declared == null) {
            // With no declared charset, the type is re-parsed with "; charset=utf-8" appended, so
            // the returned type agrees with the UTF-8 charset returned beside it.
            contentType = MediaTypeInfo.parse("$contentType; charset=utf-8")
        } else {
            charset = declared
        }
    }
    return charset to contentType
}

internal fun ConnectionConfig.filterCipherSuites(
    socketEnabledCipherSuites: Array<String>
): Array<String> {
    // A null list means no restriction, so the socket's enabled suites pass through unchanged.
    if ((this.cipherSuiteNames == null)) return socketEnabledCipherSuites
    return ArrayTools.intersect(this.cipherSuiteNames, socketEnabledCipherSuites, CipherSuiteInfo.ORDER_BY_NAME)
}
