package unnamed

/** A parameter of a url rule, named [groupName]; its value is read from the link (see the subclasses). */
open class GroupEntry(val groupName: String)
