/*
 * Runtime exception with no message; AuthFragmentPresenter shows it when a login finishes with
 * false.
 */
package ru.fenroria.news.lib.authorization.domain.exception

class AuthException : RuntimeException()
