/*
 * Theme with a required id, an optional link and title, and its records.
 */
package ru.fenroria.news.lib.news.data.response

class Theme(val id: Long, val link: String?, val records: List<Record>?, val title: String?)
