/*
 * Shows a pager of history items whose presenter is built from the inherited initialPosition and
 * initialList plus the injected history interactor and router. onCreate injects these dependencies
 * before the base onCreate runs, and newInstance packs the pager params into the fragment
 * arguments.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.presentation.presenter.HistoryPagerFragmentPresenter
import unnamed.HistoryInteractor
import unnamed.InjectorLocator
import unnamed.PagerPresenter
import unnamed.Router
import unnamed.inject

class HistoryPagerFragment : AbstractPagerFragment() {

    @InjectPresenter
    lateinit var presenter: HistoryPagerFragmentPresenter

    @Inject
    lateinit var historyInteractor: HistoryInteractor

    @Inject
    lateinit var router: Router

    override fun getPagerPresenter(): PagerPresenter {
        return presenter
    }

    @ProvidePresenter
    fun createPresenter(): HistoryPagerFragmentPresenter {
        return HistoryPagerFragmentPresenter(
            initialPosition,
            initialList,
            historyInteractor,
            router
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPresenter reads the lateinit historyInteractor and router, so injection must come
        // before super.onCreate. With no activity the safe-call chain skips injection, and reading
        // those fields would then throw UninitializedPropertyAccessException.
        activity?.let { InjectorLocator.find(it) }?.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(params: PagerParams): HistoryPagerFragment {
            val fragment = HistoryPagerFragment()
            val args = Bundle()
            args.putSerializable("extra_fragment_params", params)
            fragment.arguments = args
            return fragment
        }
    }
}
