package unnamed

/** FeedAdapter2's name for what a picture poll's answer rows report (the same listener). */
typealias OnAnswerWithPicturesClickListener = AnswerPicturesListener
