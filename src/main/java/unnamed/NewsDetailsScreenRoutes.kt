/*
 * Builds the Cicerone FragmentScreens for an article and for the mistake report. The article's key
 * includes its id, so two different articles get different keys.
 */
package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment

/**
 * The article screens in the app's screen catalogue (Screens): an article, and the "mistake in
 * the text" report opened from an article's text selection.
 */
fun Screens.newsDetails(params: NewsDetailsParams): FragmentScreen =
    Screens.screen("news_details_${params.id}") { NewsDetailsFragment.newInstance(params.id, params.type, params.list) }

/**
 * Every report shares one fixed key, whatever the params.
 */
fun Screens.sendMistake(params: SendMistakeParams): FragmentScreen =
    Screens.screen("send_mistake") { SendMistakeFragment.newInstance(params) }
