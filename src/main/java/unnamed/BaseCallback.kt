package unnamed

/** Supertype of LoadCallback; its hooks are declared there. */
interface BaseCallback
