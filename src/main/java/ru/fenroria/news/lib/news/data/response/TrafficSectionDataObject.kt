/*
 * Traffic section payload with optional hint, icon, level and link strings.
 */
package ru.fenroria.news.lib.news.data.response

class TrafficSectionDataObject(
    val hint: String?,
    val icon: String?,
    val level: String?,
    val link: String?
) : Section
