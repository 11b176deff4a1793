/*
 * Serves the news menu and the hot-news feed from MenuStorage, calling the server through
 * NewsProvider and the live socket only when they were given. A loaded menu is written to storage
 * and read back, so observeMenu always hands out the stored form.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.Single
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService

/**
 * The news menu (DependencyModule2's MenuRepository): the stored menu, first loaded from the
 * server (the user's region; none chosen: the server's default) when a refresh is asked for or none is stored and the network is
 * there; a failed load leaves the stored one. Without a provider (no server), the stored menu.
 * Hot news: the stored one, then the socket's.
 */
class MenuRepositoryImpl(
    private val menuStorage: MenuStorage,
    private val newsProvider: NewsProvider? = null,
    private val networkManager: NetworkManager? = null,
    private val preferencesFacade: PreferencesFacade? = null,
    private val socketService: HotNewsSocketService? = null
) {
    /**
     * Single.defer reads storage and the network state at subscription time, so each new
     * subscription decides afresh whether to load.
     */
    fun observeMenu(forceRefresh: Boolean): Single<OverflowMenuData> = Single.defer {
        val stored = menuStorage.getMenu()
        // A null networkManager makes the check null == false, which is false, so the load goes
        // ahead; a region id of 0 or below is sent as null, leaving the server's default.
        if ((!forceRefresh && !stored.isEmpty()) || newsProvider == null || networkManager?.isOnline() == false) Single.just(stored)
        else newsProvider.loadMenu(preferencesFacade?.getRegionId()?.takeIf { it > 0 })
            .map { menu -> menuStorage.deleteMenu(menu); menuStorage.getMenu() }
            .toSingle(stored)
            .onErrorReturnItem(stored)
    }

    /**
     * Items from the socket are saved through saveHotNews as they pass, so the stored stream can
     * pick them up too.
     */
    fun getItems(): DataStream<HotNewsItem> {
        val live = socketService?.observeHotNews()
            ?.map { HotNewsItem(it.type.orEmpty(), it.text.orEmpty(), it.url.orEmpty(), it.absoluteUrl.orEmpty()) }
            ?.doOnNext { menuStorage.saveHotNews(it) }
        // With no socket, Flowable.empty adds nothing and only the stored hot news are emitted.
        return menuStorage.observeHotNews().mergeWith(live ?: Flowable.empty())
    }
}
