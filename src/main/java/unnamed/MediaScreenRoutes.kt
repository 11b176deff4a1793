package unnamed

import com.github.terrakok.cicerone.androidx.ActivityScreen
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity

/** The media part's screens opened through a router: the forum (as `forumScreen(ForumParams)` builds it). */
fun Screens.forum(params: ForumParams): ActivityScreen =
    ActivityScreen("forum") { context -> ForumActivity.newIntent(context, params.forumId) }
