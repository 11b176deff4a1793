package unnamed

/** An answer row of a poll is an article body row ([BaseViewHolder]): its text follows the reader's scale. */
typealias BaseAnswerViewHolder = BaseViewHolder
