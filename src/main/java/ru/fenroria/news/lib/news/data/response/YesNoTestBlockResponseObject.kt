/*
 * Block element tying a required poll id to a required test value.
 */
package ru.fenroria.news.lib.news.data.response

data class YesNoTestBlockResponseObject(
        val pollId: String,
        val value: TestValueResponseObject
) : BlockElementResponseObject
