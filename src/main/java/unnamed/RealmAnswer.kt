/*
 * Realm-stored record whose primary key answerId starts at 0.
 */
package unnamed

import io.realm.annotations.PrimaryKey
import unnamed.RealmModel

open class RealmAnswer() : RealmModel {
    @PrimaryKey var answerId : Long = 0
}
