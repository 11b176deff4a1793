/*
 * Modular screen whose list pane is a history list, titled from the history string. newInstance
 * stores the params in arguments under the key that the base restoreParams reads.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import ru.fenroria.news.lib.news.R

class HistoryModularFragment : AbstractModularFragment() {

    override fun createListFragment(): AbstractListFragment {
        return HistoryFragment.newInstance(true);
    }

    override fun getScreenTitle(): String {
        return getString(R.string.history)
    }

    companion object {
        fun newInstance(params: ModularParams) : HistoryModularFragment{
            val fragment = HistoryModularFragment();
            val args = Bundle();
            args.putSerializable("extra_modular_params", params)
            fragment.arguments = args;
            return fragment;
        }
    }
}
