/*
 * Hosts the settings screen for one home-screen weather widget. newInstance packs the widget type,
 * id and extra-update flag into arguments, and onCreate reads them back to build a renderer for
 * that widget type. Edits from the config view holder go to the presenter. The presenter reaches
 * back through the overridden view methods to show loading, errors and the preview, and to push
 * RemoteViews to AppWidgetManager. The preview sits on a scaled copy of the wallpaper and falls
 * back to a plain color when the wallpaper cannot be read. finish sends success to the host's
 * FinishListener and closes the activity on failure.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.presenter.ConfigureWidgetFragmentPresenter
import ru.fenroria.news.lib.weather.presentation.ui.activity.WeatherSettingsActivity
import ru.fenroria.news.lib.weather.presentation.view.ConfigureWidgetFragmentView

import unnamed.BaseFragment
import unnamed.TemperatureFormatter
import unnamed.WeatherComponentProvider
import unnamed.WeatherWidgetRenderer
import unnamed.WidgetConfig
import unnamed.WidgetConfigViewHolder
import unnamed.WidgetData
import unnamed.WidgetPreferencesUseCase
import unnamed.WidgetType
import unnamed.WidgetUpdateUseCase
import unnamed.getDisplaySize
import unnamed.gone
import unnamed.setVisible

class ConfigureWidgetFragment : BaseFragment(),
    ConfigureWidgetFragmentView,
    WidgetConfigViewHolder.ConfigListener,
    FrequencyDialog.FrequencyDialogListener {
    companion object {
        fun newInstance(
            widgetType: WidgetType,
            widgetId: Int,
            extraUpdateFlag: Boolean = false
        ): ConfigureWidgetFragment {
            // These keys must match the ones read in onCreate; the type is stored by its enum name
            // so that WidgetType.valueOf can rebuild it.
            val arguments = Bundle().apply {
                putString("widgetType", widgetType.toString())
                putInt("widgetID", widgetId)
                putBoolean("extraUpdateFlag", extraUpdateFlag)
            }
            val fragment = ConfigureWidgetFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Stays invalid until onCreate copies the id from the arguments.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var widgetType: WidgetType
    private var extraUpdateFlag = false


    lateinit var getWidgetDataInteractor: WidgetUpdateUseCase
    lateinit var saveWidgetDataInteractor: WidgetPreferencesUseCase

    @InjectPresenter
    lateinit var presenter: ConfigureWidgetFragmentPresenter

    private lateinit var configViewHolder: WidgetConfigViewHolder
    private lateinit var updateStrategy: WeatherWidgetRenderer

    override fun getLayoutRes() = R.layout.fragment_widget_config

    /**
     * Shared by the storage permission request and the settings activity launch; each result
     * callback compares against it separately.
     */
    private val requestCode = 101

    interface FinishListener {
        fun onConfigFinished()
    }

    private var finishListener: FinishListener? = null

    private var createButton: Button? = null
    private var configBody: ConstraintLayout? = null
    private var widgetPreview: FrameLayout? = null
    private var previewProgress: ProgressBar? = null
    private var errorView: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements FinishListener is told about a successful finish; otherwise
        // finish(true) does nothing.
        if (context is FinishListener) {
            this.finishListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPresenter reads the widget fields and both injected use cases, so injection and
        // argument parsing happen before super.onCreate.
        activity?.let { activity ->
            WeatherComponentProvider.getComponent(activity)?.inject(this)
        }
        widgetId = requireArguments().getInt("widgetID")
        // Throws if the type argument is missing or does not name a WidgetType constant.
        widgetType = WidgetType.valueOf(requireArguments().getString("widgetType")!!)
        extraUpdateFlag = requireArguments().getBoolean("extraUpdateFlag")

        super.onCreate(savedInstanceState)

        // The renderer is bound to this widget id and serves both the in-app preview and the
        // RemoteViews updates.
        updateStrategy = widgetType.createItem(widgetId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createButton = view.findViewById(R.id.createButton)
        configBody = view.findViewById(R.id.configBody)
        widgetPreview = view.findViewById(R.id.widgetPreview)
        previewProgress = view.findViewById(R.id.previewProgress)
        errorView = view.findViewById(R.id.errorView)

        // In extra-update mode the create button is hidden; otherwise its clicks go to the
        // presenter.
        if (extraUpdateFlag) {
            createButton?.gone()
        } else {
            createButton?.setOnClickListener { presenter.onCreateButtonClicked() }
            createButton?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_config_button)
        }

        initDemoContainer()

        // This fragment is the holder's ConfigListener, so config edits come back through
        // onConfigChanged.
        configBody?.apply {
            configViewHolder = WidgetConfigViewHolder(this, this@ConfigureWidgetFragment, childFragmentManager)
        }
    }

    /**
     * Uses the current wallpaper as the preview backdrop so the widget is seen as on the home
     * screen; with no wallpaper, or when reading it fails, it uses colorPrimary instead.
     */
    private fun initDemoContainer() {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val currentWallpaper = wallpaperManager.drawable
            if (currentWallpaper == null) {
                widgetPreview?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            } else {
                val displaySize = requireContext().getDisplaySize()
                // The rate is the screen width over the container height in pixels; for example,
                // 1080 / 360 gives 3.
                val rate: Float =
                    displaySize.x * 1f / requireContext().resources.getDimension(R.dimen.widget_preview_container_height)
                val drawable = TemperatureFormatter.resizeBitmap(
                    TemperatureFormatter.drawableToBitmap(currentWallpaper),
                    rate
                )
                widgetPreview?.background = BitmapDrawable(resources, drawable)
            }
        } catch (e: SecurityException) { // Wallpaper access denied: fall back to a plain color and ask for the permission
            widgetPreview?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            // A granted permission later reruns initDemoContainer from onRequestPermissionsResult.
            setupPermissions()
        } catch (e: LinkageError) { // No wallpaper service on this system: the plain color
            widgetPreview?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
    }

    private fun setupPermissions() {
        val permission =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under the same requestCode.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // Only one permission was requested, so only the first result is checked; a denial
            // keeps the plain color.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initDemoContainer()
            }
        }
    }

    override fun onConfigChanged(newConfig: WidgetConfig) {
        presenter.updateConfig(newConfig)
    }

    override fun onFrequencyClicked(frequency: Int) {
        configViewHolder.setFrequency(frequency)
    }

    override fun showLoading(isLoading: Boolean) {
        previewProgress?.setVisible(isLoading)
    }

    override fun showWidgetConfig(config: WidgetConfig) {
        configViewHolder.showConfig(config)
    }

    /**
     * Besides showing the message, relabels the create button as a finish button; network failures
     * get their own text.
     */
    override fun showError(error: Throwable) {
        errorView?.setVisible(true)
        createButton?.text = resources.getString(R.string.finish)
        if (error is NoInternetConnectionException) {
            errorView?.text = resources.getString(R.string.network_error)
        } else {
            errorView?.text = resources.getString(R.string.weather_loading_error)
        }
    }

    override fun showWidgetPreview(data: WidgetData, config: WidgetConfig) {
        widgetPreview?.let { container ->
            updateStrategy.renderPreview(data, config, container)
        }
    }

    override fun createWidgetPreview() {
        widgetPreview?.let { container ->
            updateStrategy.addPreview(container)
        }
    }

    /**
     * The widgetId parameter shadows the field. The layout comes from widgetType, and the renderer
     * fills it before the whole view is pushed to the home-screen widget.
     */
    override fun updateWidgetUI(widgetId: Int, data: WidgetData, config: WidgetConfig) {
        val wManager = AppWidgetManager.getInstance(context)
        val widgetView = RemoteViews(requireContext().packageName, widgetType.getLayoutId())
        updateStrategy.updateRemoteViews(data, config, widgetView, requireContext())
        wManager.updateAppWidget(widgetId, widgetView)
    }

    override fun openSettings() {
        // The true flag is passed through to WeatherSettingsActivity.createIntent; the result is
        // handled in onActivityResult.
        startActivityForResult(
            WeatherSettingsActivity.createIntent(requireContext(), true),
            requestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK return from the settings screen reloads the widget data; a cancel
        // changes nothing.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            presenter.reloadWidgetData()
        }
    }

    /**
     * A failed configuration closes the host activity, while success is left for the host's
     * listener to handle.
     */
    override fun finish(success: Boolean) {
        if (!success) {
            activity?.finish()
        } else {
            finishListener?.onConfigFinished()
        }
    }

    /**
     * The Moxy binder calls this through providePresenter, so it must not run before onCreate has
     * filled the fields.
     */
    @ProvidePresenter
    fun createPresenter(): ConfigureWidgetFragmentPresenter {
        return ConfigureWidgetFragmentPresenter(
            widgetType,
            widgetId,
            extraUpdateFlag,
            getWidgetDataInteractor,
            saveWidgetDataInteractor,
            requireContext().applicationContext
        )
    }
}
