package unnamed

/**
 * The DivKit entity that its template resolves to: an image's URL (DivKit: the entity of ImageUrlTemplate). Its template's parser
 * builds it; the copies here only name it as the template's type, so it has no members.
 */
class ImageUrl
