/*
 * Logo block element with a required photo block and a required source string named sourse.
 */
package ru.fenroria.news.lib.news.data.response

class LogoResponseObject(
    val image: PhotoBlockResponseObject,
    val sourse: String
) : BlockElementResponseObject
