/*
 * A WebView that turns JavaScript on when it is built and keeps its chrome client when that client
 * is a VideoWebChromeClient. The full-screen check and back presses are passed to that client.
 * Both answer false when no such client has been set.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import unnamed.VideoWebChromeClient

/**
 * The WebView of the iframe video pages (fragment_video_player). JavaScript is on, so embedded
 * players run. The chrome client it gets is kept: back while a video is full screen leaves the
 * full screen first ([onBackPressed]).
 */
class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var videoChromeClient: VideoWebChromeClient? = null

    init {
        enableJavaScript()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun enableJavaScript() {
        settings.javaScriptEnabled = true
    }

    /** True while the page shows a video in full screen. */
    fun isVideoFullscreen(): Boolean = videoChromeClient?.isVideoFullscreen() == true

    override fun setWebChromeClient(client: WebChromeClient?) {
        // The safe cast leaves the field null for a null client or a client of any other type. In
        // that case isVideoFullscreen and onBackPressed both return false, while the client is
        // still installed through super.
        videoChromeClient = client as? VideoWebChromeClient
        super.setWebChromeClient(client)
    }

    /** Leaves the full-screen video if one is shown; true when it did. */
    fun onBackPressed(): Boolean = videoChromeClient?.onBackPressed() == true
}
