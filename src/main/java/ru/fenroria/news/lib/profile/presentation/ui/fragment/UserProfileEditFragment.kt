/*
 * Hosts the profile edit form. The profile component injects the router, the profile facade and
 * the navigation controller before Moxy builds the presenter from the router and facade.
 * AvatarFormView owns the inputs and forwards each change to a presenter setter. The presenter
 * calls back through the view methods to fill the form, show progress and report errors. The form
 * and its MediaProvider exist only between onViewCreated and onDestroyView, so every view method
 * goes through nullable references and does nothing while no view exists.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.UserProfileEditFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.UserProfileEditFragmentView
import unnamed.AvatarFormView
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.BottomNavigationController2
import unnamed.MediaProvider
import unnamed.Profile
import unnamed.ProfileFacade
import unnamed.Router
import unnamed.ViewUtils
import unnamed.getProfileComponent

/**
 * The signed-in user's profile form (the own profile's "edit"): photo, name, sex, birthday and
 * about, filled from the server's profile; "save" sends it and closes the form when the server
 * took it; the name (3 to 35 characters) and the about text (up to 250) are checked first.
 */
class UserProfileEditFragment : BaseFragment(), UserProfileEditFragmentView, BackNavigable {

    lateinit var router: Router
    lateinit var profileFacade: ProfileFacade
    lateinit var bottomNavigationController: BottomNavigationController2

    @InjectPresenter
    lateinit var presenter: UserProfileEditFragmentPresenter

    @ProvidePresenter
    fun providePresenter() = UserProfileEditFragmentPresenter(router, profileFacade)

    private var form: AvatarFormView? = null
    private var mediaProvider: MediaProvider? = null

    override fun getLayoutRes(): Int = R.layout.fragment_user_profile_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, where Moxy makes the presenter.
        activity?.let { getProfileComponent(it)?.inject(this) }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the save item from profile_edit_menu appear in the toolbar.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setTitle(R.string.profile_edit_title)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // One MediaProvider per view. It is kept so that onActivityResult can pass it the picker's
        // result.
        val media = MediaProvider(this)
        mediaProvider = media
        form = AvatarFormView(view, media,
            { presenter.setBirthday(it) },
            { presenter.setGender(it) },
            { presenter.removePhoto() },
            { presenter.setPhotoUrl(it) },
            { presenter.setUsername(it) },
            { presenter.setAbout(it) },
            { showMessage(getString(it)) }).apply { setupMediaProvider(savedInstanceState) }
    }

    override fun onDestroyView() {
        // Both objects were built around the destroyed view, so they are dropped with it.
        form = null
        mediaProvider = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After the view is destroyed, form is null and nothing extra is saved.
        form?.saveState(outState)
    }

    @Deprecated("the photo picker answers through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results the media provider did not claim go on to the default handling. A missing
        // provider counts as not claimed.
        if (mediaProvider?.onActivityResult(requestCode, resultCode, data) != true) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Up behaves like back: the presenter decides, and its Boolean says whether the item was
        // handled. Save likewise returns whatever saveProfile returns.
        android.R.id.home -> presenter.onBackPressed()
        R.id.save -> presenter.saveProfile()
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun showUserProfile(profile: Profile, json: String?) {
        // Clears any earlier error before filling the form; showMessage hides the line for empty
        // text.
        showMessage("")
        form?.bindProfile(profile, json)
    }

    override fun showLoading(show: Boolean) {
        ViewUtils.setVisible(view?.findViewById(R.id.progress), show)
        // The photo controls stay disabled for as long as the spinner shows.
        form?.setMediaEnabled(!show)
    }

    override fun showError(error: Throwable) {
        // Only a fixed message is shown; the details of the error are not.
        showMessage(getString(R.string.profile_loading_error))
    }

    /**
     * Saving reuses the loading spinner and the photo lock.
     */
    override fun showUpdatingProgress(show: Boolean) = showLoading(show)

    override fun showUpdateError(error: Throwable) {
        showMessage(getString(R.string.profile_save_error))
    }

    override fun showUserNameError() {
        form?.showUsernameLimitError()
    }

    override fun showAboutError() {
        form?.showAboutLimitError()
    }

    private fun showMessage(text: String) {
        view?.findViewById<TextView>(R.id.errorText)?.let {
            it.text = text
            // Empty text hides the line, so showMessage("") is how the line is cleared.
            ViewUtils.setVisible(it, text.isNotEmpty())
        }
    }
}
