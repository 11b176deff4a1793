package unnamed

/** Supertype of BaseBackground; BaseBackground adds no members to it. */
interface BackgroundContract
