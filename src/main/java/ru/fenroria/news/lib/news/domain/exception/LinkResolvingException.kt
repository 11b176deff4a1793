/*
 * Unchecked exception that carries the link whose resolution failed.
 */
package ru.fenroria.news.lib.news.domain.exception

class LinkResolvingException(val failedLink: String = "") : RuntimeException()
