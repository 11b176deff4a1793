package unnamed

/** A feedback form's data as the presenters name it. */
typealias FormData = FeedbackFormData
