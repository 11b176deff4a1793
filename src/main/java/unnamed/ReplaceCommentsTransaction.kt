/*
 * Realm transaction that builds a fresh UserCommentsHolder containing only the converted entities,
 * without reading any stored holder, and passes it to r1.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmList

internal class ReplaceCommentsTransaction(private val collection:  Collection<CommentEntity>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val userCommentsHolder = UserCommentsHolder().apply {
            setItems(RealmList<CommentRecord>().apply {
                collection.map { fromEntity(it) }.let(this::addAll)
            })
        }
        realm.r1(userCommentsHolder)
    }
}
