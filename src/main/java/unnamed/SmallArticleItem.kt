package unnamed

/** A digest row showing one article small (`DigestArticleAdapter`): picture, labels, title, counters. */
class SmallArticleItem(val articleData: NewsDetails) : FeedEntry
