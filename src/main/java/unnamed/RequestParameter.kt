/*
 * Each constant carries the wire name that RequestFacade sends. isHeader depends on the constant's
 * name, not on its key, so an X_APP_ constant is sent as a header whatever its key says.
 */
package unnamed

/**
 * Names of request parameters. The X_APP_* ones travel as HTTP headers ("X-App-Auth", ...), the
 * others as query or body fields named [key].
 */
enum class RequestParameter(val key: String) {
    /**
     * Header keys are sent exactly as written here, because headerName takes the key before it
     * would build a name from the constant.
     */
    X_APP_AUTH("X-App-Auth"),
    X_APP_SESSION("X-App-Session"),
    X_APP_DEVICE_ID("X-App-Device-Id"),
    LOGIN("login"),
    PASSWORD("password"),
    CODE("code"),
    REGION_ID("regionId"),
    RECORD_ID("recordId"),
    COMMENT_ID("commentId"),
    REASON("reason"),
    TEXT("text"),
    CONTENT("content"),
    PHONE("phone"),
    EMAIL("email"),
    ATTACHES("attaches"),
    USER_ID("userId"),
    NICK("nick"),
    ABOUT("about"),
    SEX("sex"),
    BIRTHDAY("birthday"),
    AVATAR("avatar"),
    // The news API's (NewsRequest, PostsRequest, ListRequestParams, polls, feedback, static pages).
    RUBRIC_NAME("rubricName"),
    IS_SPB("isSpb"),
    IS_COMMERCIAL("isCommercial"),
    CITY("city"),
    POLL_ID("pollId"),
    ANSWER_ID("answerId"),
    LAST_TIME("lastTime"),
    CONTACT("contact"),
    CONTACT_ID("contactId"),
    NAME("name"),
    RUBRIC("rubric"),
    THEME_ID("themeId"),
    TAG("tag"),
    FORMAT("format"),
    THEME_ALIAS("themeAlias"),
    PAGE("page"),
    PAGE_SIZE("pageSize"),
    TYPE("type"),
    PREV("prev"),
    NEXT("next"),
    DESCRIPTION("description"),
    URL("url"),
    TITLE("title"),
    ENTITY("entity"),
    REGION("region");

    /**
     * Renaming a constant so that it loses the X_APP_ prefix moves it from the headers to the
     * plain fields.
     */
    val isHeader: Boolean get() = name.startsWith("X_APP_")
}
