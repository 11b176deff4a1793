package unnamed

/** The DivKit copies here name the template property reader (JsonResolver, DivKit's JsonFieldResolver) "JsonPropertyParser". */
typealias JsonPropertyParser = JsonResolver
