/*
 * Declares an empty interface, which can serve only as a shared marker type.
 */
package ru.fenroria.news.lib.news.data.response

interface Section
