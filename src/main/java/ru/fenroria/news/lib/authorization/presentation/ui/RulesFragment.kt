/*
 * Displays rules text that RulesFragmentPresenter loads through GetRulesInteractor. The presenter
 * drives the screen with showLoading, then either showRules with HTML or showError. The router and
 * interactor must be set before Moxy calls createPresenter, which is why injection precedes
 * super.onCreate.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.authorization.R
import ru.fenroria.news.lib.authorization.presentation.presenter.RulesFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.RulesFragmentView
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import unnamed.AuthorizationComponentHolder
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.GetRulesInteractor
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils

/**
 * The site's rules, opened from the registration screen; the text comes from the account API.
 */
class RulesFragment : BaseFragment(), ToolbarHost, BackNavigable, RulesFragmentView {

    /**
     * Router from the activity or parent fragment; null when neither is a NavigationProvider.
     */
    private var navigationProvider: Router? = null

    @Inject
    lateinit var getRulesInteractor: GetRulesInteractor

    @InjectPresenter
    lateinit var presenter: RulesFragmentPresenter

    private var rulesText: TextView? = null
    private var progressBar: ProgressBar? = null

    override fun getLayoutRes(): Int = R.layout.fragment_rules

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationProvider) {
            navigationProvider = context.getRouter()
        } else if (parentFragment is NavigationProvider) {
            navigationProvider = (parentFragment as NavigationProvider).getRouter()
        }
    }

    /**
     * Injects getRulesInteractor before super.onCreate, because createPresenter reads that
     * lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { AuthorizationComponentHolder.getComponent(it)?.showRules(this) }
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun createPresenter(): RulesFragmentPresenter = RulesFragmentPresenter(navigationProvider, getRulesInteractor)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            title = getString(R.string.rules_title)
            setNavigationOnClickListener { presenter.onBack() }
        }
        rulesText = view.findViewById(R.id.rulesText)
        progressBar = view.findViewById(R.id.progressBar)
    }

    override fun showRules(html: String) {
        // Parses the HTML string into styled text. Compact mode separates block elements with
        // single line breaks rather than blank lines.
        rulesText?.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun showError(error: Throwable) {
        // Errors go into the same TextView as the rules, replacing any text there. Only a lost
        // connection gets its own message; everything else shows error_rules.
        rulesText?.text = getString(if (error is NoInternetConnectionException) R.string.network_error else R.string.error_rules)
    }

    override fun showLoading(show: Boolean) {
        ViewUtils.show(progressBar, show)
    }

    /**
     * Toolbar navigation and system back both end in presenter.onBack.
     */
    override fun onBackPressed(): Boolean = presenter.onBack()

    companion object {
        fun newInstance() = RulesFragment()
    }
}
