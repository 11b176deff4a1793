/*
 * Persists authors, a view count defaulting to 0 and a commercial label, and deletes the label
 * together with itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.CascadeDeletable

open class FooterStoredObject(
    var authors: String? = null,
    var views: Long = 0L,
    var commercialLabel: CommercialLabelStoredObject? = null
) : RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        commercialLabel?.deleteFromRealm()
        this.deleteFromRealm()
    }
}
