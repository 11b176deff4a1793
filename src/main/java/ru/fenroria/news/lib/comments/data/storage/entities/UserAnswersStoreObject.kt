/*
 * Realm record keeping a JSON string under an integer primary key; it has no children, so its
 * cascade deletion removes only this object.
 */
package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.annotations.PrimaryKey
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class UserAnswersStoreObject(@PrimaryKey var id: Int? = null,
                                  var json: String? = null) : RealmObject(), CascadeDeletable {
    override fun cascadeDelete() {
        this.deleteFromRealm()
    }
}
