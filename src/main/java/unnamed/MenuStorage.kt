/*
 * Persistence behind MenuRepositoryImpl, which rereads the menu after every server load and saves
 * each live hot-news item as it arrives.
 */
package unnamed

import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject

/** The stored menu (MenuRepository): rubrics, themes and the current hot news. */
interface MenuStorage {

    fun getMenu(): OverflowMenuData

    fun saveHotNews(hotNews: HotNewsItem)

    /** Replaces the stored menu with [menu]. */
    fun deleteMenu(menu: MenuStoredObject): Boolean

    fun observeHotNews(): DataStream<HotNewsItem>
}
