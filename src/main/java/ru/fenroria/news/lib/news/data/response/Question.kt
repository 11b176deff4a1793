/*
 * Holds one question with the id of its correct answer and an optional image.
 */
package ru.fenroria.news.lib.news.data.response

data class Question(val correctAnswerId: Int,
                    val id: Int,
                    val imageInfo: PhotoBlockResponseObject?,
                    val text: String)
