/*
 * Chooses how an embedded link is shown in a WebView and what is sent when it is tapped. resolve
 * picks a constant by searching the IframeItem's link for substrings. Each constant gives an
 * aspect ratio and a load method, which turns the link into either a URL for loadUrl or an HTML
 * body for loadData. Most paths share normalizeUrl, which adds https and swaps numeric width and
 * height values for ## placeholders. Most constants also set a tap listener that passes a play URL
 * to the GalleryListener, while KHL and FACEBOOK clear the touch listener instead.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import java.util.regex.Pattern

enum class VideoEmbedType {

    YOUTUBE {
        override fun aspectRatio() = "16:9"

        // The link is loaded unchanged. This is the only constant that reports taps through
        // onVideoClick, and it passes the context's playerMode along.
        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            webView.loadUrl(buildEmbedUrl(url))
            webView.setOnTapListener {
                listener.onVideoClick(buildPlayUrl(url), webView.context.playerMode())
            }
        }

        private fun buildEmbedUrl(url: String) = url
        private fun buildPlayUrl(url: String) = url
    },
    RUTUBE {
        override fun aspectRatio() = "16:9"

        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            webView.loadUrl(buildEmbedUrl(url))
            webView.setOnTapListener {
                listener.onEmbedClick(buildPlayUrl(url))
            }
        }

        private fun buildEmbedUrl(url: String) = normalizeUrl(url)
        private fun buildPlayUrl(url: String) = "${normalizeUrl(url)}?autoStart=true&isFullTab=true"
    },
    VK {
        override fun aspectRatio() = "16:10"

        private fun appendAutoplay(s: String): String {
            var url = s
            if (url.isNotEmpty() && !url.startsWith("http") && !url.contains("<iframe")) url =
                    "https://$url"
            if (!url.contains("<iframe")) url = url.replace(";", "&")
            return "$url&autoplay=1"
        }

        // The embed is HTML markup rather than a URL, so it goes through ImageUrlParams at 16 by
        // 10 with the screen width and the context density, and is then loaded as data.
        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            val imagePath = buildEmbedUrl(url)
            val params = ImageUrlParams(imagePath, 16, 10, screenWidth)
            val density = webView.context.density
            webView.loadData(params.replaceDimensionTokens(density, true), "text/html", "UTF-8")
            webView.setOnTapListener {
                listener.onEmbedClick(buildPlayUrl(url))
            }
        }

        // The literal width=## and height=## are the same placeholders that replaceSizeAttributes
        // writes into the src link.
        private fun buildEmbedUrl(url: String) = "<body style=\"margin: 0; padding: 0\"><iframe src=\"${normalizeUrl(url)}\" width=## height=## frameborder=\"0\"></iframe></body>"
        private fun buildPlayUrl(url: String) = appendAutoplay(url)
    },
    KHL {
        override fun aspectRatio() = "16:10"

        @SuppressLint("ClickableViewAccessibility")
        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            val imagePath = buildEmbedUrl(url)
            val params = ImageUrlParams(imagePath, 16, 10, screenWidth)
            val density = webView.context.density
            // Unlike the other sized paths, this result goes to loadUrl, with every "%25" removed
            // from it first.
            webView.loadUrl(params.replaceDimensionTokens(density, false).replace("%25", ""))
            // Clears the touch listener instead of setting a tap handler, so this load never calls
            // the GalleryListener.
            webView.setOnTouchListener(null)
        }

        private fun buildEmbedUrl(url: String) = normalizeUrl(url)
    },
    FACEBOOK {
        override fun aspectRatio() = "16:9"

        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            val imagePath = buildEmbedUrl(url)
            // Handled like VK: iframe markup sized through ImageUrlParams at 16 by 10, loaded as
            // data, with no tap callback.
            val params = ImageUrlParams(imagePath, 16, 10, screenWidth)
            val density = webView.context.density
            webView.loadData(params.replaceDimensionTokens(density, true), "text/html", "UTF-8")
            webView.setOnTouchListener(null)
        }

        // Also turns off the border and scrolling and allows full screen inside the iframe.
        private fun buildEmbedUrl(url: String) = "<body style=\"margin: 0; padding: 0\"><iframe src=\"${normalizeUrl(url)}\" width=## height=## style=\"border:none;overflow:hidden\" scrolling=\"no\" frameborder=\"0\" allowTransparency=\"true\" allowFullScreen=\"true\"></iframe></body>"
    },
    VIMEO {
        override fun aspectRatio() = "16:9"

        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            webView.loadUrl(buildEmbedUrl(url))
            webView.setOnTapListener {
                listener.onEmbedClick(buildPlayUrl(url))
            }
        }

        private fun buildEmbedUrl(url: String) = url
        private fun buildPlayUrl(url: String) = "$url?autoplay=1&playsinline=0"
    },
    YANDEX_MAPS {
        // resolve also maps carto.com links here. Both load and tap use the raw link.
        override fun aspectRatio() = "1:1"

        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            webView.loadUrl(buildEmbedUrl(url))
            webView.setOnTapListener {
                listener.onEmbedClick(buildPlayUrl(url))
            }
        }

        private fun buildEmbedUrl(url: String) = url
        private fun buildPlayUrl(url: String) = url
    },
    GOOGLE_MAPS {
        override fun aspectRatio() = "1:1"

        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            val imagePath = buildEmbedUrl(url)
            // The iframe markup is sized as a 1 by 1 square before it is loaded as data.
            val params = ImageUrlParams(imagePath, 1, 1, screenWidth)
            val density = webView.context.density
            webView.loadData(params.replaceDimensionTokens(density, true), "text/html", "UTF-8")
            webView.setOnTapListener {
                listener.onEmbedClick(buildPlayUrl(url))
            }
        }

        private fun buildEmbedUrl(url: String) = "<body style=\"margin: 0; padding: 0\"><iframe src=\"${normalizeUrl(url)}\" width=## height=## frameborder=\"0\"></iframe></body>"
        // A tap sends the same iframe HTML as the embed, not a plain URL.
        private fun buildPlayUrl(url: String) = "<body style=\"margin: 0; padding: 0\"><iframe src=\"${normalizeUrl(url)}\" width=## height=## frameborder=\"0\"></iframe></body>"
    },
    CARTOOB {
        override fun aspectRatio() = "1:1"

        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            webView.loadUrl(buildEmbedUrl(url))
            webView.setOnTapListener {
                listener.onEmbedClick(buildPlayUrl(url))
            }
        }

        // The raw link is wrapped in a zero-margin body tag and handed to loadUrl. A tap sends the
        // unwrapped link.
        private fun buildEmbedUrl(url: String) = "<body style=\"margin: 0; padding: 0\">$url</body>"
        private fun buildPlayUrl(url: String) = url
    },
    JIGSAW_PUZZLE {
        override fun aspectRatio() = "10:11"

        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            val imagePath = buildEmbedUrl(url)
            // The markup's own height is turned into a placeholder by normalizeHeight and then
            // sized at 1 by 1.
            val params = ImageUrlParams(imagePath, 1, 1, screenWidth)
            val density = webView.context.density
            webView.loadData(params.replaceDimensionTokens(density, false), "text/html", "UTF-8")
            webView.setOnTapListener {
                listener.onEmbedClick(buildPlayUrl(url))
            }
        }

        // Finds the first "height:<digits>px" and replaces every copy of that exact text, so
        // "height:400px" becomes "height:##px". The lazy digit group can also match "height:px".
        // Text with no match is returned unchanged.
        private fun normalizeHeight(s: String): String {
            val matcher = Pattern.compile("height:(\\d*?)px").matcher(s)
            return if (matcher.find()) s.replace("height:" + matcher.group(1) + "px", "height:##px") else s
        }

        // normalizeUrl is not used here, so no https prefix is added and width= or height=
        // attributes stay as they are.
        private fun buildEmbedUrl(url: String) = normalizeHeight(url)
        private fun buildPlayUrl(url: String) = normalizeHeight(url)
    },
    OTHER {
        override fun aspectRatio() = "16:9"

        override fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int) {
            // The fallback: the normalized link is both loaded and sent on tap.
            webView.loadUrl(buildEmbedUrl(url))
            webView.setOnTapListener {
                listener.onEmbedClick(buildPlayUrl(url))
            }
        }

        private fun buildEmbedUrl(url: String) = normalizeUrl(url)
        private fun buildPlayUrl(url: String) = normalizeUrl(url)
    };

    /**
     * Returned as a "width:height" string, such as "16:9".
     */
    abstract fun aspectRatio(): String
    /**
     * Loads the embed for this type into webView and sets up, or clears, its tap handling.
     * screenWidth is used only by the paths that size markup.
     */
    abstract fun load(webView: WebView, url: String, listener: GalleryListener, screenWidth: Int)

    /** Общая нормализация URL: протокол + замена размеров на ## */
    protected fun normalizeUrl(url: String): String {
        var result = url
        if (result.isNotEmpty() && !result.startsWith("http") && !result.contains("<iframe"))
            result = "https://$result"
        return replaceSizeAttributes(result)
    }

    /**
     * Заменяет конкретные значения атрибутов width/height на ## во всём HTML.
     */
    private fun replaceSizeAttributes(s: String): String {
        // Only the first match is used, but every occurrence of that width and height text is
        // replaced. For example, "w?width=560&height=315" becomes "w?width=##&height=##".
        val m = sizePattern.matcher(s)
        // With no match, for example when values are quoted as width="560", the string is returned
        // unchanged.
        return if (m.find())
            s.replace("width=" + m.group(1), "width=##")
                .replace("height=" + m.group(2), "height=##")
        else s
    }

    companion object {
        /**
         * Values must be unquoted, two to four digits long, with width before height. The lazy gap
         * pairs width with the nearest following height.
         */
        private val sizePattern =
                Pattern.compile("width=([0-9]{2,4}).*?height=([0-9]{2,4})")

        /**
         * The checks are case-sensitive substring tests, and the first match wins, so the order
         * matters. A link containing both "youtube" and "google" resolves to YOUTUBE, and a link
         * with "yandex" and "google" resolves to YANDEX_MAPS. CARTOOB is never returned from here.
         */
        fun resolve(iframeItem: IframeItem): VideoEmbedType {
            val link = iframeItem.link
            return when {
                "youtube" in link -> YOUTUBE
                "vimeo" in link -> VIMEO
                "rutube" in link -> RUTUBE
                "vk.com" in link -> VK
                "khl" in link -> KHL
                "facebook" in link -> FACEBOOK
                "yandex" in link -> YANDEX_MAPS
                "carto.com" in link -> YANDEX_MAPS
                "jigsawplanet.com" in link -> JIGSAW_PUZZLE
                "google" in link -> GOOGLE_MAPS
                else -> OTHER
            }
        }
    }
}
