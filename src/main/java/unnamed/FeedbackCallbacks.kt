/*
 * Lets a feedback flow report its outcome, loading state and visibility changes.
 */
package unnamed

interface FeedbackCallbacks {
    fun onSuccess()

    fun onError()

    fun onCancel()

    fun onLoading(isLoading: Boolean)

    fun onShow()

    fun onDismiss()
}
