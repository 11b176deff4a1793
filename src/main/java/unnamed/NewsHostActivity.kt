/*
 * Contract a host activity implements, so that news can be opened over its screens and its
 * navigation restored.
 */
package unnamed

/** An activity that can show a news of the app over its screens (the notifications open news there). */
interface NewsHostActivity {
    fun openNews(newsId: Long, page: Int)

    /** The host's own navigation (bottom bar) again, after a screen that hid it. */
    fun restoreNavigation()
}
