/*
 * Keeps one CompanyData record in Realm: saving deletes the stored object and writes a new one
 * inside a transaction, and loading reads the first stored object. Each public call opens its own
 * Realm from the wrapper and closes it in finally. Failures return empty data or false instead of
 * throwing.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmList
import ru.fenroria.news.lib.profile.data.storage.entity.CompanyDataStoredObject
import ru.fenroria.news.lib.profile.data.storage.entity.DataItemStoredObject

class RealmCompanyDataRepository(private val realmWrapper: RealmWrapper) : CompanyDataSource {

    private fun parseDataItems(l : RealmList<DataItemStoredObject>?) : Map<String, String> {
        if (l.isNullOrEmpty())
            return emptyMap()

        // Null titles or links become empty strings; items with duplicate titles collapse to one
        // entry, and the last item wins.
        return l.associateBy({ it.title ?: "" }, { it.link ?: "" })
    }

    private fun readCompanyData(realm: Realm): CompanyData {
        val companyStored = realm.where(CompanyDataStoredObject::class.java)
            .findFirst()
        // A stored object with an empty item list reads as CompanyData.empty(); a missing object
        // instead builds CompanyData from an empty map, an empty string and timestamp 0.
        if (companyStored?.data?.isEmpty() == true)
            return CompanyData.empty()

        return CompanyData(
            parseDataItems(companyStored?.data),
            companyStored?.legalInfo ?: "",
            companyStored?.timeStamp ?: 0
        )
    }

    private fun writeCompanyData(realm: Realm, companyData: CompanyData) {
        val companyStored = realm.where(CompanyDataStoredObject::class.java)
            .findFirst()

        // Removes the previous record before the new one is written.
        companyStored?.cascadeDelete()

        val dataStored = RealmList<DataItemStoredObject>()
        dataStored.addAll(companyData.data.entries.map{ DataItemStoredObject(it.value, it.key) })
        realm.copyToRealmOrUpdate(
            CompanyDataStoredObject(
                dataStored,
                companyData.legalInfo,
                companyData.timeStamp
            )
        )
    }

    override fun loadCompanyData(): CompanyData {
        val realm = realmWrapper.realm
        return try {
            readCompanyData(realm)
        } catch (ex: Exception) {
            CompanyData.empty()
        } finally {
            realm.close()
        }
    }

    override fun saveCompanyData(companyData: CompanyData): Boolean {
        val realm = realmWrapper.realm
        return try {
            realm.beginTransaction()
            writeCompanyData(realm, companyData)
            realm.commitTransaction()
            true
        } catch (ex: Exception) {
            // Roll back only when the failure came after beginTransaction succeeded.
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            false
        } finally {
            realm.close()
        }
    }
}
