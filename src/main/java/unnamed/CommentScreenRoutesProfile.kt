package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The comments of record [params].newsId from page [params].page, with comment [params].commentId. */
fun Screens.commentScreen(params: CommentScreenParams): FragmentScreen =
    CommentScreens.commentsScreen(params.newsId, 0, params.page.toLong(), params.commentId)

/** The signed-in user's profile form (the own profile's "edit" menu item). */
fun Screens.commentsSectionScreen(): FragmentScreen =
    Screens.screen("profile_edit") { ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileEditFragment() }
