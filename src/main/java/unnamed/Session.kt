package unnamed

/** What SessionFactory.create makes for a scope; its callers call no member of it. */
interface Session
