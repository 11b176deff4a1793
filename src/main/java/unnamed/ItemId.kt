package unnamed

/** The id that ItemIdWrapper holds. */
class ItemId(val id: String)
