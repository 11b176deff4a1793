/*
 * Runs PushManagerImpl over a PreferencesFacade and a PushStorage that share one SharedPreferences
 * file. The plain Application in Config keeps the app's own start-up code from running. The tests
 * drive region and tags through the facade and read the outcome from PushStorage's sync-pending
 * flag, which follows whether the stored tags match the current region or the test tag.
 */
package ru.fenroria.news.push

import android.content.Context
import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.PreferencesFacade
import unnamed.PushStorage

/** Push set-up and its stored state (OneSignal itself is not initialised here: no app id, no server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushManagerImplTest {
    private lateinit var prefs: SharedPreferences
    private lateinit var preferences: PreferencesFacade
    private lateinit var storage: PushStorage
    private lateinit var pushManager: PushManagerImpl

    @Before
    fun setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("push", Context.MODE_PRIVATE)
        // Region 54 is the region that the tests' tag string region54 belongs to.
        preferences = PreferencesFacade(prefs, 54)
        storage = PushStorage(prefs, preferences)
        pushManager = PushManagerImpl(preferences, storage)
    }

    @Test
    fun firstStartEnablesPushOnceAndTakesTheStoredState() {
        pushManager.initialize()

        assertTrue(storage.isInitialized())
        // the first start asked for a sync; restore() took it, the tags of region 54 are still missing
        assertTrue(storage.isSyncPending())
        // The tags are kept as this one string; once it names region54, nothing is pending.
        preferences.setTagsJson("[AnyHashable(\"region54\"): 1]")
        assertFalse(storage.isSyncPending())
    }

    @Test
    fun aRegionChangeMakesTheTagsOutOfDate() {
        pushManager.initialize()
        preferences.setTagsJson("[AnyHashable(\"region54\"): 1]")

        // The stored tags still name region54, so after the region becomes 42 a sync is pending
        // again.
        preferences.setRegion(42)

        assertTrue(storage.isSyncPending())
    }

    @Test
    fun theTestTagIsExpectedOnlyWhileNoRegionTagIsSet() {
        pushManager.initialize()
        // The test-tag flag is written straight into the file, past the facade, and committed so
        // the storage reads it at once.
        prefs.edit().putBoolean(PreferencesFacade.KEY_TEST_TAG, true).commit()
        preferences.setTagsJson("")
        assertTrue(storage.isSyncPending())

        preferences.setTagsJson("[AnyHashable(\"test\"): 1]")

        assertFalse(storage.isSyncPending())
    }

    @Test
    fun logOutForgetsThePushIds() {
        preferences.setPlayerId("player-1")
        preferences.setPushToken("token-1")

        pushManager.clearUserData()

        // Clearing stores empty strings rather than removing the keys; a removed key would read as
        // the null default.
        assertEquals("", prefs.getString(PreferencesFacade.KEY_PLAYER_ID, null))
        assertEquals("", prefs.getString(PreferencesFacade.KEY_PUSH_TOKEN, null))
        assertFalse(pushManager.isEnabled)
    }
}
