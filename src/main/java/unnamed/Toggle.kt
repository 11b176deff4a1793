package unnamed

/**
 * The DivKit entity that its template resolves to: a toggle's state (DivKit: the entity of ToggleTemplate). Its template's parser
 * builds it; the copies here only name it as the template's type, so it has no members.
 */
class Toggle
