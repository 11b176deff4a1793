/*
 * Entry points for field injection: each inject fills the given screen's or worker's fields from
 * the news graph. Screens reach it by casting the app's component.
 */
package unnamed

import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker

/**
 * The news graph as the news screens and workers ask the app component for it (CoreApp's
 * component is cast to it): field injection of each screen, one `inject` per screen as the screens
 * join the build (the generated DaggerAppComponent, which names every news screen, stays out).
 */
interface NewsComponent {

    /** The news data every news interactor is built on. */
    fun newsRepository(): NewsRepository

    /** The article screen (news-details). */
    fun inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment)

    /** The "mistake in the text" screen (news-details). */
    fun inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment)

    /**
     * The digest screen, which receives the most fields of the three screens.
     */
    fun inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment)

    /**
     * Each migration worker has its own overload, chosen by the argument's declared type.
     */
    fun inject(worker: NgsMigrationWorker)

    fun inject(worker: FontankaMigrationWorker)

    fun inject(worker: RugionMigrationWorker)
}
