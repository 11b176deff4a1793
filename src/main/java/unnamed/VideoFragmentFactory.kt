/*
 * Builds a navigation screen whose fragment comes from VideoFragment.create when the screen asks
 * for it.
 */
@file:JvmName("VideoFragmentFactory")

package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoFragment

fun createVideoScreen() : FragmentScreen {
    return FragmentScreen.invoke {
        VideoFragment.create()
    }
}
