/*
 * Data class wrapping translation posts with nullable error, status code and type.
 */
package ru.fenroria.news.lib.news.data.response

data class TranslationPostsResponseObject(
  val data: DataResponseObject?,
  val error: String?,
  val statusCode: Int?,
  val type: String?
)
