/*
 * Shows a pager over news items. Its presenter gets the inherited start position and list, a
 * NewsListQuery built from the arguments, the router, an interstitial ad manager and the activity.
 * onCreate injects, then reads the arguments, then calls the base onCreate, so createPresenter
 * finds listParams and the injected fields set.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.presentation.presenter.NewsPagerFragmentPresenter
import unnamed.InjectorLocator
import unnamed.InterstitialAdManager
import unnamed.NewsListInteractor
import unnamed.NewsListQuery
import unnamed.PagerPresenter
import unnamed.Router
import unnamed.inject

class NewsPagerFragment : AbstractPagerFragment() {

    @Inject
    lateinit var newsListInteractor: NewsListInteractor

    @InjectPresenter
    lateinit var presenter: NewsPagerFragmentPresenter

    @Inject
    lateinit var router: Router

    private lateinit var listParams: NewsListQuery

    @Inject
    lateinit var interstitialAdStore: InterstitialAdManager

    override fun getPagerPresenter(): PagerPresenter {
        return presenter
    }

    @ProvidePresenter
    fun createPresenter(): NewsPagerFragmentPresenter {
        return NewsPagerFragmentPresenter(
            initialPosition, initialList, newsListInteractor, listParams,
            router, interstitialAdStore, requireActivity()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { InjectorLocator.find(it) }?.inject(this)
        readArguments()
        super.onCreate(savedInstanceState)
    }

    override fun readArguments() {
        super.readArguments()
        // Uses the same key that newInstance writes. Missing or foreign arguments leave params
        // null, and the query falls back to "" and 0.
        val params = arguments?.getSerializable("extra_fragment_params") as? Params
        // Four values go in positionally, then pageIndex is passed as limit and theme is reused as
        // themeAlias; query and newsAlias are not passed.
        listParams = NewsListQuery(
            params?.rubric ?: "",
            params?.theme ?: "",
            params?.tag ?: "",
            params?.format ?: "",
            limit = params?.pageIndex ?: 0,
            themeAlias = params?.theme ?: ""
        )
    }

    /**
     * index, initialList and isAdEnabled go only to PagerParams; the rest are kept as properties
     * for readArguments.
     */
    class Params(
        index: Int,
        initialList: List<Long>,
        val rubric: String,
        val theme: String,
        val tag: String,
        val format: String,
        val pageIndex: Int,
        isAdEnabled: Boolean
    ) : PagerParams(index, initialList, isAdEnabled)

    companion object {
        fun newInstance(params: Params): NewsPagerFragment {
            val fragment = NewsPagerFragment()
            val args = Bundle()
            args.putSerializable("extra_fragment_params", params)
            fragment.arguments = args
            return fragment
        }
    }
}
