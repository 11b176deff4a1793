/*
 * Realm model of an answer, keyed by id, with the author's nick, avatar and user id flattened out
 * of the answer's user. create copies a network answer into it field by field.
 */
package unnamed

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ru.fenroria.news.lib.comments.data.response.AnswersObject

/**
 * A stored answer to one of the user's comments (the new answers the profile shows), with the
 * comment it answers as [parent].
 */
open class RealmAnswersObject(
    @PrimaryKey var id: Long = 0,
    var date: String? = null,
    var text: String? = null,
    var parentId: Long? = null,
    var recordId: Long? = null,
    var nick: String? = null,
    var avatar: String? = null,
    var userId: Long? = null,
    var votesMinus: Int? = null,
    var votesPlus: Int? = null,
    var parent: RealmAnswersObject? = null
) : RealmObject() {

    companion object {
        /** The stored form of [answer]; null for no answer. */
        fun create(answer: AnswersObject?): RealmAnswersObject? = answer?.let {
            // A missing id is stored as 0, and a missing user leaves nick, avatar and userId null.
            // parent is never set here, so the caller must link it if it is needed.
            RealmAnswersObject(
                id = it.id ?: 0,
                date = it.date,
                text = it.text,
                parentId = it.parentId,
                recordId = it.recordId,
                nick = it.user?.nick,
                avatar = it.user?.avatar,
                userId = it.user?.userId,
                votesMinus = it.votesMinus,
                votesPlus = it.votesPlus
            )
        }
    }
}
