/*
 * Declares an open class with no fields and no supertype.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

open class FootnoteStoredObject
