package unnamed

/** Where the auto widget is shown; its [id] fills the "##place##" mark of a car's link. */
class Place(val id: String)
