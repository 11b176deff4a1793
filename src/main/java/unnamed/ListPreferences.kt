/*
 * Read-only aliases over PreferencesFacade; isCoverEnabled is true exactly when isCompact() is
 * false.
 */
package unnamed

/** The lists' names for the reader's list settings: the page size and whether rows show covers. */
val PreferencesFacade.pageSize: Int
    get() = getPageSize()

val PreferencesFacade.isCoverEnabled: Boolean
    get() = !isCompact()
