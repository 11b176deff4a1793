package unnamed

/**
 * The DivKit entity that its template resolves to: an animator named by id (DivKit: the entity of AnimatorTemplate).
 * Its template's parser builds it; the copies here only name it as the template's type, so it has no members.
 */
class AnimatorEntity
