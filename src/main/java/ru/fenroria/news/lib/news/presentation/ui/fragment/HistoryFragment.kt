/*
 * Displays the reading history as a list built on AbstractListFragment, backed by a Moxy
 * presenter. During onCreate, the fragment injects dependencies, reads the nested flag from its
 * arguments, sets the title, and only after the base onCreate installs the list configuration.
 * That configuration wires item clicks, views and resets to the presenter. Item moves and
 * selections are passed to a parent fragment when that parent implements ListInteractionListener.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import com.bumptech.glide.Glide
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.HistoryFragmentPresenter
import unnamed.ComponentLocator
import unnamed.EventBus
import unnamed.HistoryInteractor
import unnamed.ListCallback
import unnamed.ListConfig
import unnamed.ListStateStore
import unnamed.PreferencesFacade
import unnamed.ScreenEvent
import unnamed.ScreenSection
import unnamed.SchedulersProvider
import unnamed.getComponent
import unnamed.inject
import unnamed.isCoverEnabled
import unnamed.pageSize

class HistoryFragment : AbstractListFragment() {

    companion object {
        /**
         * The flag is read back in onCreate into isEmbedded, which is then passed to the
         * presenter.
         */
        fun newInstance(nested: Boolean): HistoryFragment {
            val instance = HistoryFragment()
            instance.arguments = Bundle().apply {
                putBoolean("is_nested", nested)
            }
            return instance
        }
    }

    @Inject
    lateinit var getHistoryInteractor: HistoryInteractor

    @InjectPresenter
    override lateinit var presenter: HistoryFragmentPresenter

    /**
     * Set only when the parent fragment implements the listener. When it is null, item moves and
     * selections are dropped.
     */
    private var itemCallbacks: AbstractListFragment.ListInteractionListener? = null

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    @ProvidePresenter
    fun createPresenter(): HistoryFragmentPresenter =
        HistoryFragmentPresenter(
            getHistoryInteractor,
                isEmbedded,
                router,
                SchedulersProvider.from(requireContext()),
                resolveNewsLinkInteractor,
                menuInteractor,
                preferencesFacade)

    override fun onLoadingFinished(isLoadingMore: Boolean, throwable: Throwable?) {
        super.onLoadingFinished(isLoadingMore, throwable)
        // On success, the base handling stands. On error, the empty state shows the error icon
        // with the no-history text.
        if (throwable == null) return
        emptyStateView?.setViewData(R.drawable.error_icon, R.string.no_history)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is AbstractListFragment.ListInteractionListener) {
            itemCallbacks = parentFragment as AbstractListFragment.ListInteractionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        itemCallbacks = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            ComponentLocator.getComponent(it)?.inject(this)
        }
        // With no arguments, the fragment is treated as not nested.
        isEmbedded = arguments?.getBoolean("is_nested") ?: false
        title = getString(R.string.history)
        super.onCreate(savedInstanceState)
        // The list is configured after super.onCreate, so the presenter used by these callbacks
        // already exists by then.
        setListPresenter(
            ListConfig(
                listCallback = object : ListCallback {
                    override fun onNewsViewed(id: Long) {
                        presenter.markNewsRead(id)
                    }

                    override fun onNewsClicked(id: Long, pageNumber: Int) {
                        // The screen event carries the History section and the page number, and it
                        // is sent before the presenter handles the click.
                        EventBus.sendEvent(ScreenEvent(ScreenSection.History, pageNumber))
                        presenter.onNewsClicked(id)
                    }

                    override fun onSectionClicked(id: Long, title: String) {
                        presenter.showNewsSection(id, title)
                    }

                    override fun onListClicked(id: Long, title: String) {
                        presenter.openList(id, title)
                    }

                },
                resetCallback = { presenter.loadMore() },
                listStateDelegate = ListStateStore(),
                imageRequest = Glide.with(this),
                pageSize = preferencesFacade.pageSize,
                coverOptions = preferencesFacade.isCoverEnabled
            )
        )
    }

    override fun onItemMoved(id: Long, position: Int) {
        itemCallbacks?.onItemMoved(id, position)
    }

    override fun onItemSelected(id: Long) {
        itemCallbacks?.onItemSelected(id)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.overflow_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

}
