package ru.fenroria.news.services

import android.database.sqlite.SQLiteDatabase
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker
import stubs.server.StubServer
import unnamed.GetFavoriteInteractor
import unnamed.NewsComponent
import unnamed.NgsMigrationDbHelper
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * J43: the legacy app's favourites come over. A legacy database as the earlier app left it (its
 * cached articles, two marked favourite); WorkManager's default factory makes the worker (the
 * news component injects it) and runs it; the favourites are fetched from the news server and kept.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationWorkerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun run(workerClass: String, regionId: Int): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putInt("region_id", regionId).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
        )
        val worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, workerClass, params)!!
        return worker.startWork().get(10, TimeUnit.SECONDS)
    }

    @Test
    fun theNgsWorkerKeepsTheLegacyFavourites() {
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(NgsMigrationDbHelper.NAME).apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE cached_news_details_table (_id INTEGER PRIMARY KEY, is_favorite INTEGER)")
            db.execSQL("INSERT INTO cached_news_details_table VALUES (1001, 1), (1004, 0), (1002, 1)")
        }

        assertEquals(ListenableWorker.Result.success(), run(NgsMigrationWorker::class.java.name, 54))

        val repository = ((app as CoreApp).getComponent() as NewsComponent).newsRepository()
        val now = Schedulers.trampoline()
        val kept = GetFavoriteInteractor(now, now, repository).execute(1, 20).blockingGet().map { it.id }.toSet()
        assertTrue(kept.toString(), kept.containsAll(listOf(1001L, 1002L)) && 1004L !in kept)
        // every favourite came over: the migration is done (the store's flag)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("key_is_migrated", false))
    }
}
