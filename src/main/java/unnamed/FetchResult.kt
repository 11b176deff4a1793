package unnamed

/**
 * Base of the Coil copies' fetch results (DrawableResult, ImageSource): Coil's own FetchResult is sealed, so the
 * copies extend this one. Written for the copies; nothing of the app fetches through it.
 */
abstract class FetchResult
