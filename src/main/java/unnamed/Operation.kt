/*
 * Maps the configuration's operation ids to enum constants; fromId matches the id string exactly,
 * so a null id or one that differs in case gives null.
 */
package unnamed

/**
 * The server operations the app configuration names (its "operationId"s), also the targets of the
 * url rules: a link matching a rule's regex opens through that operation.
 */
enum class Operation(val id: String) {
    GET_DIGEST("getDigest"),
    GET_MENU("getMenu"),
    GET_LIST("getList"),
    GET_RUBRIC("getRubric"),
    GET_THEME("getTheme"),
    GET_NEWS_DETAILS("getNewsDetails"),
    GET_STORIES("getStories"),
    GET_STATIC_PAGE("getStaticPage");

    companion object {
        /** The operation with this id; null for an unknown or missing one. */
        fun fromId(id: String?): Operation? = values().firstOrNull { it.id == id }
    }
}
