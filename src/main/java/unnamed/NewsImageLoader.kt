/*
 * Fires a Glide preload for each non-empty URL. A failure is swallowed for that URL alone, so one
 * bad link never stops the rest.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Warms Glide's cache with images the news screens will show next (the stories' covers and
 * slides), so a story opens without waiting for its pictures.
 */
class NewsImageLoader(private val context: Context) {

    fun preload(urls: List<String>) {
        urls.filter { it.isNotEmpty() }.forEach { url ->
            try {
                // Uses the application context, so the request is not tied to a screen's
                // lifecycle.
                Glide.with(context.applicationContext).load(url).preload()
            } catch (_: Exception) {
                // a picture that can't be fetched now is fetched when it is shown
            }
        }
    }
}
