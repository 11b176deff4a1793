/*
 * Maps OpenAPI location strings to constants; matching is exact and case-sensitive, so "Query" or
 * "body" fall back to QUERY.
 */
package unnamed

/** Where a parameter travels (OpenAPI "in"). */
enum class ParameterPlace(val value: String) {
    PATH("path"), QUERY("query"), HEADER("header"), COOKIE("cookie");

    companion object {
        /** Unknown places are read as query parameters. */
        fun fromValue(value: String): ParameterPlace = values().firstOrNull { it.value == value } ?: QUERY
    }
}
