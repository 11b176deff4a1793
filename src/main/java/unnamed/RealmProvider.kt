package unnamed

import io.realm.Realm

interface RealmProvider {

    fun openRealm(): Realm

    /**
     * Called by RealmStorage2 when opening the realm throws.
     */
    fun recreateRealm()
}
