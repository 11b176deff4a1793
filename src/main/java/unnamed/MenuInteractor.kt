package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject

/**
 * The news menu (rubrics, themes, hot news): the server's menu of the day, when [loadRemote] gives
 * one, replaces the stored menu (MenuStorage.deleteMenu); the stored menu is what is handed out, so
 * offline the last one shows.
 */
class MenuInteractor(
    private val menuStorage: MenuStorage,
    private val loadRemote: (() -> MenuStoredObject?)? = null
) {
    fun getMenu(forceRefresh: Boolean): Single<OverflowMenuData> = Single.fromCallable {
        runCatching { loadRemote?.invoke() }.getOrNull()?.let { menuStorage.deleteMenu(it) }
        menuStorage.getMenu()
    }
}
