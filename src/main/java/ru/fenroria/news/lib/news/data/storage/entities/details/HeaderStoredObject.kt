/*
 * Persists a header as title, date and subheader strings, comment and view counts defaulting to 0,
 * and three lists of linked categories.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject

open class HeaderStoredObject(
    var title: String? = null,
    var comments: Long = 0L,
    var views: Long = 0L,
    var date: String? = null,
    var subheader: String? = null,
    var formats: RealmList<CategoryStoredObject>? = null,
    var rubrics: RealmList<CategoryStoredObject>? = null,
    var themes: RealmList<CategoryStoredObject>? = null
) : RealmObject()
