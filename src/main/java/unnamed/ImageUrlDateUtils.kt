package unnamed

/**
 * The image-URL and date helpers are one object, DateUtils; this is the name many screens call
 * it by.
 */
typealias ImageUrlDateUtils = DateUtils
