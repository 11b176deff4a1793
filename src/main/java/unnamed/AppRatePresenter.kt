/*
 * Runs the rating prompt as a small state machine. setCallback can move it from idle to the prompt
 * state when config reports eligibility, and each click goes to the current state object. That
 * object sets what the view shows, what config records, what the logger gets and which listener
 * event fires. Every final answer returns to idle.
 */
package unnamed

import unnamed.AppRateController.AppRateListener
import unnamed.AppRateController.AppRateView

/**
 * Drives the app rate prompt through its states: idle, prompt, rating and feedback.
 */
class AppRatePresenter(
    private val config: AppRateConfig,
    private val logger: AppRateLogger,
) : AppRateController {

    /**
     * Nullable so clearCallback can detach the view; each view call uses ?. and is skipped while
     * no view is held.
     */
    private var callback: AppRateView? = null
    /**
     * Holds one listener at a time; addListener replaces any earlier one.
     */
    private var listener: AppRateListener? = null
    /**
     * Starts idle, and only setCallback moves it out of InitialState; every answer in the positive
     * and negative states sets it back.
     */
    private var state: AppRateState = InitialState()

    // toString() of the last callback; a new one resets the counters
    private var lastCallbackKey: String = ""

    private fun shouldShowPrompt(): Boolean {
        return config.isEligible()
    }

    override fun onPositiveClick() {
        state.onPositive()
    }

    override fun onNegativeClick() {
        state.onNegative()
    }

    override fun onSessionStart() {
        config.recordSessionStart()
    }

    override fun onSessionEnd() {
        config.recordSessionEnd()
    }

    override fun clearCallback() {
        callback = null
    }

    override fun addListener(listener: AppRateListener) {
        this.listener = listener
    }

    override fun removeListener(listener: AppRateListener) {
        // Only the listener currently held is cleared; passing any other listener changes nothing.
        if (listener == this.listener) this.listener = null
    }

    override fun setCallback(callback: AppRateView) {
        this.callback = callback
        // A view whose toString differs from the stored key resets counters and logger; calling
        // again with the same view skips this block and only redraws.
        if (callback.toString() != lastCallbackKey) {
            config.resetCounters()
            logger.reset()
            // Prompting starts only from idle, so a new view arriving mid-flow keeps the current
            // state.
            if (state is InitialState && shouldShowPrompt()) {
                state = PromptState()
            }
            lastCallbackKey = callback.toString()
        }
        // Runs on every call, so reattaching a view redraws whatever the current state shows.
        state.onShown()
    }

    private interface AppRateState {
        fun onPositive()
        fun onNegative()
        fun onShown()
    }

    /** Idle state: the prompt is hidden. */
    private inner class InitialState : AppRateState {
        override fun onPositive() {}
        override fun onNegative() {}
        override fun onShown() {
            callback?.setPromptVisible(false)
        }
    }

    /** Shows the rate dialog. */
    private inner class PromptState : AppRateState {
        override fun onPositive() {
            // The state is replaced before onShown so the call reaches the new state's view
            // update; the answer is logged afterwards.
            state = PositiveState()
            state.onShown()
            logger.logPromptAnswer(true)
        }
        override fun onNegative() {
            state = NegativeState()
            state.onShown()
            logger.logPromptAnswer(false)
        }
        override fun onShown() {
            callback?.setPromptVisible(true)
            callback?.showRateDialog()
        }
    }

    /** Offers to open the store. */
    private inner class PositiveState : AppRateState {
        override fun onPositive() {
            // Back to idle first, so the prompt is hidden before the listener, config and logger
            // record the rating.
            state = InitialState()
            state.onShown()
            listener?.onRated()
            config.markRated()
            logger.logRated()
        }
        override fun onNegative() {
            state = InitialState()
            state.onShown()
            config.markRemindLater()
            logger.logDeferred()
        }
        override fun onShown() {
            callback?.setPromptVisible(true)
            callback?.openStore()
        }
    }

    /** Offers to send feedback. */
    private inner class NegativeState : AppRateState {
        override fun onPositive() {
            state = InitialState()
            state.onShown()
            listener?.onFeedbackRequested()
            config.markFeedbackGiven()
            logger.logFeedbackSent()
        }
        override fun onNegative() {
            state = InitialState()
            state.onShown()
            config.markDismissed()
            logger.logDeclined()
        }
        override fun onShown() {
            callback?.setPromptVisible(true)
            callback?.openFeedback()
        }
    }
}
