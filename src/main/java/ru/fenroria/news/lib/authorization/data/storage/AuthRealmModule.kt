/*
 * Declares a Realm library module that covers every model class in this library.
 */
package ru.fenroria.news.lib.authorization.data.storage

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class AuthRealmModule
