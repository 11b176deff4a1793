/*
 * Model of one server entry, holding only its optional url.
 */
package ru.fenroria.news.lib.config.data.response

class ServerResponseObject(val url: String?)
