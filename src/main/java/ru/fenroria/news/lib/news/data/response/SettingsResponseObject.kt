/*
 * Holds block settings as an end date string, nullable Boolean flags and a nested
 * RatioResponseObject. Every property is nullable, so missing values stay null.
 */
package ru.fenroria.news.lib.news.data.response

class SettingsResponseObject(
        val dateEnd: String?,
        val hideResults: Boolean?,
        val isActive: Boolean?,
        val isNumber: Boolean?,
        val multipleChoice: Boolean?,
        val onlyAuthorized: Boolean?,
        val showResultsBlock: Boolean?,
        val ratio: RatioResponseObject?
): BlockElementResponseObject
