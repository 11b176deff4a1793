/*
 * Runtime exception with no message; the password-change and phone-confirmation presenters show it
 * when their call returns false.
 */
package ru.fenroria.news.lib.authorization.domain.exception

class RegisterException : RuntimeException()
