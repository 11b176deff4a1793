/*
 * Dependency-injection entry points for two profile-module fragments, plus an extension that names
 * the widget settings injection.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NewsWidgetSettingsFragment

/** Injects the commentator's profile screen and the news widgets' settings (the profile component is one). */
interface FragmentInjector {
    /**
     * Call on the fragment before any of its injected fields are used.
     */
    fun inject(target: CommentatorProfileFragment)

    /**
     * The overloads are chosen by the static type of target, so the argument must be typed as this
     * fragment class.
     */
    fun inject(target: NewsWidgetSettingsFragment)
}

/** The news widgets' settings screen's name for [FragmentInjector.inject]. */
fun FragmentInjector.injectWidgetSettings(target: NewsWidgetSettingsFragment) = inject(target)
