package unnamed

/** The weather informer's card in the feed: laid out as a widget (`NewsLayoutType`). */
interface WeatherCard : FeedEntry
