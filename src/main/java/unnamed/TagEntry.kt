package unnamed

/** An entry TagIndex.register takes: a tag and the name it is filed under. */
class TagEntry(val tag: String, val name: String)
