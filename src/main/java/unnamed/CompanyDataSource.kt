/*
 * Reads and writes the stored company data; saving reports success as a Boolean.
 */
package unnamed

/** The stored company data (RealmCompanyDataRepository). */
interface CompanyDataSource {
    fun loadCompanyData(): CompanyData

    fun saveCompanyData(companyData: CompanyData): Boolean
}
