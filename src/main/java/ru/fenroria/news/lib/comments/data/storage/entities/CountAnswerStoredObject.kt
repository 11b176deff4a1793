/*
 * Realm record pairing a unique integer id with a total count, both defaulting to 0.
 */
package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.annotations.PrimaryKey
import io.realm.RealmObject

open class CountAnswerStoredObject(@PrimaryKey var id: Int = 0,
                                   var total: Int = 0) :

        RealmObject(){}
