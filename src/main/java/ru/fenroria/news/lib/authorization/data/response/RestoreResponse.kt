/*
 * Carries a nullable restore type string behind a single getter.
 */
package ru.fenroria.news.lib.authorization.data.response

class RestoreResponse(
        private val restoreType: String?
) {
    fun getRestoreType() : String? {
        return restoreType
    }
}
