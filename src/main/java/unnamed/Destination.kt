package unnamed

/** A resolved link that leads out of the app's own screens (a web page). */
abstract class Destination : ResolvedLink
