/*
 * Realm record of the parameters that describe one news list, stored under a unique string key.
 * The companion constants name its fields for Realm queries.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * Key is the primary key, so at most one stored object exists per key value.
 */
open class ListNewsParamsStoredObject(
        @PrimaryKey
        @Index
        var key: String? = "",

        @Index
        var rubricName: String = "",

        var themeName: String = "",
        var tagName: String = "",
        var newsId: Long = 0,
        var region: Int = 0,
        @Index
        var date: String = "",

        var themeAlias: String? = "",
        var metaThemeName: String? = ""
) : RealmObject() {

    /**
     * Each constant must match its property name exactly, so renaming a property means updating
     * its constant too.
     */
    companion object {
        const val DATE = "date"
        const val RUBRIC_NAME = "rubricName"
        const val KEY = "key"
        const val NEWS_ID = "newsId"
        const val THEME_NAME = "themeName"
        const val THEME_ALIAS = "themeAlias"
        const val TAG_NAME = "tagName"
        const val REGION = "region"
    }

}
