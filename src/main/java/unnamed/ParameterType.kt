/*
 * Links the configuration's parameter names to constants.
 */
package unnamed

/** The operation parameters the app fills in, by their name in the configuration. */
enum class ParameterType(val paramName: String) {
    REGION_ID("regionId"),
    DIGEST_ID("digestId"),
    ID("id"),
    PAGE("page"),
    LIMIT("limit"),
    RUBRIC("rubric"),
    THEME("theme"),
    DATE("date"),
    QUERY("query");

    companion object {
        /**
         * Exact, case-sensitive match; unlike ParameterPlace, an unknown name gives null instead
         * of a default.
         */
        fun fromName(name: String): ParameterType? = values().firstOrNull { it.paramName == name }
    }
}
