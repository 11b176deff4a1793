package unnamed

/** Analytics: the reader went on to content from a part of the digest. */
class DigestEvent(val section: ContentSection)
