/*
 * Passes menu requests to the repository: observeMenu subscribes to the repository's Single on the
 * job scheduler and delivers its result on the UI scheduler, while getMenuItems returns the
 * repository's item stream with no scheduler change.
 */
package unnamed

import io.reactivex.Single as AsyncResult
import unnamed.DataStream as EventStream
import unnamed.HotNewsItem as MenuItem
import unnamed.MenuRepositoryImpl as MenuRepository

class MenuViewModel(
        private val jobScheduler: TaskScheduler,
        private val uiScheduler: TaskScheduler,
        private val menuRepository: MenuRepository) {

    fun getMenuItems(): EventStream<MenuItem> {
        return menuRepository.getItems()
    }

    fun observeMenu(forceRefresh: Boolean): AsyncResult<MenuData> {
        return menuRepository.observeMenu(forceRefresh)
                             .subscribeOn(jobScheduler)
                             .observeOn(uiScheduler)
    }
}
