/*
 * Data-handling failure; JvmOverloads gives Java an empty-message no-arg constructor.
 */
package ru.fenroria.news.lib.core.exception

class HandlingDataException @JvmOverloads constructor(message: String = "") : Exception(message)
