package unnamed

import io.realm.Realm

interface RealmProvider : RealmWrapper {

    fun openRealm(): Realm = getRealm()

    /**
     * Opens the realm through openRealm; an implementation overrides one of the two.
     */
    override fun getRealm(): Realm = openRealm()

    fun realm(): Realm = getRealm()

    fun get(): Realm = getRealm()

    /**
     * Called by RealmStorage2 when opening the realm throws.
     */
    fun recreateRealm()
}
