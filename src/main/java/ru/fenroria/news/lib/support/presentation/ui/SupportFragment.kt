/*
 * Collects a support request, attaches a device and app report, and sends it through the
 * presenter. submitFeedback gathers app info, tablet and orientation flags, login state,
 * preferences and notification status. It builds an email body from them with
 * SupportEmailComposer, stores it as the form's extra info and calls presenter.sendFeedback; the
 * presenter replies through onAddSucceeded or onAddFailed. As in the news form, dependencies are
 * injected in onCreate before the presenter is created from them, and the form is handed to the
 * presenter on each stop.
 */
package ru.fenroria.news.lib.support.presentation.ui

import android.os.Bundle
import android.widget.Toast
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.support.R
import ru.fenroria.news.lib.support.presentation.presenter.SupportFragmentPresenter
import ru.fenroria.news.lib.support.presentation.view.SupportFragmentView
import unnamed.AuthFacade
import unnamed.BackNavigable
import unnamed.FeedbackFormData
import unnamed.NotificationsChecker
import unnamed.PreferencesFacade
import unnamed.ProfileFacade
import unnamed.SendFeedbackInteractor
import unnamed.SupportComponentProvider
import unnamed.SupportEmailComposer
import unnamed.getAppInfo

/**
 * Fragment used for feedback sending
 */
class SupportFragment : PhotoFeedbackFragment(), SupportFragmentView, BackNavigable {
    lateinit var sendFeedbackInteractor: SendFeedbackInteractor

    lateinit var profileFacade: ProfileFacade

    lateinit var authFacade: AuthFacade

    lateinit var preferencesFacade: PreferencesFacade

    @InjectPresenter
    lateinit var presenter: SupportFragmentPresenter

    @ProvidePresenter
    fun createPresenter() = SupportFragmentPresenter(router, formStorage, sendFeedbackInteractor, profileFacade)

    override val toolbarTitle: String
        get() = requireContext().resources.getString(R.string.support)

    override fun submitFeedback(data: FeedbackFormData) {
        swipeRefreshLayout?.isRefreshing = true

        // Each requireContext call in this method throws if the fragment is not attached.
        val coreApp = requireContext().applicationContext as CoreApp
        val appInfo: String = coreApp.getAppInfo()
        val isTablet = requireContext().resources.getBoolean(R.bool.is_tablet)
        val isLandscape = requireContext().resources.getBoolean(R.bool.is_landscape)
        // Stays false when the notification check throws, so a failing check reports notifications
        // as unavailable rather than aborting the submit.
        var pushesAvailable = false
        try {
            pushesAvailable = NotificationsChecker.from(requireContext()).areNotificationsEnabled()
        } catch (ignored: Exception) {
        }
        // The composed body is stored on data itself, and that same object goes to sendFeedback,
        // so the report travels with the form.
        data.setExtraInfo(
            SupportEmailComposer.buildEmailBody(
                data,
                isTablet,
                isLandscape,
                appInfo,
                authFacade.isAuthorized(),
                preferencesFacade,
                pushesAvailable,
                activity
            )
        )
        presenter.sendFeedback(data)
    }

    override fun initForm(formData: FeedbackFormData) {
        restoreFeedbackData(formData)
    }

    override fun onAddSucceeded() {
        swipeRefreshLayout?.isRefreshing = false
        // Only success resets the form; onAddFailed leaves the entries in place.
        showMessage(getString(R.string.feedback_add_success), true)
        resetFeedback()
    }

    override fun onAddFailed() {
        swipeRefreshLayout?.isRefreshing = false
        showMessage(getString(R.string.feedback_add_failed), false)
    }

    override fun showError(string: String) {
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Back navigation gives the presenter's handleBackPressed result.
     */
    override fun onNavigateUp(): Boolean {
        return presenter.handleBackPressed()
    }

    override fun onStop() {
        super.onStop()
        presenter.saveFormData(collectFeedbackData())
    }

    override fun canSubmit(): Boolean {
        // Returns false while the presenter reports a send in progress.
        return !presenter.sending
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            // Injection precedes super.onCreate so that all four lateinit fields, two of which
            // createPresenter reads, are set before the presenter can be created.
            SupportComponentProvider.getComponent(it)?.injectSupportFragment(this)
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(): SupportFragment {
            return SupportFragment()
        }
    }
}
