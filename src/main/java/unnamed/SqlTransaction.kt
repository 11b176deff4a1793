/*
 * Declares one operation run against a database connection that may throw SQLException.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import android.database.SQLException

interface SqlTransaction {

    @Throws(SQLException::class)
    fun execute(wrapConnection : SqlDatabase.Connection)

}
