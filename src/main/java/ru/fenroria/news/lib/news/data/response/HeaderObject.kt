/*
 * Header config with optional weather, traffic and currency entries, each a ConfigItemObject.
 */
package ru.fenroria.news.lib.news.data.response

class HeaderObject(
    val weather: ConfigItemObject?,
    val traffic: ConfigItemObject?,
    val currency: ConfigItemObject?
)
