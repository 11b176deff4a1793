package unnamed

import android.app.Activity
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment

/*
 * Bridge until the profile component injects the comment list (DaggerProfileComponent's
 * injectCommentListFragment waits): the profile component as the comment list looks it up, and its
 * inject(CommentListFragment), which leaves the fragment to the comments component (the fragment's
 * next line). A member inject(CommentListFragment) of ProfileComponent takes precedence over this one.
 */


@Suppress("UNUSED_PARAMETER")
fun ProfileComponent.inject(fragment: CommentListFragment) {}
