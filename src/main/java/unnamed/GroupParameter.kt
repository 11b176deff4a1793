package unnamed

/** A url-rule parameter whose value is the regex group of the same name. */
class GroupParameter(groupName: String) : GroupEntry(groupName)
