/*
 * Holds the stored parts of a news details page: body blocks, posts, cards and lead blocks, each
 * nullable, plus a test count and a test results list that must not be null.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList

import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject

internal class NewsDetailsContainer(
    val detailsList: RealmList<BlockElement>?,
    val postsList: RealmList<PostItemStoredObject>?,
    val testResultsList: RealmList<TestResultStoredObject>,
    val testCounter: Int,
    val cards: RealmList<CardItemStoredObject>?,
    val lead: RealmList<BlockElement>?,
)
