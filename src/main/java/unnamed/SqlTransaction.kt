package unnamed

import android.database.SQLException

interface SqlTransaction {

    /**
     * Runs inside an open connection; failures surface as SQLException.
     */
    @Throws(SQLException::class)
    fun execute(wrapConnection : SqlDatabase.Connection)

}
