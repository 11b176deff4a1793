/*
 * Realm row for one poll answer, with its image metadata and vote state.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class AnswerPollStoredObject(
    var id: Long = 0,
    var description: String? = null,
    var link: String? = null,
    var position: Int? = null,
    var resultHeader: String? = null,
    var imageAuthor: String? = null,
    var imageDescription: String? = null,
    var imageFileMask: String? = null,
    var imageHeight: Int? = null,
    var imageSourceName: String? = null,
    var imageUrl: String? = null,
    var imageWidth: Int? = null,
    var isVoted: Boolean? = false,
    var votesCount: Int? = 0
) : RealmObject()
