/*
 * Realm library module that includes every RealmObject class of this library.
 */
package ru.fenroria.news.lib.profile.data.storage

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class ProfileRealmModule
