package unnamed

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.StoriesContainerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragment

/** The media part's screens opened through a router: the forum (as `forumScreen(ForumParams)` builds it). */
fun Screens.forum(params: ForumParams): ActivityScreen =
    ActivityScreen("forum") { context -> ForumActivity.newIntent(context, params.forumId) }

/** An article's photo gallery (the photos handed over through SetGalleryInteractor). */
fun Screens.gallery(): FragmentScreen = screen("gallery") { GalleryFragment.newInstance() }

/** The stories the digest opened, as a screen of its tab (StoriesContainerFragment). */
fun Screens.storiesContainer(): FragmentScreen = screen("stories") { StoriesContainerFragment.newInstance() }
