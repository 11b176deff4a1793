/*
 * Enumerates the bar's tabs. Declaration order is not bar order, which TabsContainer.order
 * decides.
 */
package unnamed

/**
 * The bottom bar's tabs. [containerTag] names the tab's router in CiceroneHolder.
 * ("Wheather" is the name the bar's analytics has always sent.)
 */
enum class TabType(val containerTag: String) {
    Digest("news"),
    Wheather("weather"),
    Video("video"),
    CurrencyExchange("exchange"),
    Profile("profile")
}
