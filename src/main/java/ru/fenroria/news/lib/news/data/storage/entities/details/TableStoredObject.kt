/*
 * Stores a table as one nullable HTML string inside a Realm object, with a single getter and
 * setter pair.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class TableStoredObject(
    private var tableHtml: String? = null
) : RealmObject() {

    fun getTableHtml(): String? {
        return tableHtml
    }

    fun setTableHtml(tableHtml: String?) {
        this.tableHtml = tableHtml
    }
}
