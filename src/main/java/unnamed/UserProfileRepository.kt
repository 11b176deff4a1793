/*
 * Stores one user profile in Realm and blanks auth-related keys in SharedPreferences. readProfile
 * and writeProfile work on a Realm that the caller has opened. The public methods get a Realm from
 * the provider and wrap writes in a transaction. If an exception is thrown while that transaction
 * is open they cancel it, and they always close the Realm in finally. Failures come back as false,
 * or as the default profile when loading, and are not thrown to the caller.
 */
package unnamed

import android.content.SharedPreferences
import io.realm.Realm
import ru.fenroria.news.lib.authorization.data.storage.entity.UserProfileStoredObject

/**
 * Класс выполняет сохранение данных профиля посредством взаимодействия с Realm
 */
class UserProfileRepository(
    private val realmWrapper: RealmProvider,
    private val sharedPreferences: SharedPreferences
) : UserStorage {

    private fun readProfile(realm: Realm): Profile {
        val storedProfile = realm.where(UserProfileStoredObject::class.java).findFirst()
        val storedProfileName = storedProfile?.name
        val storedProfileUserId = storedProfile?.userId
        // Falls back to the default profile when the stored user id or name is an empty string,
        // while a missing record builds a profile from empty-string, zero and false defaults.
        return if ((storedProfileUserId?.isEmpty() == true || storedProfileName?.isEmpty() == true)) {
            Profile.createDefault()
        } else {
            // The stored id string is parsed with toLong, so a non-numeric id throws, and
            // loadUserProfile then returns the default profile instead.
            Profile(
                name = storedProfile?.name ?: "",
                avatarUrl = storedProfile?.avatarUrl ?: "",
                id = storedProfile?.userId?.toLong() ?: 0,
                gender = Gender.parseGender(storedProfile?.sex ?: ""),
                link = storedProfile?.link ?: "",
                email = storedProfile?.email ?: "",
                about = storedProfile?.about ?: "",
                birthday = storedProfile?.birthday ?: "",
                registerDate = storedProfile?.registerDate ?: "",
                hasProfile = storedProfile?.hasProfile ?: false,
                trusted = storedProfile?.trusted ?: false
            )
        }
    }

    private fun writeProfile(realm: Realm, profile: Profile) {
        // Removes the first stored record before inserting the new one, so a save replaces that
        // record rather than adding a second. This must run inside the caller's transaction.
        realm.where(UserProfileStoredObject::class.java).findFirst()?.deleteFromRealm()
        realm.copyToRealm(
            UserProfileStoredObject(
                name = profile.name,
                avatarUrl = profile.avatarUrl,
                userId = profile.id.toString(),
                sex = profile.gender.toString(),
                link = profile.link,
                email = profile.email,
                about = profile.about,
                birthday = profile.birthday,
                registerDate = profile.registerDate,
                hasProfile = profile.hasProfile,
                trusted = profile.trusted
            )
        )
    }

    /**
     * Очистить хранилище
     * @return успешность выполнения
     */
    override fun clearAll(): Boolean {
        var success = true
        val realm = realmWrapper.getRealm()
        try {
            // The preference keys are blanked before the Realm work, so they stay cleared even if
            // the deletion later fails.
            clearAccessData()
            clearProfileId()
            realm.beginTransaction()
            realm.where(UserProfileStoredObject::class.java).findAll()?.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (ex: Exception) {
            success = false
            // The transaction is cancelled only when one is open, since the exception may be
            // thrown before beginTransaction runs.
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
        return success
    }

    /**
     * Сохранить данные профиля в хранилище
     * @param userProfile профиль
     * @return успешность выполнения
     */
    override fun saveUserProfile(userProfile: Profile): Boolean {
        val realm = realmWrapper.getRealm()
        var success = true
        try {
            realm.beginTransaction()
            writeProfile(realm, userProfile)
            realm.commitTransaction()
        } catch (ex: Exception) {
            success = false
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
        return success
    }

    /**
     * Загрузить данные профиля из хранилища
     * @return профиль
     */
    override fun loadUserProfile(): Profile {
        val realm = realmWrapper.getRealm()
        return try {
            readProfile(realm)
        } catch (ex: Exception) {
            Profile.createDefault()
        } finally {
            realm.close()
        }
    }

    /**
     * Удалить данные аутетификации
     */
    fun clearAccessData() {
        // Writes an empty string rather than removing the key, so readers get "" instead of a
        // missing value.
        sharedPreferences.edit().putString("access_ngs_data", "").apply()
    }

    fun clearProfileId() {
        sharedPreferences.edit().putString("profile_id_key", "").apply()
    }
}
