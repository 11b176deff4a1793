/*
 * List entry pairing a Video with header, url and times; id starts at zero.
 */
package ru.fenroria.news.lib.news.data.response

class VideosResponseObject : ListData {
  var id: Long = 0
  var header: String? = null
  var updatedAt: String? = null
  var publishAt: String? = null
  var url: String? = null
  var video: Video? = null
}
