package unnamed

/** An action's target element, resolved (DivKit: an action's element_id): the id as an expression. */
class Element(@JvmField val elementId: Expression<String>)
