/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: the short type names the app's
 * Kotlin code writes for three Realm classes (DynamicRealm, DynamicRealmObject, RealmList).
 */
package io.realm

typealias o = DynamicRealmObject
