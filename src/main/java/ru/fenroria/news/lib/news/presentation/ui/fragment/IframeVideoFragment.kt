/*
 * Plays a web video inside a fragment, either by loading a plain URL or by rendering an HTML
 * snippet that contains an iframe. The create factory puts the URL and the crop flag into the
 * arguments bundle, which onCreate reads back, while the optional outside containers are kept only
 * in fields. onCreateView binds the views, lets those outside containers replace the layout's own
 * ones, then calls setupWebView, so the clients see fully bound views. Every onResume loads the
 * content again and sends a start event. onPause pauses the page video through script and then
 * pauses the web view.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.widget.VideoEnabledWebView
import unnamed.BaseFragment
import unnamed.EventBus
import unnamed.ImageUrlDateUtils
import unnamed.ImageUrlParams
import unnamed.VideoParamProvider
import unnamed.VideoWebChromeClient

class IframeVideoFragment : BaseFragment() {

    /**
     * Nullable because onDestroy clears it, and the ?. calls that follow then do nothing.
     */
    private var webView: VideoEnabledWebView? = null

    /**
     * These are all assigned in onCreateView, so touching them before that throws.
     */
    private lateinit var fullScreen: ViewGroup
    private lateinit var frameLayout: FrameLayout
    private lateinit var hideView: View
    private lateinit var errorStateView: View
    private lateinit var errorButton: Button
    private lateinit var progressBar: ProgressBar

    //Внешняя вью для скрытия (иначе используется R.id.hideView)
    private var customHideView: View? = null

    //Внешний контейнер для полноэкранного режима (иначе используется R.id.fullScreenContainer)
    private var customFullScreen: ViewGroup? = null

    /**
     * Read in onPageFinished to keep the web view hidden; the retry button clears it.
     */
    @Volatile
    private var errorShown = false

    /**
     * Filled from the arguments in onCreate, and left empty when the argument is missing.
     */
    private var url = ""
    private var isCropped = false

    companion object {
        /**
         * Only the URL and the crop flag go into the arguments bundle; the container and hide view
         * are set as fields and are not part of it.
         */
        fun create(url: String, fullScreen: ViewGroup? = null, hideView: View? = null, isCropped: Boolean = false): IframeVideoFragment {
            val fragment = IframeVideoFragment()
            fragment.arguments = Bundle().apply {
                putString("iframe_url", url)
                putBoolean("is_cropped_container", isCropped)
            }
            fragment.setCustomFullScreen(fullScreen)
            fragment.setCustomHideView(hideView)
            return fragment
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val chromeClient = object: VideoWebChromeClient(hideView, fullScreen, null, webView) {
            override fun getDefaultVideoPoster(): Bitmap? {
                // Uses the bundled poster drawable only when the parent class gives none;
                // errorButton is used here just to reach resources.
                return if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                    errorButton.context.resources,
                    R.drawable.ic_default_video_poster) else super.getDefaultVideoPoster()
            }
        }

        // When the chrome client enters or leaves fullscreen, the window flags follow.
        chromeClient.setFullscreenListener {toggleFullscreen(it) }

        webView?.webChromeClient = chromeClient
        webView?.settings?.mediaPlaybackRequiresUserGesture = false
        webView?.settings?.domStorageEnabled = true
        // Passing false clears the in-memory cache but keeps the disk files.
        webView?.clearCache(false)
        webView!!.settings.setDatabaseEnabled(true)
        // A transparent background lets the container show through while the page loads.
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                if (!errorShown)
                    webView?.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }

            // Each new page hides the web view, shows the spinner and hides the error state;
            // onPageFinished turns this around unless errorShown is set.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                webView?.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
                errorStateView.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                // Only reacts to generic failures reported as ERROR_UNKNOWN with the text
                // net::ERR_FAILED.
                if (error.errorCode == ERROR_UNKNOWN
                    && error.description == "net::ERR_FAILED"
                ) {
                    val r = Rect()
                    webView?.getGlobalVisibleRect(r)
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Обработка по умолчанию (отмена запроса)
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    /**
     * Entering ORs in the fullscreen and keep-screen-on flags, and leaving masks out exactly those
     * two bits, so any other window flags stay as they were.
     */
    private fun toggleFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            val attrs = requireActivity().window.attributes
            attrs.flags = attrs.flags or (WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            requireActivity().window.attributes = attrs
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        } else {
            val attrs = requireActivity().window.attributes
            attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON).inv()
            requireActivity().window.attributes = attrs
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    private fun loadContent(url: String) {
        // Any value containing "<iframe" is handled as markup, and anything else is loaded as a
        // URL.
        if (url.contains("<iframe")) {
            val mh = this.requireContext()
            val screenHeight = ImageUrlDateUtils.getScreenHeight(mh)

            // Высота экрана за вычетом статус бара
            val adjustHeight = screenHeight - this.requireContext().resources.getDimensionPixelSize(R.dimen.status_bar)
            val screenWidth = ImageUrlDateUtils.getScreenWidth(this.requireContext())
            val screenWidthFullscreen = ImageUrlDateUtils.getScreenWidth(this.requireContext())
            // Both width values come from the same getScreenWidth call, and the height is the
            // adjusted one from above.
            val params = ImageUrlParams(url, screenWidth, adjustHeight, screenWidthFullscreen)
            val src = ImageUrlDateUtils.replaceDimensionTokens(params, ImageUrlDateUtils.getDensity(this.requireContext()), false)

            // The processed markup is loaded as inline HTML with no base URL.
            webView?.loadData(src, "text/html", "UTF-8")
        } else {
            webView?.loadUrl(url)
        }
    }

    /**
     * Clears errorShown so the next onPageFinished can show the web view again, then loads the
     * same content.
     */
    private fun onErrorButtonClick(view: View) {
        errorShown = false
        loadContent(url)
    }

    fun pauseVideo () {
        // Runs script in the page that pauses the first video element it finds.
        webView?.loadUrl("javascript:(function() { document.querySelectorAll(\"video\")[0].pause();})()")
    }

    fun setCustomFullScreen(frame: ViewGroup?) {
        customFullScreen = frame
    }

    fun setCustomHideView(_hideView: View?) {
        customHideView = _hideView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("iframe_url") ?: ""
        isCropped = arguments?.getBoolean("is_cropped_container") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The crop flag read in onCreate decides which layout is inflated.
        val view = inflater.inflate(
            if (isCropped) R.layout.fragment_cropped_video_player else R.layout.fragment_video_player,
            container,
            false
        )
        errorStateView = view.findViewById(R.id.errorStateView)!!
        errorButton = view.findViewById(R.id.errorButton)!!
        webView = view.findViewById(R.id.webView)
        progressBar = view.findViewById(R.id.progressBar)!!

        // Outside containers given through the factory take the place of the layout's own views.
        if (customFullScreen != null) {
            fullScreen = customFullScreen as ViewGroup
        } else {
            fullScreen = view.findViewById(R.id.fullScreenContainer)!!
        }
        frameLayout = view.findViewById(R.id.frameLayout)!!
        if (customHideView != null) {
            hideView = customHideView as View
        } else {
            hideView = view.findViewById(R.id.hideView)!!
        }

        // Runs only after every lateinit view has been assigned.
        setupWebView()

        errorButton.setOnClickListener { onErrorButtonClick(it) }

        return view
    }

    override fun onDestroy() {
        webView = null
        super.onDestroy()
    }

    override fun onPause() {
        // The script pause is sent before WebView.onPause.
        pauseVideo()
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        // Every resume loads the content from scratch and sends a new start event, even when
        // coming back from a pause.
        loadContent(url)
        webView?.onResume()
        EventBus.send(VideoParamProvider("Clip", "Start"))
        super.onResume()
    }
}
