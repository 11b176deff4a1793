/*
 * Holds one result with its correct-answer count, an optional image and text.
 */
package ru.fenroria.news.lib.news.data.response

data class Result(val correctAnswersCount: Int,
                  val id: Int,
                  val imageInfo: PhotoBlockResponseObject?,
                  val text: String)
