/*
 * Runs the profile edit screen: on first attach it loads the profile, keeps an editable draft and
 * a separately held photo URL, and re-renders the view after every edit. Every setter writes
 * through the nullable draft, so edits do nothing until a load has succeeded. Saving validates the
 * draft, sends it with the photo URL to the facade and leaves the screen on success. Each
 * subscription is registered through addToComposite.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.UserProfileEditFragmentView

import unnamed.Gender
import unnamed.Profile
import unnamed.ProfileFacade
import unnamed.Router

@InjectViewState
class UserProfileEditFragmentPresenter(private val router: Router, private val profileFacade: ProfileFacade) :
        BasePresenter<UserProfileEditFragmentView>() {

    /**
     * Null until the first successful load; while it is null, setters change nothing and
     * saveProfile returns false.
     */
    private var profileData: Profile.Draft? = null
    /**
     * Held outside the draft and passed next to it to showUserProfile and updateProfile.
     */
    private var photoUrl: String? = null

    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    private fun loadProfile() {
        addToComposite(profileFacade.getProfile(true).subscribe({ profile ->
            viewState.showLoading(false)
            // The draft is rebuilt from each loaded profile, so reloadProfile discards unsaved
            // draft edits while photoUrl is kept.
            profileData = Profile.Draft().fromProfile(profile)
            viewState.showUserProfile(profile, photoUrl)
        }, {
            viewState.showLoading(false)
            viewState.showError(it)
        }))
    }

    private fun refreshView() {
        profileData?.let { viewState.showUserProfile(it.build(), photoUrl) }
    }

    fun setAbout(about: String) {
        profileData?.about = about
        refreshView()
    }

    fun setPhotoUrl(photoUrl: String?) {
        // A null argument is ignored, so this never clears the photo; removePhoto does that.
        photoUrl?.let {
            this.photoUrl = it
            refreshView()
        }
    }

    fun removePhoto() {
        // Clears both the stored photo in the draft and the newly chosen URL before the next
        // render or save.
        profileData?.photo = ""
        photoUrl = null
        refreshView()
    }

    fun setGender(gender: Int) {
        // Maps a selection index: 0 gives MALE, 1 gives FEMALE, and any other value, e.g. -1 or 2,
        // gives UNKNOWN.
        profileData?.gender = when (gender) {
            0 -> Gender.MALE
            1 -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
        refreshView()
    }

    fun setBirthday(birthday: String) {
        profileData?.birthday = birthday
        refreshView()
    }

    fun setUsername(username: String) {
        profileData?.username = username
        refreshView()
    }

    fun reloadProfile() {
        loadProfile()
    }

    fun saveProfile(): Boolean {
        profileData?.let {
            // On failure, isValid has already shown the matching error before false is returned.
            if (!isValid()) return false
            viewState.showUpdatingProgress(true)
            addToComposite(profileFacade.updateProfile(it.build(), photoUrl).subscribe({
                viewState.showUpdatingProgress(false)
                router.exit()
            }, {
                viewState.showUpdatingProgress(false)
                viewState.showUpdateError(it)
            }))
            // True means the request was started, not that it succeeded; the result reaches the
            // user through the view state.
            return true
        }
        // Reached only when no profile has been loaded yet.
        return false
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadProfile()
        viewState.showLoading(true)
    }

    // The trimmed username must be 3..35 characters long, the about text at most 250
    private fun isValid(): Boolean {
        // The username is checked first, so a 2-character username with a 300-character about text
        // shows only the username error.
        profileData?.let {
            // Trimming means "  ab  " counts as 2 characters and fails, while the about text is
            // measured untrimmed.
            val trimmed = it.username.trim()
            if (trimmed.length >= 3 && trimmed.length <= 35) {
                if (it.about.length > 250) {
                    viewState.showAboutError()
                    return false
                }
            } else {
                viewState.showUserNameError()
                return false
            }
            return true
        }
        return false
    }
}
