package unnamed

/**
 * A message an article's block asks its screen to show in a dialog (GalleryListener.onShowDialog):
 * a title and the text under it.
 */
class DialogData(
    val title: String,
    val message: String
)
