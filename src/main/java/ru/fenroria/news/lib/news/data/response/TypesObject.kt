/*
 * Three required flags, one each for laptop, tablet and mobile.
 */
package ru.fenroria.news.lib.news.data.response

class TypesObject(
  val laptop: Boolean,
  val tablet: Boolean,
  val mobile: Boolean
)
