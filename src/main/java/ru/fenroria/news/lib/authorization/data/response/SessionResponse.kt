/*
 * Raw session reply; toSessionToken rejects it unless publicKey is non-empty and expiresIn is
 * present.
 */
package ru.fenroria.news.lib.authorization.data.response

class SessionResponse(
        private val publicKey: String?,
        private val expiresIn: Long?
) {

    fun getExpiresIn(): Long? {
        return expiresIn
    }

    fun getPublicKey(): String? {
        return publicKey
    }
}
