package unnamed

/**
 * The sort order of Realm queries, under the name some of the app's code uses.
 */
typealias SortOrder = io.realm.Sort
