package unnamed

import io.reactivex.Single

/** The news menu (rubrics, themes, hot news) as stored. */
class MenuInteractor(private val menuStorage: MenuStorage) {
    fun getMenu(forceRefresh: Boolean): Single<OverflowMenuData> = Single.fromCallable { menuStorage.getMenu() }
}
