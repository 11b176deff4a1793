/*
 * Fills a profile screen's views from a Profile. bind first clears the empty-state and refresh
 * indicators, then sets the name, nickname, avatar and name style itself. It hands gender, age,
 * registration date and about text to private helpers, each of which writes only its own views.
 * The registration-date and about helpers hide their title and value views together when there is
 * nothing to show.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.view.View
import ru.fenroria.news.lib.profile.R
import unnamed.FragmentProfileBinding
import unnamed.Gender
import unnamed.ImageUrlDateUtils
import unnamed.Profile
import unnamed.ResourceUtils
import unnamed.setVisible

internal class ProfileBinder(
    private val binding: FragmentProfileBinding
) {
    /**
     * An empty string hides both the about title and the text view, but the text is still assigned
     * in either case.
     */
    private fun bindAbout(text: String) {
        binding.aboutTitle.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.aboutText.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.aboutText.text = text
    }

    private fun bindAge(context: Context, birthDate: String) {
        binding.ageText.text = if (birthDate.isNotEmpty()) {
            val age = ImageUrlDateUtils.getAgeInYears(birthDate)
            // age both picks the plural form and fills the format argument, so an age of 21
            // selects the form for 21 and shows that number.
            context.resources.getQuantityString(R.plurals.age_text, age, age)
        } else {
            context.getString(R.string.unknown)
        }
    }

    private fun bindRegister(text: String) {
        val formatted = ImageUrlDateUtils.reformatDate(
            text, ImageUrlDateUtils.getDateLongFormat(), false
        )

        binding.registerDivider.visibility =
            if (formatted.isNotEmpty()) View.VISIBLE else View.GONE
        binding.registerText.visibility = if (formatted.isNotEmpty()) View.VISIBLE else View.GONE
        binding.registerTitle.visibility = if (formatted.isNotEmpty()) View.VISIBLE else View.GONE

        // When the formatted date is empty, the previous text is left in place, but its views were
        // hidden just above.
        if (formatted.isNotEmpty()) binding.registerText.text = formatted
    }

    private fun bindGender(
        context: Context,
        gender: Gender
    ) {
        binding.genderText.text = context.getString(
            when (gender) {
                Gender.MALE -> R.string.male
                Gender.FEMALE -> R.string.female
                else -> R.string.unknown
            }
        )
    }

    fun bind(context: Context, profile: Profile, showNickname: Boolean) {
        binding.emptyStateView.setVisible(false)

        binding.swipeRefresh.isRefreshing = false

        binding.name.text = profile.name
        // With showNickname false, the nickname view keeps whatever text it already had.
        if (showNickname) {
            binding.nickname.text = profile.nickname
        }
        ResourceUtils.loadAvatar(
            profile.avatarUrl,
            profile.gender.toString(),
            binding.avatar
        )
        bindGender(context, profile.gender)
        bindAge(context, profile.birthDate)
        bindRegister(profile.registerDate)
        bindAbout(profile.about)
        ResourceUtils.setNameStyle(
            profile.isOnline,
            binding.name
        )
    }
}
