/*
 * Shows favorite items in a pager screen backed by a Moxy presenter. newInstance puts the pager
 * params into the fragment arguments. onCreate fills the injected fields from the hosting
 * activity's component before calling the base onCreate. createPresenter then builds the presenter
 * from the base class's initialPosition and initialList plus the injected interactor and router.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.presentation.presenter.FavoritePagerFragmentPresenter
import unnamed.ComponentLocator
import unnamed.FavoriteInteractor
import unnamed.PagerPresenter
import unnamed.Router
import unnamed.getComponent
import unnamed.inject

class FavoritePagerFragment : AbstractPagerFragment() {


    companion object {
        /**
         * The params are stored in the arguments Bundle, so they survive the system recreating the
         * fragment, and PagerParams must be Serializable to fit there.
         */
        fun newInstance(pagerParams: AbstractPagerFragment.PagerParams): FavoritePagerFragment {
            val instance = FavoritePagerFragment()
            instance.arguments = Bundle().apply {
                putSerializable("extra_fragment_params", pagerParams)
            }
            return instance
        }
    }

    @Inject
    lateinit var getFavoriteInteractor: FavoriteInteractor

    @InjectPresenter
    lateinit var presenter: FavoritePagerFragmentPresenter

    @Inject
    lateinit var router: Router

    override fun getPagerPresenter(): PagerPresenter = presenter

    @ProvidePresenter
    fun createPresenter() : FavoritePagerFragmentPresenter {
        // This reads the lateinit injected fields. If injection was skipped, the first read throws
        // UninitializedPropertyAccessException.
        return FavoritePagerFragmentPresenter(initialPosition, initialList, getFavoriteInteractor, router)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            // Injection is silently skipped when the fragment has no activity yet or when
            // getComponent returns null. Either case leaves the @Inject fields uninitialized.
            ComponentLocator.getComponent(it)?.inject(this)
        }
        super.onCreate(savedInstanceState)
    }
}
