/*
 * Realm transaction that converts each CommentEntity with fromEntity and appends it to the first
 * stored UserCommentsHolder, creating an empty holder when none exists, then passes the holder to
 * r1.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmList

internal class AddCommentsTransaction(private val collection: Collection<CommentEntity>): Realm.Transaction {

    override fun execute(realm: Realm) {
        val holder = realm.where(UserCommentsHolder::class.java).findFirst() ?: UserCommentsHolder().also { it.setItems(RealmList()) }
        holder.getItems().apply {
            collection.map { fromEntity(it) }
                .let(this::addAll)
        }
        realm.r1(holder)
    }

}
