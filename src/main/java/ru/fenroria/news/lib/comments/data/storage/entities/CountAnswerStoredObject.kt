package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.RealmObject

/**
 * Realm needs default values so the no-argument constructor exists.
 */
open class CountAnswerStoredObject(var id: Int = 0,
                                   var total: Int = 0) :

        RealmObject(){}
