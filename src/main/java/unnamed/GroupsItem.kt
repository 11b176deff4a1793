package unnamed

/** The comment feed's row of top comment groups. */
class GroupsItem(val groups: CommentItemGroups)
