package unnamed

/**
 * Subclasses implement ApiService and get the client through this holder.
 */
abstract class ClientHolder(val client: ApiClient) : ApiService
