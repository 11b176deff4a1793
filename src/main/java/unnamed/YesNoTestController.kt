package unnamed

/** The answers of an article's yes/no tests (FeedAdapter2 hands it to YesNoTestAdapter). */
interface YesNoTestController
