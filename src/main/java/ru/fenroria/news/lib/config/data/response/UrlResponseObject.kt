/*
 * Model of one URL rule: an id, a regex string and named parameters.
 */
package ru.fenroria.news.lib.config.data.response

class UrlResponseObject(val id: String?, val regex: String?, val parameters: Map<String, UrlParameterResponseObject>?)
