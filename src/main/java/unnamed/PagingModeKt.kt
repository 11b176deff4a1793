/*
 * Maps a paging mode to its anchor: PAGING centres, DEFAULT keeps the default.
 */
package unnamed

fun PagingConfig.PagingMode.toAnchorPosition(): PagingAnchor =
    when (this) {
        PagingConfig.PagingMode.DEFAULT -> {
            PagingAnchor.DEFAULT
        }
        PagingConfig.PagingMode.PAGING -> {
            PagingAnchor.CENTER
        }
    }
