package unnamed

/** A url-rule parameter read through [paramsMap] (e.g. "group" -> the regex group number). */
class GroupMap(groupName: String, val paramsMap: Map<String, String>) : GroupEntry(groupName)
