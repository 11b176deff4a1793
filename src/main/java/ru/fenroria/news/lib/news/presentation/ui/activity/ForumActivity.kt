/*
 * Shows one web page in a WebView under a toolbar. onCreate sets up the views and then either
 * calls load or restores the WebView's saved history. load checks the network first, then shows
 * either the error label or the spinner; the WebViewClient hides the spinner when a page finishes.
 * The WebView's state is written in onSaveInstanceState and read back in the next onCreate, and
 * the WebView is destroyed in onDestroy.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ru.fenroria.news.lib.news.R
import unnamed.ApiHosts
import unnamed.NetworkManager
import unnamed.baseApp
import unnamed.inject

/**
 * The portal's forum (`forumScreen(ForumParams)`): its web page in a WebView, the forum's section
 * named by the forum id (none: the forum's main page). The page is on the portal, whose address is
 * a setting ([ApiHosts.portal]). Without a network the page is not asked for and a message says so;
 * tapping it tries again.
 */
class ForumActivity : AppCompatActivity() {

    /**
     * Set by the injection in onCreate when it runs. Otherwise onCreate builds one on this
     * activity.
     */
    lateinit var networkManager: NetworkManager

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var errorView: TextView? = null

    /** The forum section's page. */
    val forumUrl: String
        get() = pageUrl(intent.getStringExtra(EXTRA_FORUM_ID).orEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        baseApp()?.inject(this)
        // The isInitialized check keeps an injected instance and builds one only when injection
        // left the field unset. Without it, load would read an uninitialized lateinit and throw.
        if (!::networkManager.isInitialized) networkManager = NetworkManager(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forum)
        // The toolbar arrow finishes the activity at once. Unlike system back, it does not step
        // through the page history.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setTitle(R.string.forum_title)
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { finish() }
        }
        progressBar = findViewById(R.id.progressBar)
        // Tapping the error label runs load again, which checks the network anew.
        errorView = findViewById<TextView>(R.id.forumError)?.apply { setOnClickListener { load() } }
        webView = findViewById<WebView>(R.id.forumWebView)?.apply {
            @Suppress("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The spinner turned on in load is turned off here, on every finished page, including
            // pages reached by links.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar?.visibility = View.GONE
                }
            }
        }
        // A fresh start loads forumUrl. After recreation the saved back/forward list is restored
        // instead, so no network check runs on that path.
        if (savedInstanceState == null) load() else webView?.restoreState(savedInstanceState)
    }

    private fun load() {
        // When offline no URL is requested. The spinner is hidden in case an earlier try left it
        // on.
        if (!networkManager.isOnline()) {
            progressBar?.visibility = View.GONE
            errorView?.visibility = View.VISIBLE
            return
        }
        errorView?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        webView?.loadUrl(forumUrl)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the state that restoreState reads back in onCreate.
        webView?.saveState(outState)
    }

    /** Back goes back through the forum's pages first. */
    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Setting the field to null after destroy keeps onBackPressed and load from touching a
        // destroyed WebView.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /**
     * pageUrl cuts slashes off the joining points. For portal "H/" and id "/news/" the result is
     * "H/forum/news/"; a blank or missing id gives "H/forum/".
     */
    companion object {
        const val EXTRA_FORUM_ID = "extra_forum_id"

        /** The forum's page on the portal: its main page, or the section [forumId]. */
        fun pageUrl(forumId: String): String =
            ApiHosts.portal.trimEnd('/') + "/forum/" + forumId.trim('/').let { if (it.isEmpty()) "" else "$it/" }

        /**
         * The id is put under EXTRA_FORUM_ID, which forumUrl reads back.
         */
        fun newIntent(context: Context, forumId: String): Intent =
            Intent(context, ForumActivity::class.java).putExtra(EXTRA_FORUM_ID, forumId)
    }
}
