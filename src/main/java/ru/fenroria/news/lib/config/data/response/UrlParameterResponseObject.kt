/*
 * Holds the optional from, value and string-to-string map of one URL rule parameter.
 */
package ru.fenroria.news.lib.config.data.response

class UrlParameterResponseObject(val from: String?, val value: String?, val map: Map<String, String>?)
