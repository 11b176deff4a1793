/*
 * Connects app settings to the OneSignal push SDK. It tags the device by region or with a test
 * tag, removes earlier tags, stores the player id and push token in preferences, and handles
 * opt-in and the external user id. Tag work goes through OneSignal.getTags callbacks, so deleting
 * old tags and sending new ones happen after the calling method returns.
 */
package ru.fenroria.news.push

import com.google.gson.reflect.TypeToken
import com.onesignal.OneSignal
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.PreferencesFacade
import unnamed.PushManager
import unnamed.PushStorage
import unnamed.PushSubscriptionCallback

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
        // The test tag is used only when no region tag is set and the test tag is enabled. That
        // branch returns before the player id and push token are saved.
        if (!preferences.isRegionTagSet() && preferences.isTestTagEnabled()) {
            OneSignal.sendTag("test", "1")
            preferences.setTagsJson("[AnyHashable(\"test\"): 1]")
            return
        } else {
            // For example, regionId 12 sends the tag "region12" with value "1" and stores that key
            // in the tags string.
            val tags = "region" + preferences.getRegionId()
            OneSignal.sendTag(tags, "1")
            preferences.setTagsJson("[AnyHashable(\"$tags\"): 1]")
        }

        // Сохраняем playerId и pushToken устройства (пустая строка, если состояния нет)
        val subscriptionState = OneSignal.getDeviceState()
        val playerId = subscriptionState?.userId
        preferences.setPlayerId(playerId ?: "")

        val subscriptionState2 = OneSignal.getDeviceState()
        val pushToken = subscriptionState2?.pushToken
        preferences.setPushToken(pushToken ?: "")
    }

    private fun deleteTags(tagsJsonObject: JSONObject?) {
        // The stored tags string is cleared first, even when OneSignal returned no tags.
        preferences.setTagsJson("")
        if (tagsJsonObject == null) {
            return
        }

        val result = tagsJsonObject.toString()
        // Gson reads the tags object as a String-to-String map, so only its keys are passed to
        // deleteTags.
        val tagsMap: HashMap<String, String> = Gson().fromJson(
            result,
            object : TypeToken<HashMap<String, String>>() {}.type
        )
        OneSignal.deleteTags(tagsMap.keys)
    }

    private fun onDeleteTags(tagsJsonObject: JSONObject?) {
        deleteTags(tagsJsonObject)
    }

    private fun onDeleteTagsAndUpdate(tagsJsonObject: JSONObject?) {
        deleteTags(tagsJsonObject)
        updateRegionTags()
    }

    override fun setUserId(userId: String) {
        OneSignal.setExternalUserId(userId)
    }

    override fun clearUserData() {
        OneSignal.removeExternalUserId()
        preferences.setPlayerId("")
        preferences.setPushToken("")
    }

    override fun setPushEnabled(enable: Boolean) {
        if (enable) {
            OneSignal.promptForPushNotifications()
            OneSignal.addSubscriptionObserver(PushSubscriptionCallback(this))
        } else {
            // Turning push off only removes the device tags; it neither sends new ones nor resets
            // the stored ids.
            OneSignal.getTags { tagsJsonObject: JSONObject? -> this.onDeleteTags(tagsJsonObject) }
        }
    }

    override fun isPushEnabled(): Boolean {
        val subscriptionState = OneSignal.getDeviceState()
        return subscriptionState?.isSubscribed ?: false
    }

    override fun syncTags() {
        // Nothing happens unless pushStorage reports a pending sync. When it does, all current
        // tags are deleted and the region or test tag is sent again.
        if (pushStorage.isSyncPending()) {
            OneSignal.getTags { tagsJsonObject: JSONObject? ->
                onDeleteTagsAndUpdate(
                    tagsJsonObject
                )
            }
        }
    }

    override fun initialize() {
        // The pending sync is checked before pushStorage.restore runs. The permission prompt is
        // shown only until the storage is marked initialized.
        syncTags()
        pushStorage.restore()

        if (!pushStorage.isInitialized()) {
            OneSignal.promptForPushNotifications()
            pushStorage.markInitialized()
        }
    }
}
