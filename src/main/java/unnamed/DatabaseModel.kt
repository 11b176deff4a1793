package unnamed

/**
 * Marks a model the app keeps in its local database.
 */
interface DatabaseModel
