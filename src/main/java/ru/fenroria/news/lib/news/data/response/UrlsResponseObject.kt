/*
 * Same two nullable urls as Urls, but both default to null.
 */
package ru.fenroria.news.lib.news.data.response

class UrlsResponseObject(
  val urlComments: String? = null,
  val url: String? = null
)
