package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment

/** Injects the commentator's profile screen (the profile component is one). */
interface FragmentInjector {
    fun inject(target: CommentatorProfileFragment)
}
