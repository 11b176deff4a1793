package unnamed

/** How a reported screen shows its news. */
enum class ViewType { LIST }
