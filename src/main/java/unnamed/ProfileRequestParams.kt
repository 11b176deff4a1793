/*
 * Holds the profile id, paging, auth and region values for a profile request, all as strings.
 */
package unnamed

class ProfileRequestParams(val profileId: String,
                           val page: String,
                           val pageSize: String,
                           val xAppAuth: String,
                           val regionId: String)
