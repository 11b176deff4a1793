package unnamed

/** Type tag that IndexedCollection extends; it declares no members. */
internal interface BaseMarker
