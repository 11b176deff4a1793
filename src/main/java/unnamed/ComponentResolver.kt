package unnamed

import android.app.Activity
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserCommentsFragment

/** Finds the profile component for a profile tab's screen. */
object ComponentResolver {
    fun resolve(activity: Activity): ProfileComponent? = ProfileComponentHolder.getComponent(activity)
}

/** Injects a profile's comments tab. */
fun ProfileComponent.injectUserComments(target: UserCommentsFragment) = inject(target)
