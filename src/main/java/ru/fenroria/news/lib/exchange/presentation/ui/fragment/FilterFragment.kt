/*
 * Shows the filter screen as a list bound to the injected filter controller, under a toolbar whose
 * close icon leaves the screen. Moxy gets the presenter from providePresenter, which passes four
 * injected dependencies, so injection must finish before they are read. The presenter fills the
 * list through showData and opens a ModalBottomSheet of one sheet type through each of the three
 * show methods. When the view is destroyed, the list loses its adapter and the controller is
 * cleared.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.exchange.R
import ru.fenroria.news.lib.exchange.presentation.presenter.FilterFragmentPresenter
import ru.fenroria.news.lib.exchange.presentation.view.FilterFragmentView
import unnamed.BaseFragment
import unnamed.EventBus
import unnamed.FilterAdapter
import unnamed.FilterContainerInteractor
import unnamed.FilterController
import unnamed.FilterListener
import unnamed.InjectorHolder
import unnamed.GetOffersInteractor as OffersInteractor
import unnamed.SheetType
import unnamed.ToolbarHost

class FilterFragment : BaseFragment(), ToolbarHost, FilterListener, FilterFragmentView {
    override fun getLayoutRes(): Int = R.layout.fragment_filter

    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var getFilterContainerInteractor: FilterContainerInteractor
    @Inject
    lateinit var getOffersInteractor: OffersInteractor
    @Inject
    lateinit var filterController: FilterController

    @InjectPresenter
    lateinit var presenter : FilterFragmentPresenter

    /**
     * Both are null before onViewCreated and after onDestroyView, so a showData call at those
     * times does nothing.
     */
    private var adapter : FilterAdapter? = null
    private var recyclerView : RecyclerView? = null

    @ProvidePresenter
    fun providePresenter() = FilterFragmentPresenter(eventBus, getFilterContainerInteractor, getOffersInteractor, filterController)

    companion object FilterFragmentFactory {
        fun create() = FilterFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the lateinit fields read by providePresenter are set
        // before the base class starts. If no injector is found for the activity, nothing is
        // injected, and reading any of these fields throws UninitializedPropertyAccessException.
        activity?.let { InjectorHolder[it]?.inject(this) }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Drops the adapter and layout manager so the destroyed view keeps no references to them;
        // setupRecyclerView builds a new adapter for the next view.
        adapter = null
        recyclerView?.adapter = null
        recyclerView?.layoutManager = null
        filterController.clear()
        super.onDestroyView()
    }

    /**
     * Pops the screen and replaces the exit animation with a slide to the bottom; the activity's
     * back publishes the current filter. Always reports the event as handled.
     */
    override fun navigateBack(): Boolean {
        activity?.onBackPressed()
        activity?.overridePendingTransition(0, R.anim.slide_to_bottom)
        return true
    }

    override fun showTradeTypes() {
        showBottomSheet(SheetType.TRADE_TYPE)
    }

    override fun showCities() {
        showBottomSheet(SheetType.CITY)
    }

    override fun showCurrencies() {
        showBottomSheet(SheetType.CURRENCIES)
    }

    override fun showData(list : List<Any>) {
        adapter?.replaceItems(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.filterRecyclerView)

        setupToolbar(view)
        setupRecyclerView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button goes through navigateBack, which always consumes the event.
            android.R.id.home -> {
                navigateBack()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupRecyclerView() {
        adapter = FilterAdapter(filterController, this)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
    }

    private fun setupToolbar(view : View) {
        setHasOptionsMenu(true)
        // Needs a Toolbar with this id in the layout and an AppCompatActivity host; otherwise the
        // non-null assertion or the casts below throw.
        val toolbar = view.findViewById<View>(R.id.toolbar)!! as Toolbar
        toolbar.title = getString(R.string.filter)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set after the action bar is installed, so the close icon replaces the up arrow enabled
        // on the line above.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    private fun showBottomSheet(sheetType: SheetType) {
        val fragment = ModalBottomSheet.ModalBottomSheetFactory.create(sheetType)
        // Using the child manager ties the sheet's lifetime to this fragment.
        fragment.show(childFragmentManager, "ModalBottomSheet")
    }
}
