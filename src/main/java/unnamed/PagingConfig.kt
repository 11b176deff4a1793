/*
 * A holder object whose only member is the scroll mode enum: DEFAULT scrolls freely, PAGING a page
 * at a time.
 */
package unnamed

/** The scroll settings of a DivKit gallery (DivKit: com.yandex.div2.DivGallery's scroll_mode), as PagingModeKt reads them. */
object PagingConfig {
    /** How a gallery scrolls (DivKit: DivGallery.ScrollMode): freely, or a page at a time. */
    enum class PagingMode {
        DEFAULT,
        PAGING,
    }
}
