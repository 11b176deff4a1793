/*
 * Realm entity for one configured section, holding its placement, flags for mobile, tablet and
 * tablet landscape, paging limit and offset, and a list of item types.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject

open class ConfigItemStoredObject(
    var rubricName: String? = null,
    var sectionType: String? = null,
    var position: Int = 0,
    var path: String? = null,
    var title: String? = null,
    var link: String? = null,
    var buttonText: String? = null,
    var buttonLink: String? = null,
    var itemsType: RealmList<String> = RealmList(),
    var place: String? = null,
    var isMobile: Boolean = false,
    var isTablet: Boolean = false,
    var isTabletLandscape: Boolean = false,
    var limit: Int = 0,
    var offset: Int = 0
) : RealmObject() {
    /**
     * Field names as strings for Realm queries; each must match its property name above, so
     * renaming a property needs its constant changed too.
     */
    companion object {
        const val RUBRIC_NAME = "rubricName"
        const val POSITION = "position"
        const val IS_MOBILE = "isMobile"
        const val IS_TABLET = "isTablet"
        const val IS_TABLET_LANDSCAPE = "isTabletLandscape"
    }
}
