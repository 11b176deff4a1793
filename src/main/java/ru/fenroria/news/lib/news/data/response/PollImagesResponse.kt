/*
 * Carries poll answers and a voter count; because every parameter has a default, Kotlin gives it a
 * no-argument constructor.
 */
package ru.fenroria.news.lib.news.data.response

data class PollImagesResponse(val answers: List<Answer>? = null,
                              val votedUsersCount: Int? = 0)
