package unnamed

/** One post of a live article (an online broadcast): its title, text and id. */
class PostBlock(val title: String, val text: String, val id: String) : ContentBlock
