package unnamed

/**
 * The DivKit entity that its template resolves to: a named boolean variable (DivKit: the entity of NamedBooleanTemplate). Its template's parser
 * builds it; the copies here only name it as the template's type, so it has no members.
 */
class NamedBoolean
