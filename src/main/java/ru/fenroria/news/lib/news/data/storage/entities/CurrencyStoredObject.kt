/*
 * Realm-persisted record of dollar and euro values with their deltas; zero defaults give Realm the
 * no-argument constructor it requires.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

@Suppress("unused")
open class CurrencyStoredObject(var dollarValue: Double = 0.0,
                                var dollarDelta: Double = 0.0,
                                var euroValue: Double = 0.0,
                                var euroDelta: Double = 0.0) : RealmObject()
