package unnamed

/** The settings SessionFactory.create takes; its callers read none of them. */
interface SessionConfig
