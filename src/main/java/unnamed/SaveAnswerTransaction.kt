/*
 * Realm transaction that stores a CommentAnswer through V0 as a CommentAnswerStoredObject keyed
 * "id,parentId" (id 5 and parentId 7 give "5,7") and stamped with the current time, which
 * clearExpiredCache later compares.
 */
package unnamed

import io.realm.Realm
import ru.fenroria.news.lib.comments.data.storage.entities.CommentAnswerStoredObject

internal class SaveAnswerTransaction(private val commentAnswer: CommentAnswer): Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.V0(CommentAnswerStoredObject("${commentAnswer.id},${commentAnswer.parentId}",
                commentAnswer.title, commentAnswer.isSelected, commentAnswer.text, commentAnswer.id, commentAnswer.parentId, System.currentTimeMillis()))
    }

}
