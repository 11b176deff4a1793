/*
 * Loads notifications through a PagedListPresenter and forwards its list, empty and loading states
 * to an optional listener. The paginator's loader returns the facade's items and also shows them
 * on success. UniqueItemFilter drops items whose id was already seen. reset reloads from scratch,
 * and cancel stops loading and disposes held subscriptions.
 */
package unnamed

class NotificationsPresenter(private val notificationsFacade: ObservableState) : ContentLoader {

    /**
     * Both loader arguments are ignored, so every page request asks the facade for the same items.
     */
    private val paginator = PagedListPresenter(
            { o, s ->
                notificationsFacade.items.doOnSuccess { view?.showItems(it) }
            },
            object : PagedListPresenter.ListView2<Item2> {
                // Errors only turn off the loading indicator.
                override fun showError(p0: Boolean, p1: Throwable?) {
                    view?.showLoading(false)
                }

                override fun showLoadingMore(p0: Boolean) {
                    view?.showLoading(p0)
                }

                override fun showErrorMessage(p0: Throwable) {
                }

                override fun showRefreshing(p0: Boolean) {
                    view?.showLoading(p0)
                }

                override fun showEmpty(p0: Boolean) {
                    view?.showEmpty(p0)
                }

                override fun showItems(p0: List<Item2>) {
                    view?.showItems(p0)
                }

                override fun showLoading(p0: Boolean) {
                    view?.showLoading(p0)
                }
            },
            UniqueItemFilter(),
            true
    )

    private val items = mutableListOf<Comment>()
    /**
     * Null until setView is called; all forwarding uses safe calls, so updates arriving without a
     * listener are dropped.
     */
    private var view: ContentLoader.Listener? = null
    private val disposables = DisposableGroup()

    override fun clearNotifications(): Boolean {
        notificationsFacade.clear()
        return true
    }

    override fun reset() {
        items.clear()
        paginator.clearAndReload()
    }

    override fun setView(listener: ContentLoader.Listener?) {
        view = listener
    }

    override fun cancel() {
        paginator.cancelLoading()
        disposables.dispose()
    }
}
