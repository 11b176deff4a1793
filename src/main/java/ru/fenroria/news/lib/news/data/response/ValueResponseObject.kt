/*
 * Wraps one optional text value, null when not given.
 */
package ru.fenroria.news.lib.news.data.response

class ValueResponseObject(
  val text: String? = null
)
