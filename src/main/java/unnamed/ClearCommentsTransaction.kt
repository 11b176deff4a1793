/*
 * Realm transaction that deletes every RealmAnswersObject whose id matches a stored RealmAnswer's
 * answerId, then passes the RealmAnswer class to g1.
 */
package unnamed

import io.realm.Realm

internal class ClearCommentsTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        val ids = realm.where(RealmAnswer::class.java).findAll()
                .map { it.answerId }
                .toTypedArray()
        // The ids are collected before g1 runs because the RealmAnswer rows are where they come
        // from.
        realm.where(RealmAnswersObject::class.java)
                .`in`("id", ids)
                .findAll()
                .apply {
                    deleteAllFromRealm()
                }
        realm.g1(RealmAnswer::class.java)
    }

}
