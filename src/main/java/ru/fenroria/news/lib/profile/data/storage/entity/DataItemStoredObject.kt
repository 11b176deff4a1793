/*
 * Realm entity storing one about entry's title and link, both nullable.
 */
package ru.fenroria.news.lib.profile.data.storage.entity

import androidx.annotation.Keep
import io.realm.RealmObject

@Keep
open class DataItemStoredObject(
    var link: String? = null,
    var title: String? = null
) : RealmObject()
