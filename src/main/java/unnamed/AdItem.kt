package unnamed

/** An ad slot in a list (an article's live posts, comments, the top news), numbered from 1 in the list. */
class AdItem(val number: Int) : ContentBlock
