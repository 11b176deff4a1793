/*
 * One configured content entry: a type, a path, parameters and settings, each optional.
 */
package ru.fenroria.news.lib.news.data.response

class ConfigItemObject(
        val type: String?,
        val path: String?,
        val params: ParamsObject?,
        val settings: SettingsObject?)
