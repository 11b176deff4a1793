/*
 * Realm entity caching company data as link items, legal text and a timestamp.
 */
package ru.fenroria.news.lib.profile.data.storage.entity

import androidx.annotation.Keep
import io.realm.RealmList
import io.realm.RealmObject

import unnamed.CascadeDeletable

@Keep
open class CompanyDataStoredObject(
    var data: RealmList<DataItemStoredObject>? = null,
    var legalInfo: String? = null,
    var timeStamp: Long = 0
) : RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        // This must run before deleteFromRealm, because a deleted Realm object's fields can no
        // longer be read.
        data?.i()
        deleteFromRealm()
    }
}
