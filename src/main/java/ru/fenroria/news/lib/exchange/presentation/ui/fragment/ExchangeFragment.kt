/*
 * Shows the exchange offers list with pull-to-refresh, a toolbar menu and an empty or error state.
 * It acts as ExchangeFragmentView for ExchangeFragmentPresenter and as the list adapter's
 * listener. onCreate injects the lateinit fields first, because createPresenter passes them to the
 * presenter's constructor and would throw if they were unset. onViewCreated then finds the views
 * and wires up the toolbar, the list and the refresh control, and onDestroyView releases the
 * adapter bindings. List events go straight to the presenter, which answers through the show
 * methods.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.ads.AdsStorageImpl as AdBlock
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.exchange.R
import ru.fenroria.news.lib.exchange.domain.entity.Offer
import ru.fenroria.news.lib.exchange.presentation.presenter.ExchangeFragmentPresenter
import ru.fenroria.news.lib.exchange.presentation.ui.activity.FilterActivity
import ru.fenroria.news.lib.exchange.presentation.view.ExchangeFragmentView
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.CurrencyItem as Currency
import unnamed.GetDefaultCurrencyInteractor as DefaultCurrenciesInteractor
import unnamed.EventBus
import unnamed.ExchangeListAdapter
import unnamed.ExchangeListListener
import unnamed.GetFilteredCurrenciesInteractor as FilteredCurrenciesInteractor
import unnamed.InjectorHolder
import unnamed.OfferFilterState
import unnamed.OfferListInteractor
import unnamed.PhoneController
import unnamed.PreferencesFacade
import unnamed.Router
import unnamed.SetDefaultCurrencyInteractor as SetDefaultCurrenciesInteractor
import unnamed.SpacingItemDecoration
import unnamed.ToastUtils
import unnamed.ToolbarHost
import unnamed.TradeType
import unnamed.ViewUtils

class ExchangeFragment : BaseFragment(), ToolbarHost, BackNavigable, ExchangeFragmentView, ExchangeListListener {

    /**
     * The injector fills these in onCreate. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: Router
    lateinit var eventBus: EventBus
    lateinit var getFilteredCurrenciesInteractor: FilteredCurrenciesInteractor
    lateinit var getOffersListInteractor: OfferListInteractor
    lateinit var setDefaultCurrenciesInteractor: SetDefaultCurrenciesInteractor
    lateinit var getDefaultCurrenciesInteractor: DefaultCurrenciesInteractor
    lateinit var exchangeStateController: OfferFilterState
    lateinit var preferencesFacade: PreferencesFacade

    /**
     * Set to null in onDestroyView, so any showData call after the view is gone is skipped.
     */
    private var adapter: ExchangeListAdapter? = null

    private lateinit var phoneController: PhoneController

    /**
     * These are found in onViewCreated, and every use goes through ?., so calls made before the
     * view exists do nothing.
     */
    private var offersRecyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var emptyStateView: EmptyStateView? = null

    @InjectPresenter
    lateinit var presenter: ExchangeFragmentPresenter

    override fun getLayoutRes(): Int = R.layout.fragment_exchange

    /**
     * Reads the presenter, so it must run after the presenter is injected. The ad block is built
     * on the application context, and whether ads show is read from preferences once, at setup
     * time.
     */
    private fun setupRecyclerView() {
        val adsStorage = presenter.component
        val adBlock = AdBlock(requireContext().applicationContext)
        adBlock.init(adsStorage.adsIds, 1)
        adapter = ExchangeListAdapter(
            exchangeStateController,
            this,
            adBlock,
            adsStorage,
            preferencesFacade.isAdsEnabled()
        )
        offersRecyclerView?.adapter = adapter
        offersRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        offersRecyclerView?.setHasFixedSize(true)
        offersRecyclerView?.addItemDecoration(SpacingItemDecoration())
    }

    private fun setupSwipeRefresh() {
        // A pull asks the presenter to refresh. The spinner keeps turning until the presenter
        // calls showRefreshing(false).
        swipeRefreshLayout?.setOnRefreshListener { presenter.refresh() }
        swipeRefreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccent
            )
        )
        swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
    }

    private fun setupToolbar(view: View) {
        // Turns on onCreateOptionsMenu for this fragment. The non-null assertion throws if the
        // layout has no toolbar, and the cast requires the host to be an AppCompatActivity.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.exchange_title)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
    }

    /**
     * Returns true so that onOptionsItemSelected reports the filter item as handled.
     */
    private fun openFilter(): Boolean {
        val context = requireContext()
        startActivity(FilterActivity.newIntent(context))
        return true
    }

    /**
     * Called through `ExchangeFragment$$PresentersBinder`. It needs the injected fields and an
     * attached context, and it passes the tablet flag and the application context.
     */
    @ProvidePresenter
    fun createPresenter(): ExchangeFragmentPresenter {
        val context = requireContext()
        return ExchangeFragmentPresenter(
            router, eventBus,
            getFilteredCurrenciesInteractor,
            getOffersListInteractor,
            exchangeStateController,
            this.getDefaultCurrenciesInteractor,
            this.setDefaultCurrenciesInteractor,
            ViewUtils.isTablet(context), context.applicationContext
        )
    }

    override fun showRefreshing(flag: Boolean) {
        swipeRefreshLayout?.isRefreshing = flag
    }

    override fun showInfoMessage(info: String) {
        ToastUtils.showToast(requireContext(), info)
    }

    /**
     * Offers the offer's text to the apps that can send it.
     */
    override fun onShareClick(text: String) {
        // A null chooser title leaves the system's default title, and the plain-text type limits
        // the choices to apps that accept text.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, null))
    }

    override fun showData(data: List<Any>) {
        adapter?.updateItems(data)
    }

    override fun showExpiredToast() {
        Toast.makeText(requireContext(), R.string.failed_load_fresh_data, Toast.LENGTH_LONG).show()
    }

    override fun onTradeTypeSelected(type: TradeType) = presenter.setTradeType(type)

    override fun onOfferClicked(offer: Offer) = presenter.onOfferClicked(offer)

    override fun onCurrencyListChanged(currencies: List<String>) =
        presenter.showCurrencies(currencies)

    override fun onCreate(savedInstanceState: Bundle?) {
        // If getActivity is null, injection is skipped and the lateinit fields stay unset.
        // Injection runs before super.onCreate.
        with(getActivity()) {
            val injector = this?.let { InjectorHolder.get(it) }
            if (null != injector) {
                injector.inject(this@ExchangeFragment)
            }
        }
        super.onCreate(savedInstanceState)
        // showPhoneDialog depends on this having run.
        phoneController = PhoneController(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.exchange_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Drops the adapter, unhooks the RecyclerView from its adapter and layout manager, and clears
     * the filter state controller's listener, all before the base teardown.
     */
    override fun onDestroyView() {
        adapter = null
        offersRecyclerView?.adapter = null
        offersRecyclerView?.layoutManager = null
        exchangeStateController.clearListener()
        super.onDestroyView()
    }

    /**
     * Home goes to the presenter's back handling, map to presenter.openOffer, and filter opens
     * FilterActivity. Each branch's Boolean is what the menu reports as handled, and unknown ids
     * fall through to the default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.map -> presenter.openOffer()
            R.id.filter -> openFilter()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offersRecyclerView = view.findViewById(R.id.offersRecyclerView)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        emptyStateView = view.findViewById(R.id.emptyStateView)
        setupToolbar(view)
        // setupRecyclerView must follow the lookups above, since it uses the recycler view found
        // there and the presenter.
        setupRecyclerView()
        setupSwipeRefresh()
    }

    override fun showPhoneDialog(phones: List<String>) {
        phoneController.show(phones)
    }

    override fun onCurrencyChanged(type: Int, currency: Currency) =
        presenter.selectCurrency(type, currency)

    /**
     * Hides the list and shows the empty-state view. A missing connection gets the connection icon
     * and network message, and any other error gets the generic load-failed message. Both retry
     * buttons call presenter.onRetry.
     */
    override fun showError(error: Throwable) {
        offersRecyclerView?.let { ViewUtils.setVisible(it, false) }
        emptyStateView?.let { ViewUtils.setVisible(it, true) }
        if (error is NoInternetConnectionException) {
            emptyStateView?.setViewData(
                R.drawable.connection_icon,
                R.string.network_error,
                R.string.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.onRetry()
                    }
                })
        } else {
            emptyStateView?.setViewData(
                R.drawable.error_icon,
                R.string.exchange_load_failed,
                R.string.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.onRetry()
                    }
                })
        }
    }

    /**
     * While loading, the empty-state view and its progress replace the list. When loading is false
     * the list shows and the empty state is hidden, including any error shown earlier.
     */
    override fun showLoading(loading: Boolean) {
        offersRecyclerView?.let { ViewUtils.setVisible(it, !loading) }
        emptyStateView?.let { ViewUtils.setVisible(it, loading) }
        emptyStateView?.showLoading(loading)
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    companion object {
        fun newInstance(): ExchangeFragment {
            return ExchangeFragment()
        }
    }
}
