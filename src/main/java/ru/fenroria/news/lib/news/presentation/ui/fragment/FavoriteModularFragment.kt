/*
 * Modular screen whose list pane is a favorites list, titled from the favorite string. newInstance
 * stores the params in arguments under the key that the base restoreParams reads.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import ru.fenroria.news.lib.news.R

class FavoriteModularFragment : AbstractModularFragment() {

    override fun createListFragment(): AbstractListFragment {
        return FavoriteFragment.create(true);
    }

    override fun getScreenTitle(): String {
        return getString(R.string.favorite)
    }

    companion object {
        fun newInstance(params: ModularParams) : FavoriteModularFragment {
            val fragment = FavoriteModularFragment()
            val args = Bundle()
            args.putSerializable("extra_modular_params", params)
            fragment.arguments = args
            return fragment
        }
    }

}
