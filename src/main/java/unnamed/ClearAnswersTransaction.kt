/*
 * Realm transaction that passes the RealmIdObject class to g1.
 */
package unnamed

import io.realm.Realm

internal class ClearAnswersTransaction: Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.g1(RealmIdObject::class.java)

    }


}
