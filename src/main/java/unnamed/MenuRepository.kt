/*
 * Reads and writes the stored menu (rubrics, themes, hot news and a timestamp) in Realm and maps
 * the stored objects to plain items. getMenu, saveHotNews and deleteMenu each open their own Realm
 * from the provider and close it in finally. A stored menu whose rubric list exists but is empty
 * is treated like no data: getMenu returns the default OverflowMenuData, and saveHotNews writes
 * nothing. Query failures in getMenu also fall back to the default OverflowMenuData.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmList
import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject

class MenuRepository(private val realmWrapper: RealmProvider) : MenuStorage {

    private fun mapThemes(themes: RealmList<ThemeStoredObject>?): List<ThemeItem> {
        val list = ArrayList<ThemeItem>()
        // Both null and empty input give an immutable empty list; missing string fields become
        // empty strings.
        if (themes.isNullOrEmpty()) {
            return emptyList()
        } else {
            themes.forEach { obj ->
                list.add(ThemeItem(
                    obj.title ?: "",
                    obj.status ?: "",
                    obj.link ?: "",
                    obj.imageUrl ?: ""
                ))
            }
            return list
        }
    }

    private fun mapHotNew(hotNew: HotNewStoreObject?): HotNewsItem? {
        // A null object gives null; each null field becomes an empty string.
        return hotNew?.let { HotNewsItem(it.type ?: "", it.text ?: "", it.url ?: "", it.absoluteUrl ?: "") }
    }

    private fun mapRubrics(rubrics: RealmList<RubricStoredObject>?): List<Serializable2> {
        val list = ArrayList<Serializable2>()
        if (rubrics.isNullOrEmpty()) {
            return emptyList()
        } else {
            rubrics.forEach { list.add(
                RubricItem(it.id,it.path ?: "", it.title ?: "", it.url ?: "")
            ) }
            return list
        }
    }

    /**
     * Same mapping as mapThemes, but typed as List<Serializable2> so that getMenu can pass it as
     * the second OverflowMenuData argument.
     */
    private fun mapThemeItems(themes: RealmList<ThemeStoredObject>?): List<Serializable2> {
        val list = ArrayList<Serializable2>()
        if (themes.isNullOrEmpty()) {
            return emptyList()
        } else {
            themes.forEach { themeStoredObject -> list.add(
                ThemeItem(
                    themeStoredObject.title ?: "",
                    themeStoredObject.status ?: "",
                    themeStoredObject.link ?: "",
                    themeStoredObject.imageUrl ?: ""
                )
            ) }
            return list
        }
    }

    /**
     * Cascade-deletes the menu that is already stored, if any, before handing the given menu to
     * realm.O0; it runs inside the transaction that deleteMenu opens.
     */
    private fun removeMenu(realm: Realm, menu: MenuStoredObject) {
        val storedMenu =
            realm.where(MenuStoredObject::class.java).p() as MenuStoredObject?
        if (storedMenu != null) {
            storedMenu.cascadeDelete()
        }

        realm.O0(menu)
    }

    override fun getMenu(): OverflowMenuData {
        val r = realmWrapper.getRealm()
        return try {
            val menu = r.where(MenuStoredObject::class.java).p() as MenuStoredObject?
            if (menu?.rubrics != null && menu.rubrics!!.isEmpty()) {
                return OverflowMenuData()
            }
            OverflowMenuData(
                mapRubrics(menu?.rubrics),
                mapThemeItems(menu?.themes),
                mapThemes(menu?.themes),
                mapHotNew(menu?.hotNew),
                menu?.timeStamp ?: 0L,
            )
        } catch (e: Exception) {
            OverflowMenuData()
        } finally {
            // Runs on every path, including the early return and the catch.
            r.close()
        }
    }

    override fun saveHotNews(hotNews: HotNewsItem) {
        val r = realmWrapper.getRealm()
        try {
            val menu = r.where(MenuStoredObject::class.java).p() as MenuStoredObject?
            if (menu?.rubrics != null && menu.rubrics!!.isEmpty()) {
                return
            }
            // With no stored menu, no transaction is started and nothing is written.
            if (menu != null) {
                r.beginTransaction()
                // The new object is created inside the open transaction, filled field by field
                // from hotNews, then attached to the menu before r.o() is called.
                val newHotNew = r.createObject(HotNewStoreObject::class.java)
                newHotNew.type = hotNews.type
                newHotNew.text = hotNews.text
                newHotNew.url = hotNews.url
                newHotNew.absoluteUrl = hotNews.absoluteUrl
                menu.hotNew = newHotNew
                r.o()
            }
        } catch (e: Exception) {
        } finally {
            r.close()
        }
    }

    override fun deleteMenu(menu: MenuStoredObject): Boolean {
        val r = realmWrapper.getRealm()
        try {
            r.beginTransaction()
            removeMenu(r, menu)
            r.o()
        } catch (e: Exception) {
            // r.d() is called only when r.m0() returns true; in either case false is returned, and
            // finally still closes the Realm.
            if (r.m0()) {
                r.d()
            }
            return false
        } finally {
            r.close()
        }
        return true
    }

    override fun observeHotNews(): DataStream<HotNewsItem> {
        val realm = realmWrapper.getRealm()
        return try {
            // Each emitted result list maps to the first menu's hot news. When the list is empty
            // or that menu has no hot news, the result is an item with all four fields empty, so
            // null is never emitted.
            realm.where(MenuStoredObject::class.java).n().j().map { menu ->
                mapHotNew(menu.firstOrNull()?.hotNew) ?: HotNewsItem("", "", "", "")
            }
        } catch (e: Exception) {
            // A failure while building the query stream yields an empty stream.
            DataStream.empty()
        }
    }
}
