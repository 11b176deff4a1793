/*
 * Pairs a string value with a group name that is passed up to GroupEntry.
 */
package unnamed

class GroupValue(groupName: String,
        val value: String) : GroupEntry(groupName)
