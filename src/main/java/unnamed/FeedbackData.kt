package unnamed

/** A feedback form's data as the support e-mail composer names it. */
typealias FeedbackData = FeedbackFormData
