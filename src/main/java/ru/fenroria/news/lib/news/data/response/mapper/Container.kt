/*
 * Holds a Realm list of items together with test results and four integer counters named for
 * photos, videos, tests and polls.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList

import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject

internal class Container<T>(
    val list: RealmList<T>,
    val testResults: RealmList<TestResultStoredObject>,
    val photoCounter: Int,
    val videoCounter: Int,
    val testCounter: Int,
    val pollCounter: Int
)
