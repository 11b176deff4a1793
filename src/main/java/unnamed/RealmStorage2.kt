/*
 * Opens the comments Realm. openRealm builds a configuration with CommentsRealmModule, opens a
 * Realm from it and keeps both in fields. If anything in that throws, it calls recreateRealm.
 * recreateRealm calls Realm.r on the stored configuration, opens again and ignores any exception.
 */
package unnamed

import ru.fenroria.news.lib.comments.data.storage.CommentsRealmModule
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmStorage2 : RealmProvider
{
    
    // Assigned only in openRealm, so recreateRealm depends on openRealm having set it first.
    lateinit var realmConfig: RealmConfiguration
    
    private lateinit var realm: Realm
    
    override fun openRealm(): Realm {
        try {
            realmConfig =
                RealmConfiguration.Builder()
                    .h("ngs.news.realm.comments.db")
                    .g(CommentsRealmModule())
                    .i(0L)
                    .d().b()
            
            realm = Realm.m1(realmConfig)
        } catch (e: Exception) {
            recreateRealm() }
        
        return realm
    }
    
    override fun recreateRealm() {
        try {
            Realm.r(realmConfig)
            
            realm = Realm.m1(realmConfig)
        } catch (e: Exception) {
        }
    }
    
    companion object
}
