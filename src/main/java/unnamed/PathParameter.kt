package unnamed

/** One parameter of an endpoint: its name, whether it is required, where it goes and its default. */
class PathParameter(
    val name: String,
    val required: Boolean,
    val place: ParameterPlace,
    val defaultValue: String
)
