/*
 * Exercises CityRegionStore on a plain Application with a SharedPreferences file named migration.
 * The try counter must keep counting across store instances, and the city region stream must read
 * the value current when it runs.
 */
package ru.fenroria.news.storage

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CityRegionStore
import unnamed.PreferencesFacade

/**
 * The store the legacy-favourites migration workers count their attempts in, and the city region
 * the app reads when it starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityRegionStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("migration", Context.MODE_PRIVATE)
    private val store = CityRegionStore(context, prefs, PreferencesFacade(prefs))

    @Test
    fun triesCountUpAndStaySaved() {
        assertEquals(1, store.incrementTries())
        assertEquals(2, store.incrementTries())
        // A new store over the same file goes on from 2, so the count lives in the preferences,
        // not in the instance.
        assertEquals(3, CityRegionStore(context, prefs, PreferencesFacade(prefs)).incrementTries())
    }

    @Test
    fun cityRegionIsReadWhenTheStreamRuns() {
        assertTrue(store.isUpdateShown())
        // The stream is made before 54 is written to the other preferences file, yet it gives 54,
        // so the read happens when blockingGet subscribes.
        val region = store.observeCityRegion()
        context.getSharedPreferences("ru.fenroria.news.preference", Context.MODE_PRIVATE)
            .edit().putInt("city_region", 54).commit()
        assertEquals(54, region.blockingGet())

        store.setRegionTimestamp(1_700_000_000L)
        assertEquals(1_700_000_000L, store.getRegionTimestamp())
    }
}
