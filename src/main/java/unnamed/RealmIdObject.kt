/*
 * Holds a Long primary key behind the `realmGet$id`/`realmSet$id` pair and a nullable RealmList of
 * RealmAnswersObject behind getProxyState/setProxyState. Construction calls injectObjectContext at
 * once when the instance is also a ManagedObject.
 */
package unnamed

open class RealmIdObject : ProxyStateHolder, RealmIdAccessor {

    private var primaryKey: Long = 0

    private var realmItems: io.realm.RealmList<RealmAnswersObject>? = null

    init {
        // Managed proxies need their object context injected on construction.
        if (this is ManagedObject) {
            (this as ManagedObject).injectObjectContext()
        }
    }

    override fun setProxyState(proxyState: io.realm.RealmList<RealmAnswersObject>?) {
        realmItems = proxyState
    }

    override fun getProxyState(): io.realm.RealmList<RealmAnswersObject>? = realmItems

    /**
     * Forwards to setProxyState, so an override of setProxyState also applies here.
     */
    fun applyProxyState(proxyState: io.realm.RealmList<RealmAnswersObject>?) {
        setProxyState(proxyState)
    }

    override fun `realmGet$id`(): Long = primaryKey

    override fun `realmSet$id`(value: Long) {
        primaryKey = value
    }
}
