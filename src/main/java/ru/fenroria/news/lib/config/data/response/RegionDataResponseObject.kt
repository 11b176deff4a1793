/*
 * Model of the "x-custom" block: default cities keyed by integer, plus URL rules.
 */
package ru.fenroria.news.lib.config.data.response

class RegionDataResponseObject(val defaultCities: Map<Int, String>?, val urls: List<UrlResponseObject>?)
