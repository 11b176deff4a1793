/*
 * Relays a NotificationsLoader to the notifications view. loadNotifications registers a listener
 * that forwards refreshing state, loading state and loaded lists to viewState, so it must be
 * called before any loader callback can reach the view. retryNotifications and stopNotifications
 * pass straight to the loader, and onDestroy cancels it.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.NotificationsFragmentView
import io.reactivex.disposables.Disposable
import unnamed.NotificationItem
import unnamed.NotificationsLoader
import unnamed.Router

@InjectViewState
class NotificationsFragmentPresenter(
    private val router: Router,
    private val notificationsLoader: NotificationsLoader
) : BasePresenter<NotificationsFragmentView>() {

    private var notificationsDisposable: Disposable? = null




    private fun showNotifications(notificationItems: List<NotificationItem>) {
        // Copies the items into a new ArrayList, so the view gets its own list instead of the
        // loader's.
        val notifications = ArrayList<NotificationItem>().apply {
            this.addAll(notificationItems)
        }
        viewState.replaceNotifications(notifications)
    }

    fun onBackPressed(): Boolean {
        router!!.exit()
        return true
    }

    fun loadNotifications() {
        // Calling this again swaps in a fresh listener on the loader.
        notificationsLoader.setListener(object : NotificationsLoader.Listener {
            override fun setRefreshing(isRefresh: Boolean) {
                viewState.setRefreshing(isRefresh)
            }

            // Each loaded list replaces the whole displayed set and is not appended.
            override fun onNotificationsLoaded(list: List<NotificationItem>) {
                showNotifications(list)
            }

            override fun showLoading(isVisible: Boolean) {
                viewState.showLoading(isVisible)
            }
        })
    }

    fun retryNotifications() {
        notificationsLoader.retry()
    }

    fun stopNotifications() {
        notificationsLoader.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationsLoader.cancel()
        notificationsDisposable?.dispose()
    }
}
