package unnamed

/** Posted when a media screen sends the reader on to an article: [source] is the screen. */
class NewsBackSyntheticEvent(val source: KeysEnum)
