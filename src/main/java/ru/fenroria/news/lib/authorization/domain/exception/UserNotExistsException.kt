/*
 * Runtime exception with no message, told apart from the others only by its class.
 */
package ru.fenroria.news.lib.authorization.domain.exception

class UserNotExistsException : RuntimeException()
