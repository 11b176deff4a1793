package unnamed

/** A list's one state row (see [EmptyStateConfig]), drawn by [PlaceholderDelegate]. */
class EmptyStateItem(val config: EmptyStateConfig)
