package unnamed

/** The signed-in user's id ("" for a guest), in the call form the profile screens use. */
fun PreferencesFacade.getUserId(): String = userId
