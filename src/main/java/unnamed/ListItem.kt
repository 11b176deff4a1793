package unnamed

/** One entry of a simple list (the menu's themes, a feed's links). */
interface ListItem
