package unnamed

import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.ActivityScreen as IntentScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.VideoViewActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.VideoYouTubeActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.WebViewActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment

/**
 * Экран списка избранных новостей
 */
fun favoritePagerScreen(): FragmentScreen =
    FragmentScreen {
        FavoriteFragment.create(false)
    }

/**
 * Экран форума
 * @see ForumParams
 */
fun forumScreen(params: ForumParams): IntentScreen =
    IntentScreen { context ->
        ForumActivity.newIntent(context, params.forumId)
    }

/**
 * Экран списка прочитанных новостей
 * @see AbstractPagerFragment.PagerParams
 */
fun historyPagerScreen(params: AbstractPagerFragment.PagerParams): FragmentScreen =
    FragmentScreen {
        HistoryPagerFragment.newInstance(params)
    }

/**
 * Экран архкива прочитанных новостей
 */
fun historyScreen(): FragmentScreen =
    FragmentScreen {
        HistoryFragment.newInstance(false)
    }

/**
 * Экран списка новостей
 * @see NewsListFragment.Params
 */
fun newsListScreen(params: NewsListFragment.Params): FragmentScreen =
    FragmentScreen {
        NewsListFragment.newInstance(params)
    }

/**
 * Экран ленты новостей
 * @see AbstractModularFragment.ModularParams
 */
fun newsFeedScreen(params: AbstractModularFragment.ModularParams): FragmentScreen =
    FragmentScreen {
        FavoriteModularFragment.newInstance(params)
    }

/**
 * Экран архива новостей
 * @see AbstractModularFragment.ModularParams
 */
fun newsArchiveScreen(params: AbstractModularFragment.ModularParams): FragmentScreen =
    FragmentScreen {
        HistoryModularFragment.newInstance(params)
    }

/**
 * Модульный экран новостей
 * @see NewsModularFragment.ModularNewsParams
 */
fun newsModularScreen(params: NewsModularFragment.ModularNewsParams): FragmentScreen =
    FragmentScreen {
        NewsModularFragment.newInstance(params)
    }

/**
 * Экран для открытия в словое приложение
 * @param url Ссылка
 */
fun browserScreen(url: String): IntentScreen =
    IntentScreen { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }

/**
 * Экран поиска новостей
 */
fun searchScreen(): FragmentScreen =
    FragmentScreen {
        SearchFragment.newInstance(false)
    }

/**
 * Экран для отправки отзыва об ошибке в тексте новости
 * @see SendMistakeParams
 */
fun sendMistakeScreen(params: SendMistakeParams): FragmentScreen =
    FragmentScreen {
        SendMistakeFragment.newInstance(params)
    }

/**
 * Экран просмотра видео
 * @param videoUrl Url видео
 */
fun videoScreen(videoUrl: String): IntentScreen =
    IntentScreen { context ->
        VideoViewActivity.newIntent(context, videoUrl)
    }

/**
 * Экран просмотра веб страницы
 * @param url Ссылка
 */
fun webScreen(url: String): IntentScreen =
    IntentScreen { context ->
        WebViewActivity.createIntent(context, url)
    }


/**
 * Экран просмотра видео с ютуба
 * @param id Идентификатор видео
 */
fun youtubeScreen(id: String): IntentScreen =
    IntentScreen { context ->
        VideoYouTubeActivity.createIntent(context, id)
    }

/**
 * Экран ленты новостей
 * @see NewsPagerFragment.Params
 */
fun newsPagerScreen(params: NewsPagerFragment.Params): FragmentScreen =
    FragmentScreen {
        NewsPagerFragment.newInstance(params)
    }

/**
 * Экран новости
 * @param params параметры
 */
fun newsDetailsScreen(params: NewsDetailsParams): FragmentScreen =
    FragmentScreen {
        NewsDetailsFragment.newInstance(
            id = params.id,
            type = params.type,
            list = params.list
        )
    }

/**
 * Экран главной
 * @param digestParams параметры
 */
fun digestScreen(digestParams: DigestParams? = null): FragmentScreen =
    FragmentScreen {
        if (digestParams != null) {
            DigestFragment.newInstance(
                rubricName = digestParams.rubricName
            )
        } else {
            DigestFragment.newInstance()
        }
    }

/**
 * Экран списка избранных новостей
 * @param pagerParams параметры
 */
fun favoriteScreenWithParams(params: AbstractPagerFragment.PagerParams): FragmentScreen =
    FragmentScreen {
        FavoritePagerFragment.newInstance(params)
    }
