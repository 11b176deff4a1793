/*
 * Migrates favorites out of a local SQLite table. loadFavoriteIds reads the ids of rows with
 * favorite = 1, and createWork then fetches each item's details for the region given in the input
 * data, saves them and flags each item as a favorite. The migration is marked done once every item
 * saves or the shared tries counter passes 5. Both paths return success, so the counter alone
 * decides when the attempts stop.
 */
package ru.fenroria.news.lib.news.data.migration

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import ru.fenroria.news.lib.core.CoreApp
import unnamed.CityRegionStore
import unnamed.NewsComponent
import unnamed.NewsProvider
import unnamed.NewsStorage
import unnamed.RugionMigrationDbHelper
import io.reactivex.schedulers.Schedulers

class RugionMigrationWorker(
        appContext: Context,
        workerParameters: WorkerParameters
) : RxWorker(appContext, workerParameters) {

    @Inject
    lateinit var newsProvider: NewsProvider

    @Inject
    lateinit var newsStorage: NewsStorage

    @Inject
    lateinit var migrationStorage: CityRegionStore

    @Inject
    lateinit var rugionMigrationDbHelper: RugionMigrationDbHelper

    private val regionId = this.inputData.getInt(KEY_REGION_ID, 0)

    /**
     * The fields are injected here, before createWork reads them; the cast throws if the
     * application is not a CoreApp.
     */
    init {
        ((appContext as CoreApp).getComponent() as NewsComponent).inject(this)
    }

    override fun createWork(): Single<Result> {
        return Single.fromCallable { loadFavoriteIds() }
                .flattenAsObservable { it }
                .flatMap {
                    // Each id loads on the io scheduler and flatMap merges the results in no fixed
                    // order; a failure becomes false, so one bad item does not stop the rest.
                    newsProvider.loadNewsDetails(it, null, regionId)
                            .subscribeOn(Schedulers.io())
                            .map {
                                val saveDetails = newsStorage.updateNewsDetails(it)
                                newsStorage.setFavorite(it.id, true)
                                saveDetails
                            }
                            .onErrorReturn { false }
                            .toObservable()
                }
                .toList()
                .map {
                    val allSaved = !it.any { saved -> !saved }
                    // A try is counted only when some item failed; an empty favorites list leaves
                    // allSaved true and marks the migration done at once.
                    if (allSaved || migrationStorage.incrementTries() > 5) {
                        migrationStorage.setMigrated(true)
                    }
                    Result.success()
                }
                .onErrorReturn {
                    // Errors that escape the pipeline also count a try before success is returned.
                    if (migrationStorage.incrementTries() > 5) {
                        migrationStorage.setMigrated(true)
                    }
                    Result.success()
                }
    }

    private fun loadFavoriteIds(): ArrayList<Long> {
        val ids = ArrayList<Long>()
        var cursor: Cursor? = null
        try {
            // A SQLiteException here yields an empty list, which createWork treats as fully saved.
            cursor = rugionMigrationDbHelper.readableDatabase.query("item", arrayOf("_id"), "favorite = 1", null, null, null, null, null)
            val idCol = cursor.getColumnIndex("_id")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                ids.add(id)
            }
        } catch (ignored: SQLiteException) {
        } finally {
            cursor?.close()
        }
        return ids
    }

    companion object {
        private const val KEY_REGION_ID = "region_id"
    }
}
