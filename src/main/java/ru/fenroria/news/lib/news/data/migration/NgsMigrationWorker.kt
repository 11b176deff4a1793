/*
 * Background worker that moves favorite news from the legacy cached-news table into the current
 * news storage. createWork loads the ids of rows flagged is_favorite, fetches each item's details
 * in parallel on the io scheduler, stores them and sets them as favorite again. It then marks the
 * migration done when all items succeed. Otherwise it increments the tries counter in
 * CityRegionStore and gives up once that counter passes 5. The result is always success, so
 * WorkManager never retries the request itself. Injection in init has to finish before createWork
 * runs, because every dependency is a lateinit field.
 */
package ru.fenroria.news.lib.news.data.migration

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.fenroria.news.lib.core.CoreApp
import unnamed.CityRegionStore
import unnamed.NewsComponent
import unnamed.NewsProvider
import unnamed.NewsStorage
import unnamed.NgsMigrationDbHelper

class NgsMigrationWorker(appContext: Context, workerParameters: WorkerParameters) :
    RxWorker(appContext, workerParameters) {

    companion object {
        /**
         * Row key of the legacy table; it holds the news id that is passed to loadNewsDetails.
         */
        private const val COLUMN_ID = "_id"

        private const val TABLE_CACHED_NEWS_DETAILS = "cached_news_details_table"
    }

    // region Dependencies
    @Inject
    lateinit var newsProvider: NewsProvider

    @Inject
    lateinit var newsStorage: NewsStorage

    @Inject
    lateinit var migrationStorage: CityRegionStore

    @Inject
    lateinit var ngsMigrationDbHelper: NgsMigrationDbHelper
    // endregion

    private val regionId: Int

    init {
        ((appContext as CoreApp).getComponent() as NewsComponent)
            .inject(this)
        // A missing "region_id" input gives 0, which is then passed to every details request.
        regionId = inputData.getInt("region_id", 0)
    }

    override fun createWork(): Single<Result> =
        Single.fromCallable { loadFavoriteIds() }
            .flattenAsObservable { it }
            .flatMap { newsId ->
                newsProvider.loadNewsDetails(newsId, alias = null, regionId = regionId)
                    .subscribeOn(Schedulers.io())
                    .map {
                        // The stored flag from updateNewsDetails is what counts. Marking the item
                        // as favorite happens even when that flag is false.
                        val result = newsStorage.updateNewsDetails(it)
                        newsStorage.setFavorite(it.id, isFavorite = true)
                        result
                    }
                    .onErrorReturn { false }
                    .toObservable()
            }
            .toList()
            .map { images ->
                if (images.all { it }) {
                    // all over an empty list is true, so having no legacy favorites ends the
                    // migration on the first run.
                    migrationStorage.setMigrated(true)
                } else if (migrationStorage.incrementTries() > 5) {
                    // incrementTries is called only after a partial failure. Once it returns more
                    // than 5, for example 6, the migration is treated as done.
                    migrationStorage.setMigrated(true)
                }
                // Partial failure still returns success; another attempt depends on the migrated
                // flag still being false.
                Result.success()
            }
            .onErrorReturn { throwable ->
                if (migrationStorage.incrementTries() > 5) {
                    // Errors that escape the per-id handling follow the same rule as partial
                    // failure: the counter goes up and the flag is set past 5.
                    migrationStorage.setMigrated(true)
                }
                Result.success()
            }

    private fun loadFavoriteIds(): ArrayList<Long> {
        val columns = arrayOf(COLUMN_ID)

        val ids = ArrayList<Long>()
        var cursor: Cursor? = null

        try {
            // The query returns only _id from rows where is_favorite = 1, with no ordering,
            // grouping or limit.
            cursor = ngsMigrationDbHelper.readableDatabase.query(
                TABLE_CACHED_NEWS_DETAILS,
                columns,
                "is_favorite = 1", null, null, null, null, null
            )
            val index = cursor.getColumnIndex(COLUMN_ID)
            // Each row adds one id. Duplicate ids in the table would be fetched and stored once
            // per row.
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(index))
            }
        } catch (ignore: SQLiteException) {
        } finally {
            // Closing in finally releases the cursor even when the query or reading fails with an
            // SQLiteException.
            cursor?.close()
        }

        // On an SQLiteException the list holds only the ids read before the failure, and no error
        // reaches createWork.
        return ids
    }

}
