/*
 * Signals missing data; the caller must supply a describing message.
 */
package ru.fenroria.news.lib.core.exception

class DataNotFoundException(message: String) : Exception(message)
