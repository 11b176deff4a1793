/*
 * RecyclerView holder that renders an HTML block in a WebView with JavaScript, DOM storage and
 * cookies enabled, showing a progress bar until the page is ready. bind loads the HTML against the
 * ApiHosts.portal base URL. The page becomes ready either when onPageFinished runs while the
 * holder is resumed, or when page script calls MyApp.resize with its content height. resize also
 * records a read percentage in the caller's shared readPercents map, and onPause records the
 * largest WebView height seen in pageHeights. Both maps are keyed by the HTML string. onPause then
 * blanks the WebView, and onResume reloads the HTML if its load did not complete.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import ru.fenroria.news.lib.news.R;

public class WebPageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Serves as the key for both shared maps and lets bind skip reloading identical HTML.
     */
    private String currentHtml = "";
    /**
     * onPageStarted and onPause clear this flag; onPageFinished (only while resumed) and the
     * resize callback set it.
     */
    private boolean pageLoaded = true;
    private boolean resumed = false;

    private final WebView webView;
    private final View progressBar;

    /**
     * Both maps are supplied by the caller and may be shared across holders; this class only
     * writes to them.
     */
    private final Map<String, Integer> pageHeights;
    private final Map<String, Integer> readPercents;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebPageViewHolder(final View itemView, Map<String, Integer> pageHeights, Map<String, Integer> readPercents) {
        super(itemView);
        this.pageHeights = pageHeights;
        this.readPercents = readPercents;

        webView = itemView.findViewById(R.id.webContainer);
        progressBar = itemView.findViewById(R.id.progressBar);

        // These settings act on the process-wide CookieManager, so they affect every WebView in
        // the app.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager.getInstance().acceptThirdPartyCookies(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Falls back to a bundled drawable when the platform supplies no default video
                // poster.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(itemView.getContext().getResources(), R.drawable.ic_default_video_poster);
                } else {
                    return super.getDefaultVideoPoster();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clearing the flag here means that a pause during loading makes onResume reload
                // the page.
                pageLoaded = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty link opens in an external activity and the WebView stays put. If no
                // activity handles the link, returning false lets the WebView load it itself.
                if (!url.isEmpty()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException ignore) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // While paused, finish events are ignored, including the one caused by the blank
                // load in onPause, so pageLoaded stays false.
                if (!resumed) {
                    return;
                }

                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                pageLoaded = true;
            }
        });

        // Exposes the @JavascriptInterface resize method to page script as MyApp.resize.
        webView.addJavascriptInterface(this, "MyApp");
    }

    private void onResize(final float cHeight) {
        updateHeight(cHeight);
    }

    private void updateHeight(float cHeight) {
        if (cHeight > 0) {
            // The visible share of the content: a 800 px view and 2000 px content give 40. Content
            // shorter than the view gives over 100, for example 800/400 gives 200.
            int percent = (int) (100.0f * webView.getHeight() / cHeight);
            readPercents.put(currentHtml, percent);
        }

        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        pageLoaded = true;
    }

    public void bind(HtmlBlock page) {
        // The holder reloads when the HTML differs, or when the same HTML never finished loading.
        if (currentHtml.equals(page.getHtml()) && pageLoaded) return;
        currentHtml = page.getHtml();

        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the WebView in the layout while its content loads.
        webView.setVisibility(View.INVISIBLE);
        webView.loadDataWithBaseURL(ApiHosts.portal, currentHtml, "text/html", "UTF-8", null);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void onResume() {
        resumed = true;

        // Reload the content if loading was interrupted by a pause
        if (!pageLoaded) {
            webView.loadDataWithBaseURL(ApiHosts.portal, currentHtml, "text/html", "UTF-8", null);
        }
    }

    public void onPause() {
        resumed = false;
        // The height is recorded only for a fully loaded page and only when it exceeds the stored
        // value, so the map keeps the maximum.
        Integer maxHeight = pageHeights.get(currentHtml);
        if (pageLoaded) {
            if (maxHeight == null || webView.getHeight() > maxHeight) {
                pageHeights.put(currentHtml, webView.getHeight());
            }
        }

        pageLoaded = false;
        // Blanking the view while resumed is false leaves pageLoaded false, which makes onResume
        // reload currentHtml.
        webView.loadUrl("");
    }

    @JavascriptInterface
    public void resize(final float cHeight) {
        // JavaScript interface calls arrive off the UI thread, so the view updates are posted back
        // to it.
        webView.post(() -> onResize(cHeight));
    }
}
