package unnamed

import javax.inject.Scope

/**
 * Marker type that adds no members to Scope.
 */
interface ClosableScope : Scope
