/*
 * AppRateView's default methods forward each alias to another method, so a view can override
 * either name of a step. setCallback and clearCallback are the only required hooks; attachView and
 * onRecycled forward to them.
 */
package unnamed

/**
 * The "do you like the app?" prompt shown in the news feed: the feed's view holder attaches its
 * view, passes the user's answers, and the controller decides what the view shows next.
 */
interface AppRateController {

    /** What the prompt can show. */
    interface AppRateView {
        /** The presenter's steps, drawn by a feed row's own calls (AppRateDelegate). */
        fun setPromptVisible(visible: Boolean) = setButtonsVisible(visible)
        /**
         * The dialog step is the "do you like the app?" question; openStore and openFeedback map
         * in the same way to the rate step and the what's-wrong step.
         */
        fun showRateDialog() = showDoYouLikeTheApp()
        fun openStore() = showRateTheApp()
        fun openFeedback() = showWhatsWrong()
        fun showDoYouLikeTheApp() {}
        fun showRateTheApp() {}
        fun showWhatsWrong() {}
        fun setButtonsVisible(boolean: Boolean) {}
        fun onRecycled() {}
    }

    /** Told when the user rated the app or asked to write feedback. */
    interface AppRateListener {
        fun onRated() {}
        fun onFeedbackRequested() {}
    }

    fun setCallback(callback: AppRateView)

    fun attachView(view: AppRateView) = setCallback(view)

    fun clearCallback()

    fun onRecycled() = clearCallback()

    fun onPositiveClick()

    fun onNegativeClick()

    fun onSessionStart() {}

    fun onSessionEnd() {}

    fun addListener(listener: AppRateListener) {}

    fun removeListener(listener: AppRateListener) {}
}
