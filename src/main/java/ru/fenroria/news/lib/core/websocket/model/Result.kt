/*
 * The middle wrapper that links ResponceResult to the DateResult holding the news list.
 */
package ru.fenroria.news.lib.core.websocket.model

data class Result(val data: DateResult? = null)
