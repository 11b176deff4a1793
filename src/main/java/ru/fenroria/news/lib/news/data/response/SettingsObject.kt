/*
 * Holds view type, place and types, plus non-null limit and offset values.
 */
package ru.fenroria.news.lib.news.data.response

class SettingsObject(val viewType: ViewTypeObject?, val place: String?, val types: TypesObject?,
                     val limit: Int, val offset: Int)
