package unnamed

/** The settings a [ContextService] is built with (ContextServiceFactory's settings provider). */
interface Settings
