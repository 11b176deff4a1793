/*
 * Realm record storing a rubric name and its update timestamp.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class DigestMetaStoredObject(
        var rubricName: String? = null,
        var updateTimeStamp: Long = 0): RealmObject() {
    companion object {
        /**
         * Must equal the property name, since Realm queries refer to fields by string.
         */
        const val RUBRIC_NAME = "rubricName"
    }
}
