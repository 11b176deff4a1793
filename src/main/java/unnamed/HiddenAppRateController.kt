/*
 * Keeps the rate prompt hidden in every case: attaching a view hides it at once, both answers hide
 * it again, and only session starts touch the store, counting launches.
 */
package unnamed

/**
 * The app-rate controller of a build without a store to rate in: it counts the sessions and
 * keeps the prompt hidden.
 */
class HiddenAppRateController(private val store: PreferencesStore) : AppRateController {

    /**
     * Held only between setCallback and clearCallback; clicks after clearing do nothing.
     */
    private var view: AppRateController.AppRateView? = null

    override fun setCallback(callback: AppRateController.AppRateView) {
        view = callback
        callback.setPromptVisible(false)
    }

    override fun clearCallback() {
        view = null
    }

    override fun onPositiveClick() {
        view?.setPromptVisible(false)
    }

    override fun onNegativeClick() {
        view?.setPromptVisible(false)
    }

    override fun onSessionStart() {
        store.countLaunch()
    }
}
