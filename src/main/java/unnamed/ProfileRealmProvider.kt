/*
 * Supplies Realm instances for profile data. Each getRealm call builds a new RealmConfiguration
 * from ProfileRealmModule and a fixed name, then asks Realm for an instance. recreateRealm does
 * nothing.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmConfiguration
import ru.fenroria.news.lib.profile.data.storage.ProfileRealmModule

class ProfileRealmProvider : RealmProvider {
    override fun recreateRealm() {}

    override fun getRealm(): Realm {
        return Realm.getInstance(RealmConfiguration.Builder().h("ngs.news.realm.profile.db").g(ProfileRealmModule()).i(0).d().b())
    }

    companion object
}
