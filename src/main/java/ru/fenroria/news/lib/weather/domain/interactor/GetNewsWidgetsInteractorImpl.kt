/*
 * Builds the news lists shown by home-screen app widgets. loadNews fetches the first page of up to
 * 12 items in two chained calls and caches the result as JSON in mPreferencesFacade; on error it
 * falls back to that cache. getWidgets and loadNewsWidgetData pair that list with per-widget
 * configs stored in prefsStorage as a JSON map from widget id to config JSON, while getData reads
 * only the cache, synchronously. When the app code is 478, view and comment counts become 0 and
 * the list is cut to 1 or 3 items for the two FONTANKA widget types; otherwise the cap is 12. The
 * reactive calls do their work on the io scheduler and deliver results on the main thread.
 */
package ru.fenroria.news.lib.weather.domain.interactor

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.utils.htmlToPlainText
import ru.fenroria.news.lib.core.websocket.model.News
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import unnamed.ConfigComponent
import unnamed.GetRequest
import unnamed.NewsWidgetsInteractor
import unnamed.PreferencesFacade
import unnamed.PreferencesStorage
import unnamed.WeatherApiService

/**
 * Keeps no mutable state of its own: widget configs live in prefsStorage, while the cached news
 * JSON and the app code come from mPreferencesFacade.
 */
class GetNewsWidgetsInteractorImpl(
        private val prefsStorage: PreferencesStorage,
        private val mPreferencesFacade: PreferencesFacade,
        private val context: Context,
        private val weatherApiService: WeatherApiService
) : NewsWidgetsInteractor {

    /**
     * Emits one NewsWidgetData for each entry in the stored config map, and every entry gets the
     * same full mapped news list. The order follows HashMap iteration, not widget id order.
     */
    override fun getWidgets() =
            loadNews()
                    .map { listNews ->

                        prefsStorage.getWidgetsConfig().let<String, List<NewsWidgetData>> { config ->

                            if (config.isEmpty()) {
                                // An exception thrown inside map reaches the subscriber as onError
                                // of the Single, so an empty config store fails the whole call.
                                throw DataNotFoundException("The widget list is empty")
                            } else {
                                // The anonymous TypeToken subclass keeps the generic type at
                                // runtime, so Gson can build a HashMap<String, String>. Each value
                                // is itself a JSON string, which is why it is parsed a second time
                                // into NewsWidgetConfig.
                                val type = object : TypeToken<HashMap<String, String>>() {}.type
                                val map: HashMap<String, String> = Gson().fromJson(config, type)
                                map.map {
                                    val conf = Gson().fromJson(it.value, NewsWidgetConfig::class.java)
                                    // Null news fields become 0 or an empty string, so the widget
                                    // model never carries nulls.
                                    NewsWidgetData(
                                            config = conf,
                                            data = listNews.map { news ->
                                                NewsDetailsWidget(
                                                        id = news.id ?: 0,
                                                        title = htmlToPlainText(news.header ?: ""),
                                                        viewsCount = news.viewsCount ?: 0,
                                                        commentsCount = news.commentsCount ?: 0,
                                                        imageUrl = news.mainPhoto?.url ?: ""
                                                )
                                            }
                                    )
                                }.toList()
                            }
                        }
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    override fun deleteWidget(appWidgetId: Int): Single<Boolean> {
        return Single.just(prefsStorage.deleteWidget(appWidgetId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Makes no network call and uses only the cached JSON, so an empty cache gives an empty list.
     * For example, with app code 478 and config "Widget4x2FONTANKA" it returns the first 3 cached
     * items with both counts set to 0; any other string keeps up to 12.
     */
    override fun getData(config: String): List<NewsDetailsWidget> {

        val newsJson = mPreferencesFacade.getNewsJson()

        var listNews = emptyList<News>()

        if (newsJson.isNotEmpty()) {
            val gson = Gson()
            val typeNews = object : TypeToken<List<News?>?>() {}.type
            listNews = gson.fromJson(newsJson, typeNews)
        }
        // take returns the whole list when it holds fewer items than the limit, so a short cache
        // is never padded.
        listNews = listNews.take(getWidgetTypeCodeFromConfig(config))

        return listNews.map {
            val reads = if (getAppCode() == 478) 0 else (it.viewsCount
                    ?: 0)
            val commentsCount = if (getAppCode() == 478) 0 else (it.commentsCount ?: 0)
            NewsDetailsWidget(
                    id = it.id ?: 0,
                    title = htmlToPlainText(it.header ?: ""),
                    viewsCount = reads,
                    commentsCount = commentsCount,
                    imageUrl = it.mainPhoto?.url ?: ""
            )
        }
    }

    /**
     * Requests page 1 with limit 12. The cache is overwritten only when the response holds at
     * least one item, so an empty response returns an empty list but leaves the previous cache in
     * place.
     */
    fun loadNews(): Single<List<News>> {
        val coreApp = context.applicationContext as CoreApp

        return (coreApp.appComponent as ConfigComponent)
                .getNewsApi()
                .getNews(
                        GetRequest(
                                page = 1,
                                limit = 12
                        )
                )
                .flatMap {
                    // The first call's result supplies both the string form and the parameters for
                    // the weatherApiService request.
                    weatherApiService.getNews(it.toString(), it.getParams())
                }
                .map {
                    // Photos are dropped for app code 478
                    val listNews = it.result?.data?.data?.map { news ->
                        news.mainPhoto = if (mPreferencesFacade.getAppCode() == 478) null else news.mainPhoto
                        news
                    } ?: emptyList()
                    if (listNews.isNotEmpty()) {
                        val json = Gson().toJson(listNews)
                        mPreferencesFacade.saveNewsJson(json)
                    }
                    listNews
                }
                .onErrorReturn {
                    // On failure, fall back to the last cached news
                    val newsJson = mPreferencesFacade.getNewsJson()

                    // With no cache either, the result is an empty list, so this Single completes
                    // without an error even when the request fails.
                    if (newsJson.isNotEmpty()) {
                        val gson = Gson()
                        val typeNews = object : TypeToken<List<News?>?>() {}.type
                        gson.fromJson(newsJson, typeNews)
                    } else {
                        emptyList()
                    }

                }
    }


    override fun getAppCode(): Int {
        return mPreferencesFacade.getAppCode()
    }

    /**
     * Resolves the config in three cases: no stored configs at all, or no entry for this id, gives
     * a default with refreshRate 3600 built from the widgetType argument; otherwise the stored
     * JSON is used. createWidgetData is always called on the widgetType argument, whatever type
     * the stored config holds.
     */
    override fun loadNewsWidgetData(
            appWidgetId: Int,
            widgetType: NewsWidgetType
    ): Single<NewsWidgetData> {
        return loadNews()
                .map { listNews ->

                    val config: NewsWidgetConfig = if (prefsStorage.getWidgetsConfig().isEmpty()) {
                        NewsWidgetConfig(
                                id = appWidgetId,
                                widgetType = widgetType,
                                refreshRate = 3600
                        )
                    } else {
                        val widgetConfig = prefsStorage.getWidgetsConfig()
                        val type = object : TypeToken<HashMap<String, String>>() {}.type
                        val map: HashMap<String, String> = Gson().fromJson(widgetConfig, type)
                        // The lookup key is the widget id in decimal form. A missing key becomes
                        // an empty string through orEmpty, which sends it to the default branch
                        // below.
                        val widgetItemConfig = map[appWidgetId.toString()].orEmpty()
                        if (widgetItemConfig.isEmpty()) {
                            NewsWidgetConfig(
                                    id = appWidgetId,
                                    widgetType = widgetType,
                                    refreshRate = 3600
                            )
                        } else {
                            Gson().fromJson(
                                    widgetItemConfig,
                                    NewsWidgetConfig::class.java
                            )
                        }
                    }

                    // The cap is applied after mapping. For example, with app code 478 and
                    // Widget4x1FONTANKA, a 12-item list becomes 1 item.
                    widgetType.createWidgetData(
                            config,
                            newsDetailsWidgets = listNews.map {
                                NewsDetailsWidget(
                                        id = it.id ?: 0,
                                        title = htmlToPlainText(
                                                it.header ?: ""
                                        ),
                                        viewsCount = if (getAppCode() == 478) 0 else (it.viewsCount ?: 0),
                                        commentsCount = if (getAppCode() == 478) 0 else (it.commentsCount ?: 0),
                                        imageUrl = it.mainPhoto?.url ?: ""
                                )
                            }.take(getWidgetTypeCode(widgetType))
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Serializes the whole config to JSON and hands it to prefsStorage under the widget id. No
     * scheduler is set on this Single.
     */
    override fun saveWidgetConfig(appWidgetId: Int, currentConfig: NewsWidgetConfig): Single<Boolean> {
        return Single.just(
                prefsStorage.saveWidgetConfig(
                        appWidgetId,
                        Gson().toJson(currentConfig)
                )
        )
    }

    /**
     * The string twin of getWidgetTypeCode, matching type names given as literal strings. Both
     * functions must return the same limits for the same widget type.
     */
    private fun getWidgetTypeCodeFromConfig(type: String): Int {
        if (getAppCode() == 478) {
            when (type) {
                "Widget4x1FONTANKA" -> {
                    return 1
                }
                "Widget4x2FONTANKA" -> {
                    return 3
                }
            }
        }
        // The default of 12 equals the page limit used in loadNews, so no cap is applied beyond
        // what was fetched.
        return 12
    }

    /**
     * The enum counterpart used by loadNewsWidgetData. Every type other than the two FONTANKA
     * ones, and every app code other than 478, falls through to 12.
     */
    private fun getWidgetTypeCode(type: NewsWidgetType): Int {
        if (getAppCode() == 478) {
            when (type) {
                NewsWidgetType.Widget4x1FONTANKA -> {
                    return 1
                }
                NewsWidgetType.Widget4x2FONTANKA -> {
                    return 3
                }
                else -> {}
            }
        }
        return 12
    }
}
