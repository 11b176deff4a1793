package unnamed

/** An operation's endpoint as the configuration gives it: path, tags, parameters, content type, method. */
class Endpoint(
    val path: String,
    val tags: List<String>,
    val parameters: Map<ParameterType, PathParameter>,
    val accept: String,
    val method: HttpMethod
)
