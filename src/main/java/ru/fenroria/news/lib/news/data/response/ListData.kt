/*
 * Marker type with no members that types sectionList entries; OpinionSectionDataObject implements
 * it.
 */
package ru.fenroria.news.lib.news.data.response

interface ListData
