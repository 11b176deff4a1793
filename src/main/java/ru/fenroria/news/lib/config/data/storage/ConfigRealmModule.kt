/*
 * Declares a Realm library module that takes in all Realm classes of this library.
 */
package ru.fenroria.news.lib.config.data.storage

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class ConfigRealmModule
