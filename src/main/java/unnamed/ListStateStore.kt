package unnamed

/** Where a list keeps its rows' state between showings (nothing beyond the adapter's rows yet). */
class ListStateStore
