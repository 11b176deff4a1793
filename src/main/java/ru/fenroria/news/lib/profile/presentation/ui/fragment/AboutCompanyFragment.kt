/*
 * Shows the company's links as a tappable list, with an EmptyStateView covering the loading and
 * error states. Dependencies are injected in onCreate and handed to the presenter that Moxy gets
 * from createPresenter. The presenter then calls back showLoading, showCompanyData, showError or
 * openPdfLink. Views are looked up in onViewCreated, and the toolbar's up arrow uses the same back
 * handling as the system back key.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.AboutCompanyFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.AboutCompanyFragmentView

import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.CompanyData
import unnamed.CompanyDataInteractor
import unnamed.ComponentLocator
import unnamed.getProfileComponent
import unnamed.LinkOpener
import unnamed.Router
import unnamed.ToolbarHost

class AboutCompanyFragment : BaseFragment(), ToolbarHost, AboutCompanyFragmentView, BackNavigable {

    companion object Factory {
        fun create() = AboutCompanyFragment()
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getCompanyDataInteractor: CompanyDataInteractor

    /**
     * Nullable because both views exist only after onViewCreated; the ?. calls skip updates made
     * before then.
     */
    private var emptyStateView: EmptyStateView? = null
    private var aboutCompanyList: LinearLayout? = null

    @InjectPresenter
    lateinit var presenter: AboutCompanyFragmentPresenter

    override fun getLayoutRes() = R.layout.fragment_about_company

    @ProvidePresenter
    fun createPresenter(): AboutCompanyFragmentPresenter {
        return AboutCompanyFragmentPresenter(router, getCompanyDataInteractor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateView = view.findViewById(R.id.emptyStateView)
        aboutCompanyList = view.findViewById(R.id.aboutCompanyList)
        setupToolbar(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both fields are set before the base class's
        // onCreate. If there is no activity or no component, nothing is injected and the lateinit
        // fields stay unset.
        activity?.let { ComponentLocator.getProfileComponent(it)?.inject(this) }
        super.onCreate(savedInstanceState)
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        // Requires R.id.toolbar in the layout and an AppCompatActivity host; otherwise these lines
        // throw.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.about_company)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The up arrow is handled as back, so it returns true after the presenter exits through the
     * router.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            if (item.itemId == android.R.id.home) onBackPressed() else super.onOptionsItemSelected(item)

    override fun onBackPressed() = presenter.onBackPressed()

    override fun showCompanyData(companyData: CompanyData) {
        emptyStateView?.visibility = GONE
        aboutCompanyList?.visibility = VISIBLE
        populateList(companyData)
    }

    override fun showError(error: Throwable) {
        // The list is hidden but keeps its layout space while the empty-state view covers it.
        aboutCompanyList?.visibility = INVISIBLE
        emptyStateView?.visibility = VISIBLE
        // Only fixed icon and text resources are shown, not the Throwable. The button asks the
        // presenter to reload.
        emptyStateView?.setViewData(R.drawable.error_icon, R.string.about_company_loading_error, R.string.load_again, object : EmptyStateView.ButtonClickListener {
            override fun onButtonClicked() {
                presenter.reload()
            }
        })
    }

    override fun showLoading() {
        emptyStateView?.visibility = VISIBLE
        aboutCompanyList?.visibility = INVISIBLE
        emptyStateView?.showLoading(true)
    }

    override fun openPdfLink(link: String) {
        LinkOpener.openLink(requireContext(), link)
    }

    private fun populateList(companyData: CompanyData) {
        val inflater = LayoutInflater.from(context)
        // Cleared first so repeated showCompanyData calls replace the rows instead of appending to
        // them.
        aboutCompanyList?.removeAllViews()
        // Each map entry becomes one row, with the key as its label and the value passed to
        // openLink as the link. Rows follow the map's iteration order.
        companyData.links.forEach { entry ->
            val aboutCompanyItem = inflater.inflate(R.layout.list_item_about_company, aboutCompanyList, false) as TextView
            aboutCompanyItem.text = entry.key
            aboutCompanyItem.setOnClickListener { presenter.openLink(entry.value, entry.key) }
            aboutCompanyList?.addView(aboutCompanyItem)
        }
    }
}
