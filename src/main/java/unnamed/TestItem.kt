package unnamed

/** A question of an article test with its answers. */
data class TestItem(
    val id: String,
    val question: String,
    val photo: GalleryPhoto?,
    val answers: List<TestAnswer>
) : ContentBlock
