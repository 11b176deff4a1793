/*
 * Background worker that moves bookmarked news from a legacy SQLite database into the current news
 * storage. createWork reads the bookmarked ids, fetches details for each id in parallel on the io
 * scheduler, stores them and marks them as favorite. It then records the migration as done when
 * every item succeeds. Otherwise it relies on the tries counter in CityRegionStore, which forces
 * completion after enough failed runs. It always reports success to WorkManager, so any further
 * attempt depends on code elsewhere checking the migrated flag.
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
import unnamed.FontankaMigrationDbHelper
import unnamed.NewsComponent
import unnamed.NewsProvider
import unnamed.NewsStorage

class FontankaMigrationWorker(appContext: Context, workerParameters: WorkerParameters) :
    RxWorker(appContext, workerParameters) {

    // region Dependencies
    @Inject
    lateinit var newsProvider: NewsProvider

    @Inject
    lateinit var newsStorage: NewsStorage

    @Inject
    lateinit var migrationStorage: CityRegionStore

    @Inject
    lateinit var ngsMigrationDbHelper: FontankaMigrationDbHelper
    // endregion

    private val regionId: Int

    init {
        ((appContext as CoreApp).getComponent() as NewsComponent)
            .inject(this)
        // When the input has no "region_id", the value defaults to 0.
        regionId = inputData.getInt("region_id", 0)
    }

    override fun createWork(): Single<Result> =
        Single.fromCallable { loadFavoriteIds() }
            .flattenAsObservable { it }
            .flatMap { newsId ->
                newsProvider.loadNewsDetails(newsId, alias = null, regionId = regionId)
                    .subscribeOn(Schedulers.io())
                    .map {
                        // result is the Boolean that feeds the all-succeeded check. The favorite
                        // flag is set whatever updateNewsDetails returned.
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
                    migrationStorage.setMigrated(true)
                } else if (migrationStorage.incrementTries() > 5) {
                    // For example, if incrementTries returns 6 after a failed run, the count is
                    // over 5, and the migration is closed even though some favorites are missing.
                    migrationStorage.setMigrated(true)
                }

                // Success is returned even on partial failure, so WorkManager does not retry this
                // work request.
                Result.success()
            }
            .onErrorReturn { throwable ->
                if (migrationStorage.incrementTries() > 5) {
                    // Errors outside the per-id stream, such as a failure in the final map, also
                    // use the tries counter before success is reported.
                    migrationStorage.setMigrated(true)
                }
                Result.success()
            }

    private fun loadFavoriteIds(): ArrayList<Long> {
        val columnName = "id"
        // Every column is read, but only "id" is taken from the cursor.
        val sql = "select * from bookmarks"

        val ids = ArrayList<Long>()
        var cursor: Cursor? = null

        try {
            cursor = ngsMigrationDbHelper.readableDatabase.rawQuery(sql, null)
            val index = cursor.getColumnIndex(columnName)
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(index))
            }
        } catch (ignore: SQLiteException) {
        } finally {
            // The cursor is closed in finally on both the normal and the exception path.
            cursor?.close()
        }

        return ids
    }

}
