/*
 * Realm library module that takes in every model class of this library.
 */
package ru.fenroria.news.lib.exchange.data.storage

import io.realm.annotations.RealmModule

@RealmModule(library = true, allClasses = true)
class ExchangeRealmModule
