/*
 * Marker interface for the block types that a news body or card is parsed into.
 */
package ru.fenroria.news.lib.news.data.response

interface BlockElementResponseObject
