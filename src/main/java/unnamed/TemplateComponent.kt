package unnamed

/** The DivKit copies here name a template that writes itself as JSON (JsonSerializable) "TemplateComponent". */
typealias TemplateComponent = JsonSerializable
