/*
 * Body block carrying a widget's source, script and content strings.
 */
package ru.fenroria.news.lib.news.data.response

class CustomWidgetResponseObject(
        val source: String,
        val script: String,
        val content: String
) : BlockElementResponseObject
