package unnamed

/**
 * The template side of what TemplateJsonParser resolves (DivKit: the template of a template-list entity). The
 * parser takes it and reads nothing of it, so it has no members.
 */
class TemplateData
