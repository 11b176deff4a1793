/*
 * Signals no network connection; the message defaults to empty for Java callers.
 */
package ru.fenroria.news.lib.core.exception

class NoInternetConnectionException @JvmOverloads constructor(message: String = "") : Exception(message)
