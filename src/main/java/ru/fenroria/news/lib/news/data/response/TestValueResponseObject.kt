/*
 * Full test content: description, image, questions with their count, answer options and results.
 */
package ru.fenroria.news.lib.news.data.response

data class TestValueResponseObject(
        val answersOptions: List<AnswersOption>,
        val description: String,
        val imageInfo: PhotoBlockResponseObject?,
        val questions: List<Question>,
        val questionsCount: Int,
        val results: List<Result>
)
