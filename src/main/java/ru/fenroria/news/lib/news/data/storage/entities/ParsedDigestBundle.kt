/*
 * Plain container, not a Realm object, holding everything parsed for one rubric's digest. It
 * groups the config, the meta, the optional weather, currency and traffic blocks, the supercovers,
 * the news, and the optional photo, video, path and opinion lists.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import java.util.ArrayList

import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject

/**
 * Every argument is required. Nullable parameters take null when a block is absent. The
 * opinionList is a mutable ArrayList, unlike the read-only List parameters.
 */
open class ParsedDigestBundle(var rubricName: String,
                              var config: List<ConfigItemStoredObject>,
                              var meta: DigestMetaStoredObject,
                              var weather: WeatherStoredObject?,
                              var currency: CurrencyStoredObject?,
                              var traffic: TrafficStoredObject?,
                              var supercoverList: List<SupercoverStoredObject>,
                              var newsList: List<NewsDetailsStoredObject>,
                              var photoList: List<PhotoOfTheDayStoredObject>?,
                              var videoList: List<VideoOfTheDayStoredObject>?,
                              var path: List<PathStoredObject>?,
                              var opinionList: ArrayList<OpinionStoredObject>?
)
