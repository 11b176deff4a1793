/*
 * Pairs a nullable url with a nullable comments url.
 */
package ru.fenroria.news.lib.news.data.response

class Urls(val url: String?, val urlComments: String?)
