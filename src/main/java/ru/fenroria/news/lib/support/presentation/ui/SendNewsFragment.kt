/*
 * Collects a news submission for the editorial office and forwards it, with optional region,
 * record and contact ids, to the presenter. newInstance packs the ids into the fragment arguments.
 * submitFeedback reads them back, attaches region info from the app and calls presenter.sendNews.
 * The presenter answers through onAddSucceeded or onAddFailed, which stop the refresh indicator
 * and show a message. Dependencies are injected in onCreate before the presenter is built from
 * them, and the current form is handed to the presenter on every stop.
 */
package ru.fenroria.news.lib.support.presentation.ui

import android.os.Bundle
import android.widget.Toast
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.support.R
import ru.fenroria.news.lib.support.presentation.presenter.SendNewsFragmentPresenter
import ru.fenroria.news.lib.support.presentation.view.SupportFragmentView
import unnamed.BackNavigable
import unnamed.FeedbackFormData
import unnamed.ProfileFacade
import unnamed.SendNewsInteractor
import unnamed.SupportComponentProvider
import unnamed.SupportEmailComposer
import unnamed.getAppInfo

class SendNewsFragment : PhotoFeedbackFragment(), SupportFragmentView, BackNavigable {
    lateinit var sendNewsInteractor: SendNewsInteractor

    lateinit var profileFacade: ProfileFacade

    @InjectPresenter
    lateinit var presenter: SendNewsFragmentPresenter

    @ProvidePresenter
    fun createPresenter() = SendNewsFragmentPresenter(router, formStorage, sendNewsInteractor, profileFacade)

    override val toolbarTitle: String
        get() = context?.resources?.getString(R.string.editorial_office) ?: ""

    override fun submitFeedback(data: FeedbackFormData) {
        swipeRefreshLayout?.isRefreshing = true

        // Nothing is sent while the fragment has no context.
        context?.let {
            val coreApp = it.applicationContext as CoreApp
            data.setExtraInfo(SupportEmailComposer.buildRegionInfo(coreApp.getAppInfo()))
            // Arguments are either absent or hold all three ids, so the ids are all null or all
            // set; for example newInstance(5, 7L, null) stores no bundle and all three read as
            // null.
            val regionId = arguments?.getInt(ARG_REGION_ID)
            val recordId = arguments?.getLong(ARG_RECORD_ID)
            val contactId = arguments?.getLong(CONTACT_ID)
            presenter.sendNews(data, regionId, recordId, contactId)
        }
    }

    override fun initForm(formData: FeedbackFormData) = restoreFeedbackData(formData)

    override fun onAddSucceeded() {
        swipeRefreshLayout?.isRefreshing = false
        showMessage(getString(R.string.news_add_success), true)
        resetFeedback()
    }

    override fun onAddFailed() {
        swipeRefreshLayout?.isRefreshing = false
        showMessage(getString(R.string.news_add_failed), false)
    }

    override fun showError(string: String) {
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
    }

    override fun onNavigateUp() = presenter.handleBackPressed()

    override fun onStop() {
        super.onStop()
        // Hands the current form contents to the presenter each time the fragment stops.
        presenter.saveFormData(collectFeedbackData())
    }

    override fun canSubmit(): Boolean {
        // Refuses a second submit while the presenter reports a send in progress.
        return !presenter.sending
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            // Injection runs before super.onCreate so the fields createPresenter reads are set;
            // with no activity or no component they stay unset, and reading them throws.
            SupportComponentProvider.getComponent(it)?.injectSendNewsFragment(this)
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val ARG_REGION_ID = "region_id"
        private const val ARG_RECORD_ID = "record_id"
        private const val CONTACT_ID = "contact_id"

        fun newInstance(regionId: Int?, recordId: Long?, contactId: Long?): SendNewsFragment {
            return SendNewsFragment().also {
                // arguments are set only when every id is known
                if (regionId == null || recordId == null || contactId == null) return@also
                val bundle = Bundle()
                bundle.putInt(ARG_REGION_ID, regionId)
                bundle.putLong(ARG_RECORD_ID, recordId)
                bundle.putLong(CONTACT_ID, contactId)
                it.arguments = bundle
            }
        }
    }
}
