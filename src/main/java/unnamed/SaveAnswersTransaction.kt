/*
 * Realm transaction that wraps the given answers in a RealmList, passes that list to s1, and then
 * passes a RealmIdObject referring to the same list to r1.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmList

internal class SaveAnswersTransaction(private val list: List<RealmAnswersObject?>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val realmItems = RealmList<RealmAnswersObject>().apply {
            addAll(list as Collection<RealmAnswersObject>)
        }
        val realmIdObject = RealmIdObject().apply {
            realmList = realmItems
        }
        realm.s1(realmItems)
        realm.r1(realmIdObject)

    }
}
