package unnamed

/** The favourites' page loader under the name the component and the favourites screens give it. */
typealias FavoriteInteractor = GetFavoriteInteractor
