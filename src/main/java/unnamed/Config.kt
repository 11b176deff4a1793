package unnamed

/**
 * The app configuration of a region: the API servers, the endpoint of each operation, the
 * default city and the url rules. It is what the settings store keeps (SettingsContainer).
 */
class Config(
    val servers: List<String>,
    val endpoints: Map<Operation, Endpoint>,
    val city: String,
    val regexItems: List<RegexItem>
)
