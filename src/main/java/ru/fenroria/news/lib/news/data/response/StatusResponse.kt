package ru.fenroria.news.lib.news.data.response

/**
 * status is compared as a string against SUCCESS and BAD_REQUEST below, not as a number.
 */
class StatusResponse(val status: String?, val delta: Long)

/**
 * Статус, означающий 200
 */
const val SUCCESS = "200"

/**
 * Статус, означающий "Плохой запрос"
 */
const val BAD_REQUEST = "400"
