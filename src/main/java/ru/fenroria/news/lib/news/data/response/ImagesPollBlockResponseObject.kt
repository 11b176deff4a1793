/*
 * Poll block element with an optional id, header, list of answers and settings object.
 */
package ru.fenroria.news.lib.news.data.response

class ImagesPollBlockResponseObject(
    val id: Long?,
    val header: String?,
    val answers: List<AnswerResponseObject>?,
    val settingsResponseObject: SettingsResponseObject?
) : BlockElementResponseObject
