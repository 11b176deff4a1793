package unnamed

/**
 * Represents the various methods that are supported as part of an HTTP request.
 */
enum class HttpMethod {
    /**
     * Methods a request can use.
     */
    GET, POST, PUT, PATCH, DELETE
}
