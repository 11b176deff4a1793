/*
 * Holds nullable x and y values; SettingsResponseObject also nests it as its ratio.
 */
package ru.fenroria.news.lib.news.data.response

class RatioResponseObject(
    val x: Int?,
    val y: Int?
) : BlockElementResponseObject
