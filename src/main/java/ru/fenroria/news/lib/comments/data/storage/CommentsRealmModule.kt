/*
 * Registers every Realm model class in this library as one library Realm module.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class CommentsRealmModule
