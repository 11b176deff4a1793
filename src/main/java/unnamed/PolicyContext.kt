package unnamed

/** What an ExceptionPolicy is made with; its callers call no member of it. */
interface PolicyContext
