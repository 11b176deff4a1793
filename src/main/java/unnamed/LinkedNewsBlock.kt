package unnamed

/** The "read also" block under an article: its title (empty: the default one) and the links. */
class LinkedNewsBlock(val title: String, val items: List<NewsLink>) : ContentBlock
