package unnamed

/** The window counter that WindowCounterListener is told about; the listeners read no member of it. */
interface WindowCounter
