/*
 * The outer layer of the ResponceResult, Result, DateResult and News response chain.
 */
package ru.fenroria.news.lib.core.websocket.model

data class ResponceResult(val result: Result? = null)
