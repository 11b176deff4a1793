/*
 * Mutable video fields, all starting null, including a preview image block.
 */
package ru.fenroria.news.lib.news.data.response

class Video {
  var url: String? = null
  var description: String? = null
  var author: String? = null
  var sourceName: String? = null
  var previewImage: PhotoBlockResponseObject? = null
}
