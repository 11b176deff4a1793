/*
 * Turns each review-prompt callback into a FeedbackEvent with the matching ReviewState and posts
 * it on EventBus for subscribers.
 */
package unnamed

class FeedbackReporter : ReviewCallbacks {

    override fun onDisplayed() {
        EventBus.post(FeedbackEvent(ReviewState.DISPLAYED))
    }

    override fun onRejectedToWrite() {
        EventBus.post(FeedbackEvent(ReviewState.REJECTED_TO_WRITE))
    }

    override fun onWrote() {
        EventBus.post(FeedbackEvent(ReviewState.WROTE))
    }

    override fun onAnswered(liked: Boolean) {
        // Only this event carries an answer type: liked true gives Like, false gives Dislike.
        EventBus.post(FeedbackEvent(ReviewState.ANSWERED, if (liked) AnswerType.Like else AnswerType.Dislike))
    }

    override fun onRated() {
        EventBus.post(FeedbackEvent(ReviewState.RATED))
    }

    override fun onRejectedToRate() {
        EventBus.post(FeedbackEvent(ReviewState.REJECTED_TO_RATE))
    }
}
