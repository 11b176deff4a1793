package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** Screens of other users' profiles. */
object ProfileScreens {

    /** A commentator's public profile. */
    fun userProfileScreen(userId: Long): FragmentScreen =
        Screens.named(
            "user_profile_$userId",
            "ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment",
            mapOf("extra profile_id" to userId)
        )
}
