/*
 * Immutable holder of four string request parameters: regionId, profileId, xAppAuth and ids.
 */
package unnamed

class RequestParams(val regionId: String, val profileId: String, val xAppAuth: String, val ids: String)
