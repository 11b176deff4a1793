/*
 * These are aliases only, so the url parameter names and the group entry types are
 * interchangeable.
 */
package unnamed

/** The configuration's url parameters are the rule's group entries: plain, fixed value, or regex map. */
typealias UrlParameter = GroupEntry
typealias ValueUrlParameter = GroupValue
typealias RegexUrlParameter = GroupMap
