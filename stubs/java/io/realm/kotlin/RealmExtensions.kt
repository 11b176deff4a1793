/*
 * In-memory stand-in of the Realm Kotlin extensions (io.realm.kotlin), not Realm's code: the
 * extension the app's code calls.
 */
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmQuery

/**
 * T may be any type in this stub, unlike Realm, whose extension requires a RealmModel.
 */
inline fun <reified T : Any> Realm.where(): RealmQuery<T> = this.where(T::class.java)
