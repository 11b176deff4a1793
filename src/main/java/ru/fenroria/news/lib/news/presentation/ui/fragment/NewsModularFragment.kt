/*
 * Modular screen for a filtered news list. Its params add title, rubric, theme, tag, format and
 * query to the base fields, and createListFragment passes them all to NewsListFragment. The screen
 * title falls back to the all_news string when params.title is empty.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import ru.fenroria.news.lib.news.R

open class NewsModularFragment : AbstractModularFragment() {

    private lateinit var params : ModularNewsParams

    /**
     * Only the drawer, selection and alias values reach the base class; the filter fields live in
     * this subclass alone.
     */
    class ModularNewsParams(val title: String = "", val rubric: String = "", val theme: String = "",
                       val tag: String = "", val format: String = "", val query: String = "",
                       drawerLocked : Boolean = false, position: Int = 0, selectedId: Long = 0L,
                            newsAlias : String = "", themeAlias : String = "")
        : ModularParams(drawerLocked, position, selectedId, newsAlias, themeAlias)


    override fun restoreParams(savedInstanceState: Bundle?) {
        super.restoreParams(savedInstanceState)
        /**
         * params is always read from arguments, even when saved state exists, so the filter comes
         * from the original arguments after recreation. The arguments must hold a
         * ModularNewsParams, or the cast fails.
         */
        params = arguments?.getSerializable("extra_modular_params") as ModularNewsParams
    }

    override fun createListFragment(): AbstractListFragment {

            // Position and aliases come from the arguments' params, not from values the base
            // restored from saved state.
            return NewsListFragment.newInstance(NewsListFragment
                    .Params(params.title, params.rubric,
                    params.theme, params.tag, params.format,
                            params.query, params.position, true, params.themeAlias, params.newsAlias))
    }

    override fun getScreenTitle() : String {
        return if(params.title.isEmpty()) getString(R.string.all_news) else params.title
    }

    companion object {
        fun newInstance(params: ModularNewsParams) : NewsModularFragment {
            val fragment = NewsModularFragment()
            val args = Bundle()
            args.putSerializable("extra_modular_params", params)
            fragment.arguments = args
            return fragment
        }
    }
}
