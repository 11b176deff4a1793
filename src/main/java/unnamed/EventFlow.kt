package unnamed

/** The name ExceptionCollectingContext gives the template store of a parsing context (TemplateStore). */
typealias EventFlow<T> = TemplateStore<T>
