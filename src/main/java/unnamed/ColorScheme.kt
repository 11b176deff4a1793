package unnamed

/** The traffic informer of the digest: its colour ("green", "yellow", "red"), score and map link. */
class ColorScheme(val color: String, val comment: String, val link: String)
