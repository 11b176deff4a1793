/*
 * Persists the menu in Realm as rubric and theme lists, a hot news entry and a timestamp, and
 * cascadeDelete removes that graph.
 */
package ru.fenroria.news.lib.news.data.storage.entities.menu

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

/**
 * Stored menu with rubrics, themes and a hot news item.
 */
open class MenuStoredObject() : RealmObject(), CascadeDeletable {

    var rubrics: RealmList<RubricStoredObject>? = null
    var themes: RealmList<ThemeStoredObject>? = null
    var hotNew: HotNewStoreObject? = null
    /**
     * Stored as passed; the default is 0.
     */
    var timeStamp: Long = 0

    constructor(
            rubrics: RealmList<RubricStoredObject>? = null,
            themes: RealmList<ThemeStoredObject>? = null,
            hotNew: HotNewStoreObject? = null,
            timeStamp: Long = 0

    ) : this() {
        this.rubrics = rubrics
        this.themes = themes
        this.hotNew = hotNew
        this.timeStamp = timeStamp
    }

    /**
     * The menu itself is deleted last, after its children, because its fields become unreadable
     * once it is gone.
     */
    override fun cascadeDelete() {
        rubrics?.i()
        themes?.i()
        hotNew?.deleteFromRealm()
        this.deleteFromRealm()
    }
}
