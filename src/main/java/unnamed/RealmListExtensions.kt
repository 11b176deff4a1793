package unnamed

import io.realm.RealmList
import io.realm.RealmModel

/**
 * Works only on a managed list; an unmanaged one throws.
 */
fun <T : RealmModel> RealmList<T>.deleteAllCascade() {
    if(!isManaged()) {
        throw IllegalStateException("the list must be managed")
    }
    // Always takes the head, because cascadeDelete is expected to remove that element from the
    // list; an element without cascadeDelete is deleted from the realm on its own.
    while (isNotEmpty()) {
        (get(0) as? CascadeDeletable)?.cascadeDelete() ?: deleteFromRealm(0)
    }
}
