/*
 * Shows the comment rules screen. onCreate injects the rules interactor before super.onCreate, and
 * onAttach takes the navigator from the activity or the parent fragment. createPresenter then
 * builds the presenter from both. The presenter drives showLoading, showRules and showError, and
 * the rules arrive as HTML that setHtmlText renders into the text view. Toolbar home and
 * isAvailable both delegate to presenter.onBackPressed.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.comments.R
import ru.fenroria.news.lib.comments.presentation.presenter.CommentRulesFragmentPresenter
import ru.fenroria.news.lib.comments.presentation.view.CommentRulesFragmentView
import ru.fenroria.news.lib.core.utils.setHtmlText
import unnamed.Availability
import unnamed.BaseFragment
import unnamed.CommentRulesInteractor
import unnamed.ComponentLocator
import unnamed.LayoutProvider
import unnamed.NavigationProvider
import unnamed.navigator
import unnamed.Router
import unnamed.setVisible

class CommentRulesFragment : BaseFragment(), CommentRulesFragmentView, LayoutProvider,
        Availability {

    @Inject
    lateinit var getCommentRulesInteractor: CommentRulesInteractor

    private var navigator: Router? = null

    @InjectPresenter
    lateinit var presenter: CommentRulesFragmentPresenter

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_comment_rules

    private var rulesTextView: TextView? = null

    private var errorText: TextView? = null

    private var progressBar: ProgressBar? = null

    companion object Factory {
        /**
         * The screen takes no arguments, so no bundle is attached.
         */
        fun newInstance(): CommentRulesFragment {
            return CommentRulesFragment()
        }
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.comment_rules)
        (this.activity as AppCompatActivity).setSupportActionBar(toolbar)
        (this.activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showRules(rules: String) {
        // The rules view is made visible only once text arrives. It is skipped if the view has not
        // been bound yet.
        rulesTextView?.let {
            it.setVisible(true)
            setHtmlText(it, rules, null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first and the parent fragment second. If neither provides
        // navigation, navigator stays null.
        if (context is NavigationProvider) {
            this.navigator = (context).navigator
        } else if (parentFragment is NavigationProvider) {
            this.navigator = (parentFragment as NavigationProvider).navigator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because createPresenter reads the lateinit
        // interactor.
        activity?.let { activity ->
            ComponentLocator.componentFor(activity)?.also {
                it.showRules(this)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The inner return leaves the method directly with the presenter's result, so home is
            // reported as handled only when onBackPressed returns true.
            return isAvailable()
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rulesTextView = view.findViewById(R.id.rulesText)
        errorText = view.findViewById(R.id.errorText)
        progressBar = view.findViewById(R.id.progressBar)
        setupToolbar(view)
    }

    override fun showError(t: Throwable) {
        // Only visibility changes here; the throwable's message is not shown, so the view keeps
        // its text from the layout.
        errorText?.setVisible(true)
    }

    override fun showLoading(show: Boolean) {
        progressBar?.setVisible(show)
    }

    @ProvidePresenter
    fun createPresenter(): CommentRulesFragmentPresenter {
        // The navigator passed here is whatever onAttach resolved, which may be null.
        return CommentRulesFragmentPresenter(navigator, getCommentRulesInteractor)
    }

    override fun isAvailable(): Boolean = presenter.onBackPressed()
}
