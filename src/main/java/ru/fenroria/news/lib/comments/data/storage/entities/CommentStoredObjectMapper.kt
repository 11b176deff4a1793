/*
 * Converts comments between the domain Comment model and the stored CommentStoredObject, walking
 * the reply tree recursively in both directions. Storing attaches the given record and region ids
 * to every node and stamps each with the current time. Loading turns nulls into empty strings,
 * zeros or false. The JvmName makes Java callers see these functions under CommentStoredObjectKt.
 */
@file:JvmName("CommentStoredObjectKt")

package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.RealmList
import unnamed.Comment
import unnamed.CommentData
import unnamed.UserObject

/**
 * Children are mapped while the childList argument is built, before the parent's other arguments,
 * so each node calls System.currentTimeMillis() separately; a parent and its children can
 * therefore carry slightly different cacheTimeStamp values. A null or empty source list yields an
 * empty RealmList, never null.
 */
fun Comment.mapToStoredObject(recordId: Long, regionId: Int): CommentStoredObject =
        CommentStoredObject(childList = RealmList<CommentStoredObject>().apply { if (this@mapToStoredObject.childList?.isNotEmpty() == true) this@mapToStoredObject.childList.forEach { this.add(it.mapToStoredObject(recordId, regionId)) } },
                date = this@mapToStoredObject.commentData.date,
                id = this@mapToStoredObject.commentData.id,
                inTop = this@mapToStoredObject.commentData.inTop,
                parentId = this@mapToStoredObject.commentData.parentId,
                parentPosition = this@mapToStoredObject.commentData.parentPosition,
                text = this@mapToStoredObject.commentData.text,
                votesMinus = this@mapToStoredObject.commentData.votesMinus,
                votesPlus = this@mapToStoredObject.commentData.votesPlus,
                level = this@mapToStoredObject.level,
                avatar = this@mapToStoredObject.commentData.userObject.avatar,
                email = this@mapToStoredObject.commentData.userObject.email,
                userId = this@mapToStoredObject.commentData.userObject.userId,
                link = this@mapToStoredObject.commentData.userObject.link,
                nick = this@mapToStoredObject.commentData.userObject.nick,
                sex = this@mapToStoredObject.commentData.userObject.sex,
                recordId = recordId,
                regionId = regionId,
                cacheTimeStamp = System.currentTimeMillis(),
                trusted = this.commentData.userObject.trusted)


/**
 * A null stored childList and an empty one both produce an empty mutable list, so a non-null list
 * is always passed to Comment.
 */
fun CommentStoredObject.mapToComment(): Comment {
    val mutableListOf = mutableListOf<Comment>()
    this.childList?.also {
        if (it.isNotEmpty()) {
            it.forEach {
                mutableListOf.add(it.mapToComment())
            }
        }
    }

    // Because of these defaults, a missing id or userId reads back as 0 and missing text as an
    // empty string, so after loading an absent value cannot be told apart from zero or empty. The
    // argument after level is passed positionally as null. cacheTimeStamp keeps the stored time
    // rather than taking a fresh one.
    return Comment(childList = mutableListOf,
            commentData = CommentData(date = this.date
                    ?: "",
                    id = this.id
                            ?: 0,
                    inTop = this.inTop
                            ?: false,
                    parentId = this.parentId
                            ?: 0,
                    parentPosition = this.parentPosition
                            ?: 0,
                    text = this.text
                            ?: "",
                    userObject = UserObject(
                            avatar = this@mapToComment.avatar
                                    ?: "",
                            email = this@mapToComment.email
                                    ?: "",
                            userId = this@mapToComment.userId
                                    ?: 0,
                            link = this@mapToComment.link
                                    ?: "",
                            nick = this@mapToComment.nick
                                    ?: "",
                            sex = this@mapToComment.sex
                                    ?: "",
                            trusted = this@mapToComment.trusted
                                    ?: false),
                    votesMinus = this@mapToComment.votesMinus
                            ?: 0,
                    votesPlus = this@mapToComment.votesPlus
                            ?: 0),
            level = this@mapToComment.level
                    ?: 0,
            null,
            cacheTimeStamp = this.cacheTimeStamp
            )
}
