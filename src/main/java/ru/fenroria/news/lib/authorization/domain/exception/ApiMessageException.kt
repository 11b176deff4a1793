/*
 * Runtime exception that carries a message text passed in by the caller.
 */
package ru.fenroria.news.lib.authorization.domain.exception

class ApiMessageException(message: String) : RuntimeException(message)
