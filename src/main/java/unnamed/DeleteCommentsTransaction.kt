/*
 * Realm transaction that builds a RealmAnswer for each given id and passes the list to s1.
 */
package unnamed

import io.realm.Realm

internal class DeleteCommentsTransaction(private val collection:  Collection<Long>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        collection.map { id: Long -> RealmAnswer().also { it.answerId = id } }
                .run(realm::s1)
    }
}
