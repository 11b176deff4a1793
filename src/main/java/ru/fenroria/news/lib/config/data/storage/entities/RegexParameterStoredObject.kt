/*
 * A Realm record for one regex group parameter, holding a default value and a string map stored as
 * key and value items.
 */
package ru.fenroria.news.lib.config.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Collections
import unnamed.CascadeDeletable

open class RegexParameterStoredObject(
        var groupName: String? = null,
        var defaultValue: String? = null,
        var map: RealmList<ParamMapItem>? = null
) : RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        map?.deleteAllFromRealm()
        deleteFromRealm()
    }

    /**
     * A null or empty list yields an empty map. Otherwise, when keys repeat, the later item's
     * value wins.
     */
    fun getParamsMap(): Map<String, String> =
            map?.takeIf { it.isNotEmpty() }?.associateTo(HashMap()) { it.key to it.value }
                    ?: Collections.emptyMap()

    /**
     * Builds a fresh list in the map's iteration order and replaces the field instead of editing
     * the old list.
     */
    fun setParamsMap(map: Map<String, String>) {
        val items = RealmList<ParamMapItem>()
        map.forEach { entry ->
            items.add(ParamMapItem(
                    key = entry.key,
                    value = entry.value
            ))
        }
        this.map = items
    }

}
