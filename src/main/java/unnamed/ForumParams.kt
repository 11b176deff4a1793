package unnamed

/** Which forum `forumScreen` opens: a section of the portal's forum by its id ("" for the main page). */
class ForumParams(val forumId: String = "")
