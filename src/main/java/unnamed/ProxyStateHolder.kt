/*
 * The realmList property is only a Kotlin view over the two accessors, so implementers supply just
 * getProxyState and setProxyState.
 */
package unnamed

import io.realm.RealmList

/** A stored object that holds a list of answers as its state (RealmIdObject). */
interface ProxyStateHolder {
    fun setProxyState(proxyState: RealmList<RealmAnswersObject>?)

    fun getProxyState(): RealmList<RealmAnswersObject>?

    /** The answers held. */
    var realmList: RealmList<RealmAnswersObject>?
        get() = getProxyState()
        set(value) = setProxyState(value)
}
