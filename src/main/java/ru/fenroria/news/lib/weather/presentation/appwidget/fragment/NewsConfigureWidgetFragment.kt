/*
 * Hosts the configuration screen for a home-screen news widget. Arguments built by newInstance
 * carry the widget id, the widget type and an update flag. onCreate reads them to pick an update
 * strategy, and providePresenter reads them to build the presenter. The presenter drives the view
 * callbacks: preview callbacks hand the preview container to the strategy, while widget callbacks
 * fill RemoteViews from the type's layout and push them through AppWidgetManager. The preview
 * background is the user's wallpaper cropped to the container's aspect ratio, or the primary color
 * when the wallpaper cannot be read. Finishing either notifies the host's ConfigurationListener or
 * closes the activity.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import android.Manifest
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidgetUpdateStrategy
import ru.fenroria.news.lib.weather.presentation.ui.fragment.FrequencyDialog

import unnamed.BaseFragment
import unnamed.ContextCompat
import unnamed.NewsWidgetsInteractor
import unnamed.DisplayUtils as ScreenUtils
import unnamed.WeatherComponentLocator
import unnamed.hide
import androidx.core.view.isVisible

class NewsConfigureWidgetFragment : BaseFragment(), NewsConfigureWidgetFragmentView,
    NewsWidgetConfigViewHolder.Listener, FrequencyDialog.FrequencyDialogListener {

    /**
     * Set by the presenter binder to the instance that providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: NewsConfigureWidgetFragmentPresenter

    /**
     * Injected in onCreate through WeatherComponentLocator and passed to the presenter in
     * providePresenter, so injection must come before the presenter is built.
     */
    @Inject
    lateinit var getNewsListInteractor: NewsWidgetsInteractor

    override fun getLayoutRes() = R.layout.fragment_news_widget_config

    /**
     * Assigned in onViewCreated only when configBody is found; showWidgetConfig and
     * onFrequencyClicked use it unguarded and throw if it was never set.
     */
    private lateinit var configViewHolder: NewsWidgetConfigViewHolder
    private var createButton: Button? = null
    private var widgetPreview: FrameLayout? = null
    private var previewProgress: ProgressBar? = null
    private var errorText: TextView? = null
    private var configBody: ConstraintLayout? = null
    /**
     * Read from the arguments in onCreate; it is 0 until then.
     */
    private var widgetID: Int = 0
    private lateinit var widgetType: NewsWidgetType
    private var isUpdate = false
    /**
     * Set only when the host context implements ConfigurationListener; otherwise a successful
     * finish notifies no one.
     */
    private var configurationListener: ConfigurationListener? = null
    /**
     * Chosen by widgetType for this widget id in onCreate; every preview and widget update goes
     * through it.
     */
    private lateinit var updateStrategy: NewsWidgetUpdateStrategy


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConfigurationListener) {
            configurationListener = context
        }
    }


    /**
     * Arguments and injection come before super.onCreate, so the fields that providePresenter
     * reads are already set if the presenter is built during that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            WeatherComponentLocator.from(it)?.inject(this)
        }
        widgetID = requireArguments().getInt(EXTRA_ID)
        // The type string must be present and match a NewsWidgetType constant; a missing one
        // throws NullPointerException and an unknown one throws IllegalArgumentException.
        widgetType = NewsWidgetType.valueOf(requireArguments().getString(EXTRA_TYPE)!!)
        isUpdate = requireArguments().getBoolean(EXTRA_IS_UPDATE)

        super.onCreate(savedInstanceState)
        updateStrategy = widgetType.getUpdateStrategy(widgetID)
    }

    companion object {

        private const val EXTRA_TYPE = "widgetType"
        private const val EXTRA_ID = "widgetID"
        private const val EXTRA_IS_UPDATE = "extraUpdateFlag"
        private const val REQUEST_CODE = 101

        /**
         * Stores the type by its enum name so that valueOf in onCreate can restore it; isUpdate
         * defaults to false, which means a new widget is being created.
         */
        fun newInstance(
            widgetType: NewsWidgetType,
            widgetID: Int,
            isUpdate: Boolean = false
        ): NewsConfigureWidgetFragment {
            val args = Bundle()

            args.putString(EXTRA_TYPE, widgetType.toString())
            args.putInt(EXTRA_ID, widgetID)
            args.putBoolean(EXTRA_IS_UPDATE, isUpdate)

            val fragment = NewsConfigureWidgetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createButton = view.findViewById(R.id.createButton)
        configBody = view.findViewById(R.id.configBody)
        widgetPreview = view.findViewById(R.id.widgetPreview)
        previewProgress = view.findViewById(R.id.previewProgress)
        errorText = view.findViewById(R.id.errorText)

        // When an existing widget is only being updated, the create button is hidden and gets no
        // click listener.
        if (isUpdate) {
            createButton?.hide()
        } else {
            createButton?.setOnClickListener {
                presenter.onCreateButtonClicked()
            }
            createButton?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_config_button)
        }

        initDemoContainer()

        configBody?.let {
            configViewHolder = NewsWidgetConfigViewHolder(it, this, childFragmentManager)
        }
    }

    /**
     * The wallpaper is cropped to the container's width-to-height ratio; for example, a
     * 1080-pixel-wide screen and a 270-pixel container height give a ratio of 4.0, a strip four
     * times wider than tall.
     */
    private fun initDemoContainer() {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val wallpaperDrawable = wallpaperManager.drawable //user wallpaper
            if (wallpaperDrawable != null) {
                val width = ScreenUtils.getScreenSize(requireContext()).x // device width
                val height = resources.getDimension(R.dimen.widget_preview_container_height)
                val ratio = 1.0f * width / height

                val bitmapToCrop = drawableToBitmap(wallpaperDrawable)
                val croppedBitmap = cropBitmap(bitmapToCrop, ratio)

                widgetPreview?.background = BitmapDrawable(resources, croppedBitmap)
            } else {
                widgetPreview?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            }
        } catch (exception: SecurityException) {
            // Reading the wallpaper can be refused without storage permission; the color is shown
            // at once, and a granted request later reruns this method through
            // onRequestPermissionsResult.
            widgetPreview?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            setupPermissions()
        } catch (e: LinkageError) { // No wallpaper service on this system: the plain color
            widgetPreview?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
    }

    /**
     * Asks only when the permission is not already granted; REQUEST_CODE ties the answer back to
     * onRequestPermissionsResult.
     */
    private fun setupPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE)
        }
    }


    /**
     * Keeps the largest centered region with the target ratio. A 1000x2000 bitmap (ratio 0.5) with
     * target 4.0 keeps width 1000, gets height 250 and yOffset (2000-250)/2 = 875. A 2000x1000
     * bitmap with target 1.0 keeps height 1000, gets width 1000 and xOffset 500.
     */
    fun cropBitmap(input: Bitmap, ratio: Float): Bitmap {
        val width = input.width
        val height = input.height
        val bmpRatio = 1.0f * width / height

        val newWidth: Int
        val newHeight: Int
        if (bmpRatio <= ratio) {
            // 4-3  vs 3-4, so we should cut top and bottom parts
            newWidth = width
            newHeight = (width / ratio).toInt()
        } else {
            // 4-3  vs 4-1, so we should cut left and right parts
            newHeight = height
            newWidth = (height * ratio).toInt()
        }

        // When the difference is odd, integer division puts the extra pixel on the right or bottom
        // edge.
        val xOffset = (width - newWidth) / 2
        val yOffset = (height - newHeight) / 2

        return Bitmap.createBitmap(input, xOffset, yOffset, newWidth, newHeight)
    }


    /**
     * Returns a BitmapDrawable's own bitmap directly; any other drawable is rendered into a new
     * ARGB_8888 bitmap of its intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {

        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // each non-positive intrinsic dimension falls back to 1 pixel
        bitmap = Bitmap.createBitmap(
            if (drawable.intrinsicWidth <= 0) 1 else drawable.intrinsicWidth,
            if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // Stretching the bounds to the whole canvas makes the drawable fill the bitmap; a drawable
        // with no intrinsic size, such as a ColorDrawable, becomes a single pixel.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries the wallpaper only for this request with the first permission granted; a denial,
        // or an empty result from a cancelled request, keeps the color background.
        if (requestCode == REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initDemoContainer()
        }
    }

    override fun showLoading(loading: Boolean) {
        previewProgress?.isVisible = loading
    }

    /**
     * This and the other preview calls do nothing if the preview container was not found.
     */
    override fun createWidgetPreview(widgetType: NewsWidgetType) {
        widgetPreview?.let {
            updateStrategy.attachWidgetPreview(it, widgetType)
        }
    }

    override fun showWidgetPreview(data: NewsDetailsWidget, config: NewsWidgetConfig) {
        widgetPreview?.let {
            updateStrategy.updateWidgetPreview(data, config, it)
        }
    }

    override fun showListWidgetPreview(data: List<NewsDetailsWidget>, config: NewsWidgetConfig) {
        widgetPreview?.let {
            updateStrategy.updateListWidgetPreview(data, config, it)
        }
    }

    override fun showWidgetConfig(config: NewsWidgetConfig) {
        configViewHolder.bind(config)
    }

    override fun onConfigStateChanged(newConfig: NewsWidgetConfig) {
        presenter.onConfigStateChanged(newConfig)
    }

    /**
     * A missing network connection gets its own message, and any other error gets the generic
     * loading message; in both cases the create button is relabelled to the finish text.
     */
    override fun showError(error: Throwable) {
        errorText?.isVisible = true
        createButton?.text = resources.getString(R.string.finish)
        if (error is NoInternetConnectionException) {
            errorText?.text = resources.getString(R.string.network_error)
        } else {
            errorText?.text = resources.getString(R.string.weather_loading_error)
        }
    }

    /**
     * On success the attached listener, if any, is told; on failure the hosting activity is
     * closed.
     */
    override fun finish(success: Boolean) {
        if (success) {
            this.configurationListener?.onConfigFinished()
        } else {
            activity?.finish()
        }
    }

    /**
     * Builds fresh RemoteViews from this widget type's layout, lets the strategy fill them, and
     * then replaces the views of appWidgetId.
     */
    override fun updateWidgetUI(appWidgetId: Int, data: NewsDetailsWidget, config: NewsWidgetConfig) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views =
            RemoteViews(requireContext().packageName, widgetType.getViewRes())
        updateStrategy.updateWidgetUI(data, config, views, requireContext())
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun updateListWidgetUI(
        appWidgetId: Int,
        list: List<NewsDetailsWidget>,
        currentConfig: NewsWidgetConfig
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views =
            RemoteViews(requireContext().packageName, widgetType.getViewRes())
        activity?.let {
            // The list strategy receives the activity as its context.
            updateStrategy.updateListWidgetUI(list, currentConfig, views, it)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Passes the frequency chosen in FrequencyDialog on to the config view holder.
     */
    override fun onFrequencyClicked(frequency: Int) {
        configViewHolder.onFrequencyClicked(frequency)
    }

    /**
     * Copies the configuration fields into locals and builds the presenter with the application
     * context; if onCreate has not yet read the arguments, the lateinit widgetType and
     * getNewsListInteractor throw.
     */
    @ProvidePresenter
    fun providePresenter(): NewsConfigureWidgetFragmentPresenter {
        val widgetType = widgetType
        val widgetId = widgetID
        val isUpdate = isUpdate

        return NewsConfigureWidgetFragmentPresenter(
            widgetType, widgetId, isUpdate,
            requireContext().applicationContext, getNewsListInteractor
        )
    }

    /**
     * Implemented by the hosting activity to learn that configuration finished successfully;
     * onAttach picks it up.
     */
    interface ConfigurationListener {
        fun onConfigFinished()
    }
}
