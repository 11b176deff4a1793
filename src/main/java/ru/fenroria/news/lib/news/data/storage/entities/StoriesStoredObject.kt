/*
 * Realm record for a story: a titled, region-tagged list of slides with a viewed flag, a timestamp
 * and the current slide position. cascadeDelete clears its slides before removing itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable
import unnamed.deleteAllCascade

open class StoriesStoredObject(
    @PrimaryKey var id: Long = 0,
    var title: String? = null,
    var slides: RealmList<SlideStoredObject>? = null,
    var isViewed: Boolean = false,
    var timeStamp: Long = 0,
    var imageLink: String? = null,
    var regionId: Int = 0,
    var slidePosition: Int = 0
) : RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        // The slides are passed to deleteAllCascade while the story is still valid; a null list is
        // skipped.
        slides?.let { it.deleteAllCascade() }
        deleteFromRealm()
    }

    /**
     * These strings equal the property names, so renaming a property means changing its constant
     * too.
     */
    companion object {
        const val ID = "id"
        const val IS_VIEWED = "isViewed"
        const val TIME_STAMP = "timeStamp"
    }
}
