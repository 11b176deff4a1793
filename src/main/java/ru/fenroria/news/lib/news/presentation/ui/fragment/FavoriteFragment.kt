/*
 * Lists the user's favourite news items by reusing AbstractListFragment with a
 * FavoriteFragmentPresenter. That presenter is built from injected interactors and from the
 * router, link and menu helpers of the base class. onCreate injects, reads the nested flag, sets
 * the title, then builds a NewsListPresenter whose selection, swipe, open, rename, title-change
 * and refresh callbacks forward to the presenter. Opening an item also posts a DigestOpenEvent
 * with its position. Removal and click notifications reach a parent fragment only when it
 * implements ListInteractionListener; that parent is captured in onAttach and cleared in onDetach.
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
import ru.fenroria.news.lib.news.presentation.presenter.FavoriteFragmentPresenter
import unnamed.BaseListPresenter
import unnamed.ContentSection
import unnamed.DigestOpenEvent
import unnamed.EventBus
import unnamed.EventSink
import unnamed.FavoriteInteractor
import unnamed.InjectorLocator
import unnamed.ListDecoration
import unnamed.NewsItemActions
import unnamed.NewsListPresenter
import unnamed.NewsStorages
import unnamed.PreferencesFacade
import unnamed.SetFavoriteNewsInteractor
import unnamed.inject
import unnamed.onItemOpened
import unnamed.onItemRenamed
import unnamed.onItemSelected
import unnamed.onItemSwiped
import unnamed.onItemTitleChanged

class FavoriteFragment : AbstractListFragment() {

    @InjectPresenter
    override lateinit var presenter: FavoriteFragmentPresenter

    @Inject
    lateinit var eventBus: EventSink

    @Inject
    lateinit var setFavoriteNewsInteractor: SetFavoriteNewsInteractor

    @Inject
    lateinit var getFavoriteInteractor: FavoriteInteractor

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    /**
     * Non-null only while attached under a parent that implements the listener; otherwise the
     * relayed calls are skipped.
     */
    private var listener: AbstractListFragment.ListInteractionListener? = null

    override fun getListPresenter(): BaseListPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            // Injection, isNested and title all happen before super.onCreate, so they are set when
            // the base class runs and createPresenter finds its lateinit fields filled.
            InjectorLocator.findInjector(it)?.inject(this)
        }

        isNested = arguments?.getBoolean(ARG_IS_NESTED) ?: false
        title = getString(R.string.favorite)

        super.onCreate(savedInstanceState)
        // Built after super.onCreate. Column count and compact mode are read once here, when the
        // list presenter is created.
        newsListPresenter = NewsListPresenter(
            { id ->
                presenter.onItemSelected(id)
            },
            object : NewsItemActions {
                override fun onItemSwiped(id: Long) {
                    presenter.onItemSwiped(id)
                }

                override fun onItemOpened(id: Long, position: Int) {
                    // The open event is posted before the presenter handles the open.
                    EventBus.post(
                        DigestOpenEvent(
                            ContentSection.Favorite,
                            position
                        )
                    )
                    presenter.onItemOpened(id)
                }

                override fun onItemRenamed(id: Long, title: String) {
                    presenter.onItemRenamed(id, title)
                }

                override fun onItemTitleChanged(id: Long, title: String) {
                    presenter.onItemTitleChanged(id, title)
                }
            },
            { presenter.onRefresh() },
            ListDecoration(),
            Glide.with(this),
            preferencesFacade.columnCount(),
            preferencesFacade.isCompact()
        )
    }

    override fun onLoadFinished(enabled: Boolean, e: Throwable?) {
        super.onLoadFinished(enabled, e)

        // Only a failed load switches the empty state to the favourite-not-found text; a
        // successful load leaves it to the base class.
        if (e != null) {
            emptyStateView?.setViewData(R.string.favorite_not_found)
        }
    }

    /**
     * Reached by Moxy through the presenters binder. It needs injected fields, base-class members
     * and requireContext, so it must run after attach and injection.
     */
    @ProvidePresenter
    fun createPresenter(): FavoriteFragmentPresenter {
        return FavoriteFragmentPresenter(
            eventBus,
            setFavoriteNewsInteractor,
            NewsStorages.create(requireContext()),
            getFavoriteInteractor,
            isEmbedded(),
            router,
            resolveNewsLinkInteractor,
            menuInteractor,
            preferencesFacade
        )
    }

    /**
     * Presenter callbacks passed on to the parent: a removed favourite is reported as a selection,
     * and a click is reported as a move with its list position.
     */
    override fun onFavoriteRemoved(id: Long) {
        listener?.onItemSelected(id)
    }

    override fun onNewsClicked(id: Long, position: Int) {
        listener?.onItemMoved(id, position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is AbstractListFragment.ListInteractionListener) {
            listener = parentFragment as AbstractListFragment.ListInteractionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.overflow_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * create stores the nested flag in arguments so it survives recreation; onCreate reads it back
     * with false as the default.
     */
    companion object FavoriteFragmentFactory {
        private const val ARG_IS_NESTED = "is_nested"

        fun create(isNested: Boolean): FavoriteFragment {
            val fragment = FavoriteFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_NESTED, isNested)
            fragment.arguments = args
            return fragment
        }
    }
}
