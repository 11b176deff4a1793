/*
 * Fetches the company data through the profile mapper as a Snapshotable.
 */
package unnamed

/** The company data as the server has it now. */
class CompanyDataRemote(private val mapper: ProfileMapper) : Snapshotable {

    override fun getSnapshot(): AsyncValue<Snapshot> = mapper.companyData()
}
