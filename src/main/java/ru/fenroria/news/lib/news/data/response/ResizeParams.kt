/*
 * Holds nullable hashMask and pathMask strings with no default values.
 */
package ru.fenroria.news.lib.news.data.response

class ResizeParams(val hashMask: String?, val pathMask: String?)
