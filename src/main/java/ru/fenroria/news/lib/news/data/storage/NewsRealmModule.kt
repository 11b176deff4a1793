/*
 * Declares a Realm library module that includes all Realm model classes.
 */
package ru.fenroria.news.lib.news.data.storage

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
internal class NewsRealmModule
