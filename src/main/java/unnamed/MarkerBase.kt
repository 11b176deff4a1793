package unnamed

/** Type tag that ExtendedMarker extends; it declares no members. */
interface MarkerBase
