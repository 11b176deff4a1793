/*
 * Thrown when a requested city cannot be found; carries no message.
 */
package ru.fenroria.news.lib.core.exception

class CityNotFoundException : Exception()
