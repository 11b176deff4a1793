package ru.fenroria.news.push

import com.google.gson.reflect.TypeToken
import com.onesignal.f2
import org.json.JSONObject
import unnamed.PreferencesFacade
import unnamed.PushManager
import unnamed.PushStorage
import unnamed.PushSubscriptionCallback
import unnamed.lx3

/**
 * Реализация [PushManager].
 *
 * @param preferences Фасад настроек
 * @param pushStorage Обёртка для работы с push-хранилищем
 */
class PushManagerImpl(
    private val preferences: PreferencesFacade,
    private val pushStorage: PushStorage
) : PushManager {

    companion object

    private fun updateRegionTags() {
        // The test tag is used only while no region tag is set; otherwise the region tag wins even
        // if the test tag is enabled.
        if (!preferences.isRegionTagSet() && preferences.isTestTagEnabled()) {
            f2.J1("test", "1")
            // The stored string mirrors the one tag just sent, e.g. region 54 gives tag
            // "region54".
            preferences.setTagsJson("[AnyHashable(\"test\"): 1]")
            return
        } else {
            val tags = "region" + preferences.getRegionId()
            f2.J1(tags, "1")
            preferences.setTagsJson("[AnyHashable(\"$tags\"): 1]")
        }

        // Сохраняем playerId и pushToken устройства (пустая строка, если состояния нет)
        val subscriptionState = f2.b0()
        val playerId = subscriptionState?.c()
        preferences.setPlayerId(playerId ?: "")

        val subscriptionState2 = f2.b0()
        val pushToken = subscriptionState2?.b()
        preferences.setPushToken(pushToken ?: "")
    }

    private fun deleteTags(tagsJsonObject: JSONObject?) {
        // Stored tags are cleared first, so they are empty even when the callback delivers no tag
        // object.
        preferences.setTagsJson("")
        if (tagsJsonObject == null) {
            return
        }

        val result = tagsJsonObject.toString()
        // The tag object is turned into a string map only to collect its keys; the values are
        // ignored.
        val tagsMap: HashMap<String, String> = lx3().n(
            result,
            object : TypeToken<HashMap<String, String>>() {}.type
        )
        f2.F(tagsMap.keys)
    }

    private fun onDeleteTags(tagsJsonObject: JSONObject?) {
        deleteTags(tagsJsonObject)
    }

    /**
     * Old tags must be deleted before region tags are written, or the new region tag could be
     * removed with the old set.
     */
    private fun onDeleteTagsAndUpdate(tagsJsonObject: JSONObject?) {
        deleteTags(tagsJsonObject)
        updateRegionTags()
    }

    override fun setUserId(userId: String) {
        f2.N1(userId)
    }

    override fun clearUserData() {
        f2.w1()
        preferences.setPlayerId("")
        preferences.setPushToken("")
    }

    override fun setPushEnabled(enable: Boolean) {
        if (enable) {
            f2.l1()
            f2.z(PushSubscriptionCallback(this))
        } else {
            // Disabling removes all current tags through the callback; region tags are written
            // again only via syncTags.
            f2.B0 { tagsJsonObject: JSONObject? -> this.onDeleteTags(tagsJsonObject) }
        }
    }

    override fun isPushEnabled(): Boolean {
        val subscriptionState = f2.b0()
        return subscriptionState?.a() ?: false
    }

    override fun syncTags() {
        // Tags are re-sent only when storage reports a pending sync, so repeated calls without
        // changes do nothing.
        if (pushStorage.isSyncPending()) {
            f2.B0 { tagsJsonObject: JSONObject? ->
                onDeleteTagsAndUpdate(
                    tagsJsonObject
                )
            }
        }
    }

    override fun initialize() {
        // syncTags runs before restore, so it reads the pending flag as it was before storage is
        // restored.
        syncTags()
        pushStorage.restore()

        // The one-time enable call runs only on the first initialization, recorded by
        // markInitialized.
        if (!pushStorage.isInitialized()) {
            f2.l1()
            pushStorage.markInitialized()
        }
    }
}
