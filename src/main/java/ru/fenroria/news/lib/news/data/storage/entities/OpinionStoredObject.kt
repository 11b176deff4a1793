/*
 * Realm record of one opinion article: counters, publication and update times kept as strings,
 * links and author details.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The id is the primary key, so Realm holds at most one opinion per id. Text fields default to
 * null.
 */
open class OpinionStoredObject(
        @PrimaryKey
        var id: Long = 0,
        var commentsCount: Int = 0,
        var header: String? = null,
        var isCommentsAllowed: Boolean = false,
        var mainPhoto: String? = null,
        var publishAt: String? = null,
        var updatedAt: String? = null,
        var viewsCount: Int = 0,
        var viewType: String? = null,
        var subheader: String? = null,
        var url: String? = null,
        var authorAvatar: String? = null,
        var authorName: String? = null) : RealmObject()
