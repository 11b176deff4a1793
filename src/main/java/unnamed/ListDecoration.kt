package unnamed

/** How the favourites' rows are set apart (the list's standard spacing). */
class ListDecoration
