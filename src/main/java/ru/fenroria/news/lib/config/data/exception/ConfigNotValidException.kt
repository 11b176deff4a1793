/*
 * Declares an Exception subclass that carries no message and no cause.
 */
package ru.fenroria.news.lib.config.data.exception

class ConfigNotValidException : Exception()
