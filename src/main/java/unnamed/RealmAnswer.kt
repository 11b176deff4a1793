package unnamed

import unnamed.RealmModel

/**
 * Open class with a no-argument constructor; answerId defaults to 0.
 */
open class RealmAnswer() : RealmModel {
    var answerId : Long = 0
}
