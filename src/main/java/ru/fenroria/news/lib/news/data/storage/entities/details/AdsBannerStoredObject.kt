/*
 * Realm row holding only a banner id, which defaults to 0 when unset.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class AdsBannerStoredObject(
    var id: Long = 0
) : RealmObject()
