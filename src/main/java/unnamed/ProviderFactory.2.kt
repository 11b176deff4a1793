/*
 * Room-style SQLite factory that builds a ProviderOpenHelper from each configuration's fields.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper

class ProviderFactory : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // A new helper is made on each call; nothing is cached.
        return ProviderOpenHelper(
            configuration.context, configuration.name, configuration.callback,
            configuration.useNoBackupDirectory, configuration.allowDataLoss)
    }
}
