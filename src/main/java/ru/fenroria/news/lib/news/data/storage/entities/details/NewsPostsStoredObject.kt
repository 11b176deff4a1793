/*
 * Plain holder, not a Realm object, for a post list and timestamp.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList

open class NewsPostsStoredObject (
    var posts: RealmList<PostItemStoredObject>? = null,
    var timeStamp: Long = 0
)
