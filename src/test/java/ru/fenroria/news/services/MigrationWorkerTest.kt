/*
 * Checks that legacy favourites are moved, under Robolectric. The test writes a legacy database of
 * three cached articles, two marked favourite, sets region 54, and creates a TestWorkManager
 * before MainActivity starts. The launch enqueues unique work named after the legacy database,
 * which the test runs and polls until it finishes. The favourites are then read back through
 * GetFavoriteInteractor, and launch() shows the digest's migration dialog appearing exactly once.
 * The second test builds the news component by hand and drives its migration storage and
 * interactor directly.
 */
package ru.fenroria.news.services

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.work.WorkInfo
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.widget.TestWorkManager
import stubs.server.StubServer
import unnamed.AppComponent
import unnamed.GetFavoriteInteractor
import unnamed.MigrationDialog
import unnamed.NewsComponent
import unnamed.NewsComponentImpl
import unnamed.NgsMigrationDbHelper
import unnamed.PreferencesFacade
import unnamed.TabType

/**
 * The legacy app's favourites come over. A legacy database as the earlier app left it (its
 * cached articles, two marked favourite); the launcher's start enqueues the worker (the news
 * component injects it), which fetches the favourites from the news server and keeps them; the
 * digest then tells about it once.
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

    /** A launch from the launcher: the digest's migration message, if it shows one. */
    private fun launch(): String? {
        // Each call builds a new MainActivity and drains the main looper. It then looks in the
        // digest tab's shown fragment for the dialog tagged migrationDialog and gives its message
        // text, or null when there is no such dialog.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.tabFragment(activity.tabs.tabAt(activity.tabs.positionOf(TabType.Digest)))!!
        val digest = tab.childFragmentManager.findFragmentById(R.id.tab_container)!!
        val dialog = digest.childFragmentManager.findFragmentByTag("migrationDialog") as MigrationDialog?
        return dialog?.requireDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun theStartMigratesTheLegacyFavouritesAndTheDigestTellsOnce() {
        // The parent folder is made first because the databases folder may not exist yet in a
        // fresh app.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(NgsMigrationDbHelper.NAME).apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE cached_news_details_table (_id INTEGER PRIMARY KEY, is_favorite INTEGER)")
            // Articles 1001 and 1002 are favourites and 1004 is not, so the kept set must hold the
            // first two and leave 1004 out.
            db.execSQL("INSERT INTO cached_news_details_table VALUES (1001, 1), (1004, 0), (1002, 1)")
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PreferencesFacade.KEY_REGION, 54).commit()
        // Created before the launch, ahead of the work the launch enqueues.
        val work = TestWorkManager(app)

        // No message on the first launch: the worker has not run yet.
        assertNull(launch())
        work.run(NgsMigrationDbHelper.NAME)
        // Up to 200 rounds of 50 ms, about 10 seconds, waiting for the work to reach a finished
        // state.
        for (i in 0 until 200) {
            if (work.uniqueWork(NgsMigrationDbHelper.NAME).single().state.isFinished) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val repository = ((app as CoreApp).getComponent() as NewsComponent).newsRepository()
        // Trampoline schedulers run the interactor on the calling thread, so blockingGet returns
        // its result directly.
        val now = Schedulers.trampoline()
        val kept = GetFavoriteInteractor(now, now, repository).execute(1, 20).blockingGet().map { it.id }.toSet()
        // The kept set is the failure message, so a failing run shows which ids came over.
        assertTrue(kept.toString(), kept.containsAll(listOf(1001L, 1002L)) && 1004L !in kept)
        assertEquals(app.getString(R.string.migration_done), launch())
        // A third launch shows nothing: the message is shown only once.
        assertNull(launch())
        // done: later starts run no worker again
        assertEquals(WorkInfo.State.SUCCEEDED, work.uniqueWork(NgsMigrationDbHelper.NAME).single().state)
    }

    @Test
    fun workersThatGaveUpAfterTheirTriesAreToldAsPartlyMoved() {
        val graph = NewsComponentImpl(app as CoreApp, app.getComponent() as AppComponent)
        val store = graph.migrationStorage
        val interactor = graph.migrationInteractor()
        assertNull(interactor.execute().blockingGet())

        // Six counted tries with the migrated flag set make the interactor answer migration_partly
        // once; the next call gives null again.
        repeat(6) { store.incrementTries() }
        store.setMigrated(true)

        assertEquals(R.string.migration_partly, interactor.execute().blockingGet())
        assertNull(interactor.execute().blockingGet())
    }
}
