/*
 * Builds details content from a news container and an order, and may throw IllegalStateException.
 */
package unnamed

interface RequestFactory {
    @Throws(IllegalStateException::class)
    fun create(container: NewsContainer, order: Order, resultListener: ResultListener<Any>, preferencesFacade: PreferencesFacade): DetailsContent
}
