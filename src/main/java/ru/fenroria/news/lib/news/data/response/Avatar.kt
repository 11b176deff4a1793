/*
 * Avatar image file name and pixel size; any of the three may be null.
 */
package ru.fenroria.news.lib.news.data.response

class Avatar(
        val fileName: String?,
        val height: Int?,
        val width: Int?)
