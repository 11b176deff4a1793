package unnamed

/** The resolver of named templates, which PositionJsonParser takes from the package (the parser component's). */
val CustomTemplateResolver: Lazy<JsonParserComponent.Codec> get() = ServiceLocator.component().CustomTemplateResolver
