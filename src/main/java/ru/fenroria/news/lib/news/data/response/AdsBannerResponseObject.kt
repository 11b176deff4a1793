package ru.fenroria.news.lib.news.data.response

/**
 * An ad banner's place in the body ("adsBanner" block); [id] numbers the banner.
 */
class AdsBannerResponseObject(
    val id: Long
) : BlockElementResponseObject
