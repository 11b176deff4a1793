/*
 * A Realm record that pairs a regex with an operation id and its parameter list.
 */
package ru.fenroria.news.lib.config.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable
import unnamed.deleteAllCascade

open class RegexItemStoredObject(
        var regex: String? = null,
        var operationId: String? = null,
        var parameters: RealmList<RegexParameterStoredObject>? = null
) : RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        // Parameters are cascade-deleted before the record itself is removed from Realm.
        parameters?.deleteAllCascade()
        deleteFromRealm()
    }

}
