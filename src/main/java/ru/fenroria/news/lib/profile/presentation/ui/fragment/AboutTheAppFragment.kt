/*
 * An "about the app" screen that shows the version, logo, an optional update button and legal text
 * loaded by the presenter. onCreate injects dependencies before calling super, and createPresenter
 * reads the injected router and interactor, so injection must finish before the presenter is
 * built. onViewCreated caches the progress bar and legal-info view, then binds the static parts
 * and starts an asynchronous update check. The presenter reports back through showLoading,
 * showError and showLegalInfo. Toolbar menu items route either to the presenter's back handling or
 * to sharing the store link.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.AboutTheAppFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.AboutTheAppFragmentView
import unnamed.AppUpdateInfo
import unnamed.AppUpdateManagerFactory
import unnamed.Availability
import unnamed.BaseFragment
import unnamed.CompanyData
import unnamed.CompanyDataInteractor
import unnamed.ComponentLocator
import unnamed.getProfileComponent
import unnamed.IntentUtils
import unnamed.LayoutProvider
import unnamed.LinkClickListener
import unnamed.PreferencesFacade
import unnamed.Router
import unnamed.ViewUtils
import unnamed.WebViewHelper

class AboutTheAppFragment : BaseFragment(),
    Availability,
    LayoutProvider,
    AboutTheAppFragmentView {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var userPreferencesStorage: PreferencesFacade

    @Inject
    lateinit var getCompanyDataInteractor: CompanyDataInteractor

    @InjectPresenter
    lateinit var presenter: AboutTheAppFragmentPresenter

    private var progressBar: ProgressBar? = null
    private var legalInfoView: LinkTextView? = null

    companion object Factory {
        fun newInstance() = AboutTheAppFragment()
    }

    override fun getLayoutRes() = R.layout.fragment_about_the_app

    /**
     * Debug builds show the version name plus the build code, and other builds show the name only.
     */
    private fun bindVersion(view: View) {
        val versionTextView = view.findViewById<TextView>(R.id.versionTextView)
        // Falls back to an empty string when there is no context or no version name.
        val versionName = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""
        if (userPreferencesStorage.isDebugBuild()) {
            // Uses 0 when there is no context or the application is not a CoreApp.
            val versionCode = (context?.applicationContext as? CoreApp)?.versionCode ?: 0
            versionTextView?.text =
                getString(R.string.about_version_and_build, versionName, versionCode)
        } else {
            versionTextView?.text = getString(R.string.about_version, versionName)
        }
    }

    /**
     * Always returns true, so the menu event counts as handled even when there is no context and
     * nothing is shared; the CoreApp cast throws if the application is another type.
     */
    private fun openPlayStoreListingFunction(): Boolean {
        context?.apply {
            IntentUtils.shareLink(
                this,
                "https://play.google.com/store/apps/details?id=${(applicationContext as CoreApp).appId}"
            )
        }
        return true
    }

    /**
     * Runs on a successful update-info result. For the matching availability value it reveals the
     * button and makes a click open the app's store page with the CoreApp id. Any other value
     * leaves the button as the layout set it.
     */
    private class UpdateStatusListener(
        private val button: Button?,
        private val context: Context
    ) : Function1<AppUpdateInfo, Unit> {
        override fun invoke(info: AppUpdateInfo) {
            // Show the update button only when an update is available.
            if (info.updateAvailability() == 2) {
                button?.let { ViewUtils.setVisible(it, true) }
                button?.setOnClickListener {
                    IntentUtils.openAppInStore(
                        context,
                        (context.applicationContext as CoreApp).appId
                    )
                }
            }
        }
    }

    private fun bindLogo(view: View) {
        val logoImageView = view.findViewById<ImageView>(R.id.logo)
        context?.apply {
            logoImageView?.setImageResource(WebViewHelper.getLogoResource(this))

        }
    }

    private fun setupToolbar(view: View) {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        // Throws if the layout has no toolbar, and the casts below throw if the host activity is
        // not an AppCompatActivity.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.about_the_app)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * Does nothing without a context. Only a success listener is attached, so a failed query
     * leaves the button untouched.
     */
    private fun setupUpdateButton(view: View) {
        context?.let { context ->
            val appUpdateManager = AppUpdateManagerFactory.create(context)
            val updateButton = view.findViewById<Button>(R.id.updateButton)
            appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateStatusListener(updateButton, context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are set before createPresenter reads
        // them.
        activity?.let { ComponentLocator.getProfileComponent(it)?.inject(this) }
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun createPresenter(): AboutTheAppFragmentPresenter =
        AboutTheAppFragmentPresenter(router, getCompanyDataInteractor)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_about_app, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow is handled by the presenter's back logic, and its result decides
            // whether the event counts as consumed.
            android.R.id.home -> isAvailable()
            R.id.share -> openPlayStoreListingFunction()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        legalInfoView = view.findViewById(R.id.legalInfo)
        bindVersion(view)
        setupUpdateButton(view)
        bindLogo(view)
        setupToolbar(view)

        view.findViewById<ImageView>(R.id.hearstLogo)?.setOnClickListener {
            presenter.openLink("http://www.publisher.example/projects/rn/", "Example Publisher")
        }
    }

    override fun isAvailable(): Boolean = presenter.onBackPressed()

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Only hides the progress bar; the error itself is not shown.
     */
    override fun showError(error: Throwable) {
        progressBar?.visibility = View.GONE
    }

    override fun showLegalInfo(companyData: CompanyData) {
        progressBar?.visibility = View.GONE
        // Links inside the HTML legal text go through the presenter with an empty second argument,
        // unlike the logo click, which passes a name.
        legalInfoView?.let { jobLegalInfoView ->
            HtmlUtils.setHtmlText(jobLegalInfoView, companyData.legalInfo, object : LinkClickListener {
                override fun onLinkClick(link: String) {
                    presenter.openLink(link, "")
                }

            })
        }
    }
}
