/*
 * Two required flags named news and articles.
 */
package ru.fenroria.news.lib.news.data.response

class ViewTypeObject(val news: Boolean, val articles: Boolean)
