/*
 * Runs one unit of SQL against a database and may throw SQLException.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import android.database.SQLException

interface SqlTask {
    @Throws(SQLException::class)
    fun executeSql(database: SqlDatabase)
}
