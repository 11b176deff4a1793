package unnamed

/**
 * A marker type for scopes (ClosableScope extends it; the library it comes from is unknown: javax.inject's Scope is
 * an annotation, which an interface cannot extend).
 */
interface Scope
