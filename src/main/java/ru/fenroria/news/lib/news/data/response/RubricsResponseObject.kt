/*
 * Wraps a status code, a type and a nullable list of rubric items.
 */
package ru.fenroria.news.lib.news.data.response

class RubricsResponseObject(val statusCode: Int = 0, val type: String?, val data: List<RubricItemResponseObject>?)
